/*
 * Registers packages with Robolectric's package manager and gives tests a launched MainActivity,
 * plus a way to find its pager pages by class. startLauncher makes background loading synchronous
 * and then drains the main looper, so the app list is filled by the time it returns. install must
 * therefore be called first for an app to appear.
 */
package welledor.launcher8free;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

// Installs apps for the launcher to list, and starts it with the app list loaded.
class TestApps {

    static void install(String packageName, String label, boolean launchable) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel is what loadLabel returns, giving the names the tests compare.
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        // An 8 by 8 bitmap icon, so rows draw from a real bitmap unless a test replaces it.
        pm.setUnbadgedApplicationIcon(packageName,
                new BitmapDrawable(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // Only a MAIN activity in the LAUNCHER category makes the app appear in the launcher's
        // list and gives it a launch intent.
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
    }

    static ActivityController<MainActivity> startLauncher() {
        // the app list's background work runs at once, before its page has a view, as it may on a device
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup runs the activity through create, start and resume; the idle then runs the work
        // those steps posted.
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        // Returns the first added fragment of the given class, or null when there is none, which
        // callers check.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
