/*
 * Tests the four-page first-launch tour and the ad screen, each built from the intent MainActivity
 * starts. The first launcher start opens the tour, and any start after that opens
 * NativeAdActivity. The ad screen shows the ad held in MainActivity.nativeAd until its close view
 * is tapped.
 */
package welledor.launcher8free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welledor.windows10.firstlaunch.FirstLaunchActivity;
import welledor.windows10.firstlaunch.FirstRunSix;

@RunWith(RobolectricTestRunner.class)
public class TourAndAdTest {

    @Test
    public void theTourHasFourPagesAndOnlyItsLastOneLeadsOut() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirstLaunchActivity tour = Robolectric.buildActivity(FirstLaunchActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        assertEquals(4, FirstLaunchActivity.mPager.getAdapter().getCount());
        // Back is ignored on the tour; only the last page's button ends it.
        tour.onBackPressed();
        assertFalse(tour.isFinishing());

        FirstLaunchActivity.mPager.setCurrentItem(3);
        // Idling lets the pager add the last page, so the fourth added fragment is the last page.
        shadowOf(Looper.getMainLooper()).idle();
        FirstRunSix last = (FirstRunSix) tour.getSupportFragmentManager().getFragments().get(3);
        last.getView().findViewById(R.id.button1).performClick();
        assertTrue(tour.isFinishing());
    }

    @Test
    public void theAdScreenShowsTheLoadedAdUntilClosed() {
        // This first start uses up the first launch, so the next start opens the ad screen.
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        NativeAdActivity ad = Robolectric.buildActivity(NativeAdActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        ViewGroup adView = (ViewGroup) ((ViewGroup) ad.findViewById(R.id.native_ad_container)).getChildAt(0);
        // The AdChoices view comes first inside the ad view.
        assertTrue(adView.getChildAt(0) instanceof AdChoicesView);
        // Each text view must show the matching field of the loaded ad.
        assertEquals(MainActivity.nativeAd.getAdTitle(), text(ad, R.id.native_ad_title));
        assertEquals(MainActivity.nativeAd.getAdBody(), text(ad, R.id.native_ad_body));
        assertEquals(MainActivity.nativeAd.getAdSocialContext(), text(ad, R.id.native_ad_social_context));
        assertEquals(MainActivity.nativeAd.getAdCallToAction(), text(ad, R.id.native_ad_call_to_action));

        // Back is ignored; only textView1 closes the ad screen.
        ad.onBackPressed();
        assertFalse(ad.isFinishing());
        ad.findViewById(R.id.textView1).performClick();
        assertTrue(ad.isFinishing());
    }

    static String text(NativeAdActivity ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }
}
