/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. No ad service is rebuilt:
 * ad views stay empty, loadAd never fills and isLoaded() is false.
 */
package com.google.android.gms.ads;

public class VideoController {

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public boolean hasVideoContent() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
