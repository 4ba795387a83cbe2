/*
 * Shows a full-screen Facebook native ad that must already be loaded into the static
 * MainActivity.nativeAd before this activity starts, and uses the shared MainActivity.iosType
 * typeface. onCreate inflates the custom ad layout into the container, styles its text views,
 * fills them from the ad, binds the icon, media and AdChoices views, then registers the whole ad
 * view for clicks. Back is ignored, so tapping textView1 is the way to close it.
 */
package welledor.launcher8free;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

public class NativeAdActivity extends Activity {
	
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;
    private AdChoicesView adChoicesView;
    TextView tocloseText;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nativeadactivity);

        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        
        LayoutInflater inflater = LayoutInflater.from(this);
        // Passing the container as parent with attachToRoot false gives the inflated view the
        // container's layout params without attaching it; the next line attaches it.
        adView = (LinearLayout) inflater.inflate(R.layout.native_custom, nativeAdContainer, false);
        nativeAdContainer.addView(adView);
        
        // Looked up in the activity layout rather than inside adView, so it sits outside the area
        // registered for ad clicks.
        tocloseText = (TextView) findViewById(R.id.textView1);
        
        tocloseText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});

        ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        
// Any exception while styling is swallowed, so the ad text below is still set even if colours,
// sizes or typefaces fail.
try{        
        nativeAdTitle.setTextColor(Color.WHITE);
        nativeAdTitle.setTextSize(20);
        
        nativeAdBody.setTextColor(Color.WHITE);
        nativeAdBody.setTextSize(15);
        
       
        nativeAdSocialContext.setTextColor(Color.parseColor("#0085ff"));
        nativeAdSocialContext.setTextSize(15);
        
        nativeAdCallToAction.setTextColor(Color.parseColor("#0085ff"));
        nativeAdCallToAction.setTextSize(20);  
        
        nativeAdTitle.setTypeface(MainActivity.iosType);
        nativeAdBody.setTypeface(MainActivity.iosType);
        nativeAdSocialContext.setTypeface(MainActivity.iosType);
       
        nativeAdCallToAction.setTypeface(MainActivity.iosType);
}catch(Exception e){
	

}

        // Set the Text.
        nativeAdSocialContext.setText(MainActivity.nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(MainActivity.nativeAd.getAdCallToAction());
        nativeAdTitle.setText(MainActivity.nativeAd.getAdTitle());
        nativeAdBody.setText(MainActivity.nativeAd.getAdBody());

        // Downloading and setting the ad icon.
        NativeAd.Image adIcon = MainActivity.nativeAd.getAdIcon();
        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

        MainActivity.nativeAd.getAdCoverImage();

        // Bind the native ad to the media view.
        nativeAdMedia.setNativeAd(MainActivity.nativeAd);

        // Add the AdChoices icon once, at the top of the ad view.
        if (adChoicesView == null) {
            adChoicesView = new AdChoicesView(this, MainActivity.nativeAd, true);
            // Index 0 makes AdChoices the first child, placing it above the ad content in this
            // LinearLayout.
            adView.addView(adChoicesView, 0);
        }

        // Registers the whole inflated layout, so a tap on any of its children counts as an ad
        // click.
        MainActivity.nativeAd.registerViewForInteraction(adView);
        // Raises the close text above its siblings so overlapping ad views cannot cover it.
        tocloseText.bringToFront();
        
    }
	
	

    /**
     * Leaving this empty without calling super stops Back from finishing the activity.
     */
    @Override
    public void onBackPressed() {
    // Do nothing
    }

	
}
