/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. No ad service is rebuilt:
 * ad views stay empty, loadAd never fills and isLoaded() is false.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
