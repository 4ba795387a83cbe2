/*
 * Shows the launcher as a three-page swipe pager that opens on the middle page, with preferences
 * and a light typeface kept in static fields for the pages. The first run opens the first-launch
 * tour; later runs load a native ad and show it in its own screen.
 */
package welledor.launcher8free;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import welledor.windows10.firstlaunch.FirstLaunchActivity;

public class MainActivity extends FragmentActivity {

	public static Typeface iosType;
	public static NativeAd nativeAd;
	public static ViewPager mPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// every page reads the preferences, so they are open before any page is made
		NewScrollViewFragment.sharedpreferences = getSharedPreferences("launcher8free", MODE_PRIVATE);
		NewScrollViewFragment.editor = NewScrollViewFragment.sharedpreferences.edit();
		iosType = Typeface.create("sans-serif-light", Typeface.NORMAL);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mPager = (ViewPager) findViewById(R.id.pager);
		mAdapter = new MyAdapter(getSupportFragmentManager());
		mPager.setAdapter(mAdapter);
		// Position 1 is NewScrollViewFragment, so the shortcut page sits to its left and LaunchLot
		// to its right.
		mPager.setCurrentItem(1);

		// A missing key reads as true, so a fresh install takes this branch; the flag is committed
		// before the tour starts so the next launch loads an ad instead.
		if (NewScrollViewFragment.sharedpreferences.getBoolean("firstlaunch", true)) {
			NewScrollViewFragment.editor.putBoolean("firstlaunch", false);
			NewScrollViewFragment.editor.commit();
			startActivity(new Intent(this, FirstLaunchActivity.class));
		} else {
			nativeAd = new NativeAd(this, "launcher8free_native");
			nativeAd.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded(NativeAd ad) {
					startActivity(new Intent(MainActivity.this, NativeAdActivity.class));
				}
			});
			nativeAd.loadAd();
		}
	}

	private MyAdapter mAdapter;
	public static class MyAdapter extends FragmentPagerAdapter {
		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Must match getItem: it fills only positions 0 to 2, and any other position gives
			// null.
			return 3;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment f = null;
			if (position == 0) {
				f = new ShortcutWidgetClass();
			}
			if (position == 1) {
				f = new NewScrollViewFragment();
			}
			if (position == 2) {
				f = new LaunchLot();
			}
			return f;
		}
	}
}
