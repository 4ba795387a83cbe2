/*
 * Tests the ShortcutWidgetClass page: its brightness bar and percentage, the automatic-brightness
 * switch, and the grid of shortcuts. The shortcuts open system settings screens or the torch app.
 * Brightness starts in manual mode at 51, so each test begins from a known value, and the
 * first-launch tour is dropped before the page is fetched.
 */
package welledor.launcher8free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuickSettingsTest {

    MainActivity activity;
    ShortcutWidgetClass page;
    ContentResolver settings;

    @Before
    public void start() {
        settings = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        // 51 of the 255 steps shows as "20 %", and 102 shows as "40 %".
        Settings.System.putInt(settings, Settings.System.SCREEN_BRIGHTNESS, 51);
        activity = TestApps.startLauncher().get();
        shadowOf(activity).getNextStartedActivity();
        page = TestApps.page(activity, ShortcutWidgetClass.class);
    }

    @Test
    public void theBarShowsAndWritesTheBrightness() throws Exception {
        assertEquals("20 %", page.brightnessPercent.getText().toString());
        page.brightnessBar.setProgress(102);
        assertEquals("40 %", page.brightnessPercent.getText().toString());
        // The new level is written to the system setting only when the touch ends, not on each
        // change of progress.
        shadowOf(page.brightnessBar).getOnSeekBarChangeListener().onStopTrackingTouch(page.brightnessBar);
        assertEquals(102, Settings.System.getInt(settings, Settings.System.SCREEN_BRIGHTNESS));
    }

    @Test
    public void autoSwitchesBetweenAutomaticAndManualBrightness() {
        // Turning automatic on shows "Automatic" and disables the bar; the second tap restores
        // manual mode and the stored 20 %.
        page.autoText.performClick();
        assertEquals("Automatic", page.brightnessPercent.getText().toString());
        assertFalse(page.brightnessBar.isEnabled());
        page.autoText.performClick();
        assertEquals("20 %", page.brightnessPercent.getText().toString());
        assertTrue(page.brightnessBar.isEnabled());
    }

    /**
     * Shortcuts act on a touch release rather than a click. A fresh cell's inner view therefore
     * gets an ACTION_UP event, and the intent it started is returned.
     */
    Intent release(int shortcut) {
        GridView grid = page.gridView;
        grid.getAdapter().getView(shortcut, null, grid).findViewById(R.id.roundedonecontact)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachShortcutOpensItsSettings() {
        String[] actions = { Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_BLUETOOTH_SETTINGS,
                Settings.ACTION_LOCATION_SOURCE_SETTINGS, Settings.ACTION_AIRPLANE_MODE_SETTINGS,
                Settings.ACTION_SOUND_SETTINGS };
        for (int i = 0; i < actions.length; i++) {
            assertEquals(actions[i], release(i).getAction());
        }
        // Shortcuts 5 and 6 name a phone component and a settings component directly rather than
        // an action.
        assertEquals("com.android.phone.NetworkSetting", release(5).getComponent().getClassName());
        assertEquals("com.android.settings.TetherSettings", release(6).getComponent().getClassName());
        assertEquals(Settings.ACTION_SETTINGS, release(7).getAction());

        // where the data and hotspot screens are missing, the settings open instead
        shadowOf(activity.getApplication()).checkActivities(true);
        // Once only resolvable activities can be started, a settings activity with a
        // default-category filter must exist for the fallback to start.
        ComponentName settingsApp = new ComponentName("com.android.settings", "com.android.settings.Settings");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(settingsApp);
        IntentFilter filter = new IntentFilter(Settings.ACTION_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(settingsApp, filter);
        assertEquals(Settings.ACTION_SETTINGS, release(5).getAction());
        assertEquals(Settings.ACTION_SETTINGS, release(6).getAction());
    }

    @Test
    public void theTorchOpensTheTorchAppOrItsMarketPage() {
        // With no torch app installed, the shortcut opens the torch's market page and shows a
        // toast.
        Intent market = release(8);
        assertEquals("market://details?id=welledor.torch", market.getDataString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The default app couldnot be found"));

        TestApps.install("welledor.torch", "Torch", true);
        // Once the torch app is installed, the same shortcut launches it.
        assertEquals("welledor.torch", release(8).getComponent().getPackageName());
    }
}
