/*
 * Supplies grid cells built from three parallel lists: for each position it shows the web entry as
 * a caption, the Imageid string as text in a second label, and the drawable at the same index in a
 * rounded image. Cell count comes from web alone, so Imageid and bitmap must hold at least as many
 * entries or getView throws IndexOutOfBoundsException. Each cell's image is a square of 18 percent
 * of the current screen width, and the shared MainActivity typeface is applied to both labels.
 */
package welledor.launcher8free;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class CustomGrid extends BaseAdapter{
    private Context mContext;
    private final ArrayList<String> web;
    private final ArrayList<String> Imageid;
    private final  ArrayList<Drawable> bitmap ;
    DisplayMetrics displayMetrics;
    int w;

    public CustomGrid(Context c, ArrayList<String> web, ArrayList<String> Imageid, ArrayList<Drawable> bit ) {
        mContext = c;
        this.Imageid = Imageid;
        this.web = web;
        bitmap = bit;

    }

    @Override
    public int getCount() {
        return web.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Screen width is re-read on every call, so cells drawn after a rotation or width change
        // use the new width.
        displayMetrics = mContext.getResources().getDisplayMetrics();
        w = displayMetrics.widthPixels;
        int RoundedImageHeight;
        if (convertView == null) {
            // Recycled cells are reused as they are; all text, drawable and layout settings below
            // are reapplied, so nothing from the earlier position stays.
            grid = inflater.inflate(R.layout.grid_single, null);
        } else {
            grid = convertView;
        }
        TextView textView = (TextView) grid
                .findViewById(R.id.grid_text);
         TextView imageView = (TextView) grid
                .findViewById(R.id.grid_image);
        RoundedImageView image = (RoundedImageView) grid.findViewById(R.id.roundedonecontact);

        textView.setText(web.get(position));
        imageView.setText(Imageid.get(position));
        image.setImageDrawable(bitmap.get(position));

        // icon size as a percentage of the screen width
        RoundedImageHeight = 18;

        // The width is multiplied before dividing so integer division does not round the size down
        // to zero: on a 1080-pixel-wide screen 1080*18/100 gives 194 pixels per side; the square
        // is centred in its RelativeLayout parent.
        RelativeLayout.LayoutParams forImage = new RelativeLayout.LayoutParams(w*RoundedImageHeight/100,w*RoundedImageHeight/100
        );
        forImage.addRule( RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE );
        image.setLayoutParams(forImage);


        // Styling failures are swallowed so a cell is still returned with its text and image set.
        try{
            textView.setTypeface(MainActivity.iosType);
            imageView.setTypeface(MainActivity.iosType);
            textView.setTextColor(Color.WHITE);
            textView.setShadowLayer(1,1,1, Color.BLACK);
            imageView.setTextColor(Color.WHITE);
        }catch (Exception e){}

        return grid;
    }
}
