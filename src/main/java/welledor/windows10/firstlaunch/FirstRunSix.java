/*
 * Shows a closing screen whose button finishes the hosting activity, returning to whatever screen
 * started it.
 */
package welledor.windows10.firstlaunch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import welledor.launcher8free.R;

public class FirstRunSix extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.first_run_six, container, false);
		// button1 must exist in first_run_six, or findViewById returns null and this line throws.
		view.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// the tour is over: back to the launcher beneath it
				getActivity().finish();
			}
		});
		return view;
	}
}
