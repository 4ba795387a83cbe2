/*
 * Shows one fixed screen by inflating its layout; attachToRoot is false because the fragment
 * system adds the returned view to the container itself.
 */
package welledor.windows10.firstlaunch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import welledor.launcher8free.R;

public class FirstRunOne extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.first_run_one, container, false);
	}
}
