/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. No ad service is rebuilt:
 * ad views stay empty, loadAd never fills and isLoaded() is false.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
