// Stand-in for Facebook's Audience Network SDK: the word "AdChoices" where the AdChoices icon would show.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {

    /**
     * Ad and expandable are ignored here; the SDK's view uses both.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
