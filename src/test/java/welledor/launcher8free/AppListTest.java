/*
 * Robolectric tests of the LaunchLot app-list page inside MainActivity. They cover which apps it
 * lists and in what order, its letter index, the delayed launch on a tap, text and voice search,
 * and the long-press dialog. Each test starts from four installed packages, one without a launcher
 * activity. The tests reach the page's widgets both through the fragment and through LaunchLot's
 * static fields.
 */
package welledor.launcher8free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {

    MainActivity activity;
    LaunchLot appList;
    ListView list;

    @Before
    public void start() {
        // The lower-case label checks that sorting ignores case; plain String order would put
        // "bravo" after "Charlie".
        TestApps.install("com.example.bravo", "bravo", true);
        TestApps.install("com.example.alpha", "Alpha", true);
        TestApps.install("com.example.charlie", "Charlie", true);
        // Installed without a launcher activity, so it must not be listed; the launcher's own
        // package is listed, as "Launcher 8 free".
        TestApps.install("com.example.service", "Service", false);
        activity = TestApps.startLauncher().get();
        // Drops the first-launch tour the launcher opens, so later checks of started activities
        // see only what each test causes.
        shadowOf(activity).getNextStartedActivity();
        appList = TestApps.page(activity, LaunchLot.class);
        list = appList.getListView();
    }

    String labels() {
        StringBuilder labels = new StringBuilder();
        // Each label is followed by a comma, so an empty list gives "" and a single match gives,
        // for example, "Charlie,".
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            labels.append(((LaunchLot.listadaptor.getItem(i)).loadLabel(activity.getPackageManager()))).append(',');
        }
        return labels.toString();
    }

    @Test
    public void listsLaunchableAppsSortedWithAnIndexOfTheirLetters() {
        assertEquals("Alpha,bravo,Charlie,Launcher 8 free,", labels());
        assertEquals(View.GONE, appList.progressBar.getVisibility());
        // The index has one letter per distinct first letter: A, B, C and L.
        assertEquals(4, LaunchLot.indexLayout.getChildCount());
        TextView c = (TextView) LaunchLot.indexLayout.getChildAt(2);
        assertEquals("C", c.getText());
        c.performClick();
        // The jump to the letter's first app is posted, so the looper must run before the
        // selection shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getSelectedItemPosition());
    }

    @Test
    public void drawsAnAppWhoseIconIsNoBitmap() {
        // as adaptive and vector icons are
        shadowOf(activity.getPackageManager()).setUnbadgedApplicationIcon("com.example.alpha", new ColorDrawable(Color.RED));
        // Building the row must not assume a bitmap icon; the label still has to appear.
        View row = LaunchLot.listadaptor.getView(0, null, list);
        assertEquals("Alpha", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
    }

    @Test
    public void aTapLaunchesTheAppOnceTheRotationEnds() {
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Tapping row 1 (bravo) starts nothing at once. The launch waits for the rotation, which
        // one second of looper time covers.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent launched = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.bravo", launched.getComponent().getPackageName());
    }

    @Test
    public void searchFiltersByLabelIgnoringCaseAndTheCrossBringsAllBack() {
        // "AR" matches only the "ar" in Charlie; the match ignores case.
        LaunchLot.searchAppseditText.setText("AR");
        assertEquals("Charlie,", labels());
        LaunchLot.cross.performClick();
        assertEquals("", LaunchLot.searchAppseditText.getText().toString());
        assertEquals("Alpha,bravo,Charlie,Launcher 8 free,", labels());
    }

    @Test
    public void searchTypedBeforeTheAppsAreLoadedFiltersThemOnceLoaded() {
        LaunchLot.listadaptor = null; // as on a new start
        ArrayList<Runnable> loading = new ArrayList<Runnable>();
        // Background work is collected instead of run, so the search text below exists before any
        // app is loaded.
        ShadowPausedAsyncTask.overrideExecutor(loading::add);
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        LaunchLot.searchAppseditText.setText("AR");
        // Running the load now must apply the filter that was typed earlier to the freshly loaded
        // list.
        loading.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        list = TestApps.page(launcher, LaunchLot.class).getListView();
        assertEquals("Charlie,", labels());
    }

    @Test
    public void voiceSearchFillsTheSearchOrSaysItIsNotSupported() {
        LaunchLot.mic.performClick();
        Intent asked = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        ArrayList<String> heard = new ArrayList<String>();
        heard.add("alpha");
        // Returns a recognition result as a speech recognizer would; its first entry fills the
        // search box and filters the list.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("alpha", LaunchLot.searchAppseditText.getText().toString());
        assertEquals("Alpha,", labels());

        // From here Robolectric starts only activities that resolve, and no recognizer is
        // installed, so the mic shows a toast instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        LaunchLot.mic.performClick();
        assertEquals("Not supported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLongPressShowsTheAppAndOffersItsInfoAndUninstall() {
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Alpha", ((TextView) dialog.findViewById(R.id.textView4)).getText().toString());

        // textView2 opens the system details page for this package and closes the dialog.
        dialog.findViewById(R.id.textView2).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:com.example.alpha", info.getDataString());
        assertFalse(dialog.isShowing());

        dialog.findViewById(R.id.textView3).performClick();
        // textView3 asks for the uninstall through a start for result.
        Intent uninstall = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.alpha", uninstall.getDataString());
    }
}
