/*
 * Checks how MainActivity opens: a three-page pager shown on page 1, holding the quick-settings
 * and app-list pages. The first launch starts the tour and the next launch starts the ad screen.
 */
package welledor.launcher8free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welledor.windows10.firstlaunch.FirstLaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static String nextStarted(MainActivity activity) {
        // Fails with a NullPointerException when nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensOnTheStartScreenWithTheTourFirstAndTheAdLater() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, MainActivity.mPager.getAdapter().getCount());
        assertEquals(1, MainActivity.mPager.getCurrentItem());
        assertNotNull(TestApps.page(activity, ShortcutWidgetClass.class));
        assertNotNull(TestApps.page(activity, LaunchLot.class));
        assertEquals(FirstLaunchActivity.class.getName(), nextStarted(activity));

        // A second start in the same test is no longer the first launch, so the ad screen opens
        // instead of the tour.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(NativeAdActivity.class.getName(), nextStarted(activity));
    }
}
