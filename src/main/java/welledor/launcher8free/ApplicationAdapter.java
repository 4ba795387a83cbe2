/*
 * Feeds a list view with installed applications, one row per ApplicationInfo showing its label and
 * an icon redrawn at 80 by 80 pixels. The constructor keeps the passed list as the live data set
 * shared with the ArrayAdapter superclass. It also copies that list into allApps, sorted by
 * display label, as a fixed backup. filter rebuilds the live list from that backup and calls
 * notifyDataSetChanged so the view redraws, and getCount and getItem read the live list, so they
 * reflect the latest filter.
 */
package welledor.launcher8free;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class ApplicationAdapter extends ArrayAdapter<ApplicationInfo> {
    private PackageManager packageManager;
    public ArrayList<ApplicationInfo> appsList = null;
    private Context context;
    // declaring our ArrayList of items
    ArrayList<ApplicationInfo> allApps = new ArrayList<ApplicationInfo>();
    LinearLayout.LayoutParams forIcon;
    public static TextView appName;
    public static RoundedImageView iconview;


    public ApplicationAdapter(Context context, int textViewResourceId, ArrayList<ApplicationInfo> appsList) {
        super(context, textViewResourceId, appsList);
        this.packageManager = context.getPackageManager();
        this.context=context;
        this.appsList = appsList;
        //All the list items (only the backup of the original list) are stored in the array
        this.allApps.addAll(appsList);

        // Only the backup is sorted; the live list keeps the caller's order until the first filter
        // call refills it from allApps in label order.
        Collections.sort(allApps,new ApplicationInfo.DisplayNameComparator(packageManager));
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows.
        return (null != appsList ? appsList.size() : 0);
    }

    @Override
    public ApplicationInfo getItem(int position) {
        return (null != appsList ? appsList.get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (null == convertView) {
            // Inflates only when no recycled row is offered; a recycled row is reused, and its
            // label and icon are set again below so nothing from its previous app stays.
            view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_row_getapps, null);
        }

        final ApplicationInfo data = appsList.get(position);
        if (data != null) {
            appName = (TextView) view.findViewById(R.id.app_name);
            iconview = (RoundedImageView) view.findViewById(R.id.app_icon);
            appName.setTypeface(MainActivity.iosType);
            appName.setShadowLayer(1,1,1,Color.parseColor("#333333"));
            appName.setTextSize(18);

            try {
                // Reads the accent colour from the shared preferences, defaulting to 1 when the
                // key is absent; any exception here is swallowed so the label and icon are still
                // set.
                iconview.setBackgroundColor(NewScrollViewFragment.sharedpreferences.getInt(NewScrollViewFragment.ACCENTCOLORONE, 1));
            } catch (Exception e) {
            }
            appName.setText(data.loadLabel(packageManager));
            Drawable icon = data.loadIcon(packageManager);
            // Drawing the icon into a fixed 80 by 80 bitmap gives every row the same icon size
            // whatever the drawable's own size, e.g. a 192 by 192 icon is scaled down to 80 by 80.
            Bitmap bitmapResized = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
            icon.setBounds(0, 0, 80, 80);
            icon.draw(new Canvas(bitmapResized));

            iconview.setImageBitmap(bitmapResized);

        }
        return view;
    }

    // Filters the list by app label
    public void filter(String charText) {
        // Matching is case-insensitive: query and labels are both lowercased with the default
        // locale, so "Ma" finds both "Maps" and "Gmail".
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing the live list also clears the caller's list, since the adapter holds that same
        // object.
        appsList.clear();


            if (charText.length() == 0) {
                // An empty query restores every app, in label order.
                appsList.addAll(allApps);
            } else {
                for (ApplicationInfo app : allApps) {
                    if (app.loadLabel(packageManager).toString().toLowerCase(Locale.getDefault()).contains(charText)) {
                        appsList.add(app);
                    }
                }
            }
        // Tells the attached view to re-read getCount and getView.
        notifyDataSetChanged();
    }
}
