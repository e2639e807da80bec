/*
 * Stands in for the phone's MediaPlayer.create under Robolectric, whose own create() fails on players
 * that, as on a phone, refuse a call that their state does not allow (AppTest.startHost makes every
 * player so). Like a phone's, it returns the resource's player prepared.
 */
package com.quadanor.Navratri;

import android.content.Context;
import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

@Implements(MediaPlayer.class)
public class HostMediaPlayer extends ShadowMediaPlayer {

    @Implementation
    protected static MediaPlayer create(Context context, int resid) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource("android.resource://" + context.getPackageName() + "/" + resid);
            player.prepare();
        } catch (Exception e) {
            return null;
        }
        return player;
    }
}
