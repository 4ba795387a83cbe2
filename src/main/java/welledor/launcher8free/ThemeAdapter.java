/*
 * Supplies a grid of twenty colour swatches, one square ImageView per colour resource in
 * mColorIds, each a fifth of the screen width wide.
 */
package welledor.launcher8free;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ThemeAdapter extends BaseAdapter{
    private Context mContext;
 
    public ThemeAdapter(Context c){
        mContext = c;
    }
 
    public int getCount() {
        return mColorIds.length;
    }
 
    public Object getItem(int position) {
        // Returns the colour resource id, not a resolved colour value.
        return mColorIds[position];
    }
 
    public long getItemId(int position) {
        return 0;
    }
 
    // create a new ImageView for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
    	
        // A new view is built on every call and convertView is never reused.
        ImageView imageView = new ImageView(mContext);
        
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        
        int w = displayMetrics.widthPixels;
        
        imageView.setImageResource(mColorIds[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        
        // Integer division happens before the widening to double: 1080 px gives 216, and 1079 px
        // gives 215.
        double width=w/5;
        
        imageView.setLayoutParams(new AbsListView.LayoutParams((int)width, (int)width));
        
     
      
        return imageView;
    }
 
    // colour resources offered as themes
    public Integer[] mColorIds = {
    
    	R.color.Lime,R.color.Green,R.color.Emerald,R.color.Teal,R.color.Cyan,
    	R.color.Cobalt,R.color.Indigo,R.color.Violet,R.color.Pink,R.color.Magenta,
       	R.color.Crimson,R.color.Red,R.color.Orange,R.color.Amber,R.color.Yellow,
       	R.color.Brown,R.color.Olive,R.color.Steel,R.color.Mauve,R.color.Taupe
    
    };
    
   

	
}
