// Stand-in for Facebook's Audience Network SDK: no ad service is reached here. It holds only the
// members the launcher calls; loadAd() reports a placeholder ad as loaded at once.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class NativeAd {

    public static class Image {
    }

    private AdListener adListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }

    public String getAdTitle() {
        return "Ad title";
    }

    public String getAdBody() {
        return "Ad body";
    }

    public String getAdSocialContext() {
        return "Ad social context";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public Image getAdIcon() {
        return new Image();
    }

    public Image getAdCoverImage() {
        return new Image();
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    public void registerViewForInteraction(View view) {
    }
}
