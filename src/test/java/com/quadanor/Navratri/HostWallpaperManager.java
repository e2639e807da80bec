/*
 * Stands in for the phone's wallpaper service under Robolectric, whose own WallpaperManager shadow
 * cannot load on SDK 35. It keeps the resource that was last set as the wallpaper.
 */
package com.quadanor.Navratri;

import android.app.WallpaperManager;
import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

@Implements(WallpaperManager.class)
public class HostWallpaperManager {

    public static int wallpaperResource;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static WallpaperManager getInstance(Context context) {
        return Shadow.newInstanceOf(WallpaperManager.class);
    }

    @Implementation
    protected void setResource(int resid) {
        wallpaperResource = resid;
    }

    @Resetter
    public static void reset() {
        wallpaperResource = 0;
    }
}
