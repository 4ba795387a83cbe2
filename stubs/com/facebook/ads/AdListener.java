// Stand-in for Facebook's Audience Network SDK: the listener told when a NativeAd has loaded.
package com.facebook.ads;

public interface AdListener {

    void onAdLoaded(NativeAd ad);
}
