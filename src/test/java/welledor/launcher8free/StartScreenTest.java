/*
 * Tests the start-screen tiles and accent colours of NewScrollViewFragment together with the app
 * list. It covers choosing an app for a tile through the pager, launching it, recycled grid cells,
 * and the accent colour reaching LaunchLot. One launchable app, Alpha, is installed, and it sorts
 * before the launcher itself, so app-list row 0 is Alpha in every test.
 */
package welledor.launcher8free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    ActivityController<MainActivity> launcher;
    MainActivity activity;
    GridView tiles;
    ListView list;

    @Before
    public void start() {
        TestApps.install("com.example.alpha", "Alpha", true);
        launcher = TestApps.startLauncher();
        activity = launcher.get();
        shadowOf(activity).getNextStartedActivity();
        tiles = TestApps.page(activity, NewScrollViewFragment.class).tilesGrid;
        list = TestApps.page(activity, LaunchLot.class).getListView();
    }

    void tapInAppList(int position) {
        // The app list acts only after its rotation delay, which one second of looper time covers.
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    String tileLabel(int position) {
        // Builds a fresh cell, so the label comes from the adapter's current data.
        return ((TextView) tiles.getAdapter().getView(position, null, tiles).findViewById(R.id.grid_text))
                .getText().toString();
    }

    @Test
    public void aTileHoldsTheAppChosenForItAndLaunchesIt() {
        assertEquals("", tileLabel(1));
        // Tile 1 is empty, so a tap chooses an app for it: tile number 9 and the app-list page.
        tiles.performItemClick(null, 1, 1);
        assertEquals("9", NewScrollViewFragment.packageString);
        assertEquals(2, MainActivity.mPager.getCurrentItem());

        tapInAppList(0);
        // While a tile is being chosen, the tap stores Alpha under tile 9's key, returns to page 1
        // and ends the choice instead of launching.
        assertEquals("com.example.alpha", NewScrollViewFragment.sharedpreferences.getString("eighpackage", ""));
        assertEquals(1, MainActivity.mPager.getCurrentItem());
        assertEquals("", NewScrollViewFragment.packageString);
        assertEquals("Alpha", tileLabel(1));
        // a cell scrolled off and handed back shows the tile it is given
        View cell = tiles.getAdapter().getView(1, null, tiles);
        // The adapter must overwrite the recycled cell's label with tile 0's empty one.
        tiles.getAdapter().getView(0, cell, tiles);
        assertEquals("", ((TextView) cell.findViewById(R.id.grid_text)).getText().toString());
        // Choosing an app must not also launch it.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        tiles.performItemClick(null, 1, 1);
        assertEquals("com.example.alpha", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(1, MainActivity.mPager.getCurrentItem());

        // With no choice pending, a tap in the app list launches the app as usual.
        MainActivity.mPager.setCurrentItem(2);
        tapInAppList(0);
        assertEquals("com.example.alpha", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void aRecycledFavouriteCellShowsTheFavouriteItIsGiven() {
        ArrayList<String> names = new ArrayList<String>(Arrays.asList("Alpha", "Bravo"));
        // Two favourites with no icons; both name lists hold the same labels.
        CustomGridFav favourites = new CustomGridFav(activity, names, names, new ArrayList<Drawable>(Arrays.asList(null, null)));
        View cell = favourites.getView(0, null, tiles);
        // Reusing the first cell for position 1 must replace "Alpha" with "Bravo".
        favourites.getView(1, cell, tiles);
        assertEquals("Bravo", ((TextView) cell.findViewById(R.id.grid_text)).getText().toString());
    }

    @Test
    public void aLongPressChoosesAFullTilesAppUntilTheStartScreenShowsAgain() {
        NewScrollViewFragment.editor.putString("hkage", "com.example.alpha").commit();
        // A long press chooses even for a tile that already holds an app: position 15 is tile 23,
        // stored under hkage.
        tiles.getOnItemLongClickListener().onItemLongClick(tiles, null, 15, 15);
        assertEquals("23", NewScrollViewFragment.packageString);
        assertEquals(2, MainActivity.mPager.getCurrentItem());

        // a new start shows the start screen with no tile being chosen
        TestApps.startLauncher();
        // The restart leaves no tile choice pending.
        assertEquals("", NewScrollViewFragment.packageString);
    }

    @Test
    public void aChosenAccentColourShowsInTheAppListOnceResumed() {
        // Colour item 2 is Emerald.
        TestApps.page(activity, NewScrollViewFragment.class).themeGrid.performItemClick(null, 2, 2);
        int emerald = activity.getResources().getColor(R.color.Emerald);
        assertEquals(emerald, NewScrollViewFragment.sharedpreferences.getInt(NewScrollViewFragment.ACCENTCOLORONE, 1));
        // The app list applies the stored colour to its search box background on resume.
        launcher.pause().resume();
        assertEquals(emerald, ((ColorDrawable) LaunchLot.searchAppseditText.getBackground()).getColor());
    }
}
