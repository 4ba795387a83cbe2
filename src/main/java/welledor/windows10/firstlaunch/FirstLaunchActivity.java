/*
 * Shows a four-page swipeable first-launch sequence. onCreate inflates the layout, keeps the pager
 * and root layout in static fields, and attaches an adapter that builds one fragment per page
 * index.
 */
package welledor.windows10.firstlaunch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import welledor.launcher8free.R;

public class FirstLaunchActivity extends FragmentActivity {


	/**
	 * Static so other classes can reach these views without an activity reference; both stay null
	 * until onCreate runs.
	 */
	public  static ViewPager mPager;
	public static RelativeLayout layout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_launcher_activity);
		layout= (RelativeLayout)findViewById(R.id.mainlayww);
		mPager = (ViewPager) findViewById(R.id.jazzy_page_first);
		mAdapter = new MyAdapterFirst(getSupportFragmentManager());
	  mPager.setAdapter(mAdapter);
	}




	private MyAdapterFirst mAdapter;
	public static class MyAdapterFirst extends FragmentPagerAdapter {
		public MyAdapterFirst(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Must match the positions getItem handles; any index outside 0 to 3 would get null.
			return 4;
		}

		@Override
		public Fragment getItem(int position) {
			// For example, position 3 yields FirstRunSix. FragmentPagerAdapter keeps fragments it
			// has created, so this runs once per position.
			Fragment f = null;
			if (position == 0) {
				f = new FirstRunOne();

			}

			if (position == 1) {
				f = new FirstRunTwo();
			}
			
			if (position == 2) {
				f = new FirstRunThree();
			}
			if (position == 3) {
				f = new FirstRunSix();
			}

			return f;
		}}
		
		
		@Override
		public void onBackPressed() {
			// Back is ignored while the first-launch pages are shown
		}

}
