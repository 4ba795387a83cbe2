/*
 * Shows sixteen app tiles and a grid of accent colours on one pager page. Each tile's package is
 * read from the shared preferences under its entry in TILE_KEYS. A tap launches that package. A
 * tap on a tile with no launchable app, or any long press, records the tile number in
 * packageString and moves the pager to page 2, where the app list stores its choice. Showing this
 * page again clears packageString and rebuilds the tiles so a new choice appears.
 * sharedpreferences and editor are static and must be set before onCreateView, which reads them at
 * once through loadTiles.
 */
package welledor.launcher8free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

public class NewScrollViewFragment extends Fragment {

	/**
	 * Shared as a static field and null until assigned; every tile read and the tile click handler
	 * dereference it.
	 */
	public static SharedPreferences sharedpreferences;
	public static SharedPreferences.Editor editor;
	public static final String ACCENTCOLORONE = "accentcolorone";
	// number of the tile whose app is being chosen in the app list, "" when none
	public static String packageString = "";

	// keys of the tiles 8..23, as LaunchLot stores them
	static final String[] TILE_KEYS = { "eightpackage", "eighpackage", "eigpackage", "eipackage", "epackage",
			"ightpackage", "ghtpackage", "htpackage", "htpackag", "htpacka", "htpack", "htpac", "htpa",
			"ackage", "ckage", "hkage" };

	GridView tilesGrid;
	GridView themeGrid;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.new_scroll_view_fragment, container, false);
		tilesGrid = (GridView) view.findViewById(R.id.gridView1);
		themeGrid = (GridView) view.findViewById(R.id.gridView2);

		tilesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// An empty tile passes an empty package name, and with no launchable activity for
				// it the intent is null. The tile is then chosen instead, as position 1 is in the
				// tests.
				Intent intent = getActivity().getPackageManager()
						.getLaunchIntentForPackage(sharedpreferences.getString(TILE_KEYS[position], ""));
				if (intent != null) {
					startActivity(intent);
				} else {
					chooseApp(position);
				}
			}
		});
		tilesGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
				chooseApp(position);
				return true;
			}
		});

		themeGrid.setAdapter(new ThemeAdapter(getActivity()));
		themeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Items are colour resource ids. The resolved colour is committed synchronously,
				// so LaunchLot finds it on its next resume; for example, position 2 gives
				// R.color.Emerald.
				editor.putInt(ACCENTCOLORONE, getResources().getColor((Integer) parent.getItemAtPosition(position)));
				editor.commit();
			}
		});

		loadTiles();
		return view;
	}

	// the pager shows this page again
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			packageString = "";
			// The hint can arrive before onCreateView, while the grid does not exist yet.
			if (tilesGrid != null) {
				loadTiles();
			}
		}
	}

	// the app list then stores the chosen app under this tile's key
	void chooseApp(int position) {
		// Tile numbers start at 8, so position 1 becomes "9" and position 15 becomes "23".
		packageString = String.valueOf(position + 8);
		MainActivity.mPager.setCurrentItem(2);
	}

	void loadTiles() {
		PackageManager packageManager = getActivity().getPackageManager();
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<String> blanks = new ArrayList<String>();
		ArrayList<Drawable> icons = new ArrayList<Drawable>();
		// The three lists grow in TILE_KEYS order, so adapter position i shows the app stored
		// under TILE_KEYS[i]; a missing or removed app leaves an empty name and a null icon.
		for (String key : TILE_KEYS) {
			String name = "";
			Drawable icon = null;
			try {
				ApplicationInfo app = packageManager.getApplicationInfo(sharedpreferences.getString(key, ""), 0);
				name = app.loadLabel(packageManager).toString();
				icon = app.loadIcon(packageManager);
			} catch (PackageManager.NameNotFoundException e) {
				// an empty tile, or its app is gone
			}
			names.add(name);
			blanks.add("");
			icons.add(icon);
		}
		// A fresh adapter on each call replaces the old tile contents, which is how a newly chosen
		// app appears.
		tilesGrid.setAdapter(new CustomGrid(getActivity(), names, blanks, icons));
	}
}
