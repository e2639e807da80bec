/*
 * Builds Open Sans typefaces from the app's assets. Each getter loads its file again through
 * Typeface.createFromAsset, with no caching, and each path must match the asset's file name
 * exactly, case included.
 */
package com.quadanor.Navratri.Utill;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads the Open Sans typefaces from the app's assets/fonts folder.
 */
public class CustomFont {

    private Context context;

    public CustomFont(Context context) {
        this.context = context;
    }

    public Typeface setOpenSansBold() {
        return Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf");
    }

    public Typeface setOpenSansRegular() {
        return Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf");
    }

    public Typeface setOpenSansSemiBold() {
        return Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Semibold.ttf");
    }
}
