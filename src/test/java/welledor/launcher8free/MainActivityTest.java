package welledor.launcher8free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import welledor.windows10.firstlaunch.FirstLaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static String nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensOnTheStartScreenWithTheTourFirstAndTheAdLater() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, MainActivity.mPager.getAdapter().getCount());
        assertEquals(1, MainActivity.mPager.getCurrentItem());
        List<Class<?>> pages = new ArrayList<Class<?>>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            pages.add(f.getClass());
        }
        assertTrue(pages.contains(ShortcutWidgetClass.class) && pages.contains(LaunchLot.class));
        assertEquals(FirstLaunchActivity.class.getName(), nextStarted(activity));

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(NativeAdActivity.class.getName(), nextStarted(activity));
    }
}
