/*
 * Builds the same kind of grid cell as CustomGrid from parallel web, Imageid and bitmap lists,
 * with cell count taken from web, but sizes the rounded image at 26 percent of screen width.
 * Imageid and bitmap need at least as many entries as web, otherwise getView fails on a missing
 * index. Labels get the shared MainActivity typeface and white text, and the caption also gets a
 * black shadow.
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

public class CustomGridFav extends BaseAdapter {
    private Context mContext;
    private final  ArrayList<String> web;
    private final  ArrayList<String> Imageid;
    private final  ArrayList<Drawable> bitmap ;
    int w;
    DisplayMetrics displayMetrics;



    public CustomGridFav(Context c,ArrayList<String> web, ArrayList<String> Imageid, ArrayList<Drawable> bit ) {
        mContext = c;
        this.Imageid = Imageid;
        this.web = web;
        bitmap = bit;


    }

    public int getCount() {
        return web.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }




    public View getView(int position, View convertView, ViewGroup parent) {
        View grid;
        int RoundedImageHeight;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //detect device width and setup width as constant
        displayMetrics = mContext.getResources().getDisplayMetrics();
        // Width is read per call rather than once in the constructor, so cells drawn after a
        // rotation use the new width.
        w = displayMetrics.widthPixels;

        if (convertView == null) {
            grid = inflater.inflate(R.layout.grid_single, null);
        } else {
            // A recycled cell is reused without re-inflating; every text, drawable and size
            // setting below is applied again, so it shows only the new position.
            grid = convertView;
        }
        TextView textView = (TextView) grid
                .findViewById(R.id.grid_text);
        TextView  imageView = (TextView) grid
                .findViewById(R.id.grid_image);
        RoundedImageView image = (RoundedImageView) grid.findViewById(R.id.roundedonecontact);

        textView.setText(web.get(position));
        imageView.setText(Imageid.get(position));

        // The drawable comes from the same index as both captions, so the three lists must stay
        // aligned by position.
        image.setImageDrawable(bitmap.get(position));

        // icon size as a percentage of the screen width
        RoundedImageHeight = 26;
        // Square side in pixels: on a 720-pixel-wide screen 720*26/100 gives 187, with the
        // fraction dropped by integer division; the image is centred in its RelativeLayout parent.
        RelativeLayout.LayoutParams forImage = new RelativeLayout.LayoutParams(w*RoundedImageHeight/100,w*RoundedImageHeight/100
        );
        forImage.addRule( RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE );
        image.setLayoutParams(forImage);

        // If applying the typeface or colours throws, the exception is ignored and the cell is
        // returned with its text and image already set.
        try {
            textView.setTypeface(MainActivity.iosType);
            imageView.setTypeface(MainActivity.iosType);
            textView.setTextColor(Color.WHITE);
            textView.setShadowLayer(1,1,1, Color.BLACK);
            imageView.setTextColor(Color.WHITE);
        }catch (Exception e){}

        return grid;
    }
}
