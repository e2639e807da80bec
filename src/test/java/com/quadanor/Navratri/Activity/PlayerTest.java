/*
 * Drives the song player end to end under Robolectric. tapThirdSong picks the third devi on the
 * launcher, opens SongListActivity and captures the intent its third song starts, and player
 * starts AartiPlayActivity with that intent. The tests then act on the player's fields and views
 * and check icons by the resource each background was built from. Track lengths come from
 * AppTest's decoder, which makes this song about three seconds long, and the looper's clock moves
 * only when a test advances it.
 */
package com.quadanor.Navratri.Activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.quadanor.Navratri.AppTest;
import com.quadanor.Navratri.HostWallpaperManager;
import com.quadanor.Navratri.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayerTest extends AppTest {

    /** Chooses Chandraghanta, opens her songs and taps the third one. */
    private Intent tapThirdSong() {
        // Row 2 saves the third devi as the current one. The intent this starts is not needed,
        // only that saved choice.
        chooseDevi(2);
        SongListActivity songs = start(SongListActivity.class);
        songs.findViewById(R.id.tvThirdong).performClick();
        // Robolectric records the intent instead of opening the player, so callers can inspect it
        // or start the player with it.
        return shadowOf(songs).getNextStartedActivity();
    }

    private AartiPlayActivity player() {
        return start(AartiPlayActivity.class, tapThirdSong());
    }

    private static int icon(View view) {
        // Compares icons by the drawable resource a background was created from, not by pixels.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void songListOpensThePlayerWithTheTappedSong() {
        Intent play = tapThirdSong();
        assertEquals(AartiPlayActivity.class.getName(), play.getComponent().getClassName());
        // The extras carry the tapped song's position as a string, along with its title.
        assertEquals("3", play.getStringExtra("SONG_ID"));
        assertEquals("माँ मुरादें पूरी कर दे", play.getStringExtra("SONG_NAME"));
        SongListActivity songs = start(SongListActivity.class);
        assertEquals(8, texts(songs.findViewById(android.R.id.content)).size());
        songs.onBackPressed();
        assertEquals(DeviHomeActivity.class.getName(), shadowOf(songs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerPlaysTheSongPausesAndShowsItsTimes() {
        AartiPlayActivity player = player();
        assertEquals("माँ मुरादें पूरी कर दे", text(player, R.id.tvAartitext));
        assertEquals(R.mipmap.chand_wall_first, icon(player.findViewById(R.id.imageViewGod)));
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause_music, icon(player.tvPlay));
        // At 1500 ms of a 3000 ms track, the current time formats as "00:01" and the bar sits near
        // 1500 * 100 / 3000 = 50. The two-point slack allows for when the last progress update
        // ran.
        shadowOf(player.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("00:03", player.tvTotalDuration.getText().toString());
        assertEquals("00:01", player.tvCurrentDuration.getText().toString());
        assertTrue(Math.abs(player.seekBarCompat.getProgress() - 50) <= 2);

        // Each tap flips between pause and play and swaps the icon to show the other action.
        player.tvPlay.performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_music, icon(player.tvPlay));
        player.tvPlay.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause_music, icon(player.tvPlay));
    }

    @Test
    public void draggingTheSeekBarMovesPlayback() {
        AartiPlayActivity player = player();
        player.seekBarCompat.setProgress(75);
        // setProgress alone does not seek. Calling onStopTrackingTouch acts as the end of a drag,
        // and 75 percent of 3000 ms is 2250.
        shadowOf(player.seekBarCompat).getOnSeekBarChangeListener().onStopTrackingTouch(player.seekBarCompat);
        idle();
        assertEquals(2250, player.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void bellsSwingAndRingThenStop() {
        AartiPlayActivity player = player();
        player.tvBell.performClick();
        assertEquals(R.drawable.ic_bell_on, icon(player.tvBell));
        assertNotNull(player.imgbell2.getAnimation());
        // Captured before the second tap so its state can still be checked once the bells are off.
        // END means the player was released.
        MediaPlayer ringing = player.mediaPlayerTempleBell1;
        assertTrue(ringing.isPlaying());
        player.tvBell.performClick();
        assertEquals(R.drawable.ic_bell_off, icon(player.tvBell));
        assertNull(player.imgbell2.getAnimation());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ringing).getState());
    }

    @Test
    public void flowersRainUntilThePlayerClosesAndFallenOnesGo() throws Exception {
        ActivityController<AartiPlayActivity> screen = open(AartiPlayActivity.class, tapThirdSong());
        AartiPlayActivity player = screen.get();
        // Frames run only as the test moves the clock, so the flowers fall when it says.
        ShadowChoreographer.setPaused(true);
        ViewGroup root = player.findViewById(R.id.main_layout);
        // Child count before any flower, so that added flower views can be told apart from the
        // layout's own.
        int views = root.getChildCount();
        player.tvFlower.performClick();
        assertEquals(R.drawable.ic_flower_middle, icon(player.tvFlower));
        // The first tap only reaches the middle icon; it takes a second tap to reach the on icon.
        player.tvFlower.performClick();
        assertEquals(R.drawable.ic_folower_on, icon(player.tvFlower));
        Thread.sleep(700);
        shadowOf(player.getMainLooper()).idleFor(Duration.ofMillis(100));
        int flowers = root.getChildCount();
        assertTrue(flowers > views);
        // Ending the animator removes exactly one view, the flower it was moving.
        player.animatorFlower.end();
        assertEquals(flowers - 1, root.getChildCount());

        screen.pause().stop().destroy();
        idle();
        // Counted after the close. The sleep and idle that follow must add no flower, so the rain
        // stopped with the activity.
        flowers = root.getChildCount();
        Thread.sleep(700);
        idle();
        assertEquals(flowers, root.getChildCount());
    }

    @Test
    public void starsBurstAndStraightConfettiTurnsOnAndOff() {
        AartiPlayActivity player = player();
        player.tvAnim1.performClick();
        assertEquals(R.drawable.ic_star_anim_off, icon(player.tvAnim1));
        player.tvAnim2.performClick();
        assertEquals(R.drawable.ic_start_straight_anim_off, icon(player.tvAnim2));
        player.tvAnim2.performClick();
        assertEquals(R.drawable.ic_start_straight_anim_on, icon(player.tvAnim2));
    }

    @Test
    public void leavingStopsThePlayerAndComingBackPlaysAgainUntilItCloses() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<AartiPlayActivity> screen = open(AartiPlayActivity.class, tapThirdSong());
        AartiPlayActivity player = screen.get();
        // Taken as the player's screen lock. It is held while the screen is in front and released
        // on stop.
        PowerManager.WakeLock screenOn = ShadowPowerManager.getLatestWakeLock();
        assertTrue(screenOn.isHeld());
        screen.pause().stop();
        idle();
        assertFalse(screenOn.isHeld());
        // A zero next-task time means nothing is left queued on the main looper, so no time update
        // is pending while the screen is stopped.
        assertEquals(Duration.ZERO, shadowOf(player.getMainLooper()).getNextScheduledTaskTime());

        screen.restart().resume();
        assertTrue(screenOn.isHeld());
        player.tvPlay.performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        shadowOf(player.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // The clock was not advanced before the stop, so 2500 ms of play reads as "00:02".
        assertEquals("00:02", player.tvCurrentDuration.getText().toString());

        MediaPlayer song = player.mediaPlayer;
        screen.pause().stop().destroy();
        // Destroying the screen releases the song player captured just before.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(song).getState());
        shadowOf((TelephonyManager) app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle();
        // A call after destroy leaves the pause icon as it was, so the closed player no longer
        // reacts to calls.
        assertEquals(R.drawable.ic_pause_music, icon(player.tvPlay));
    }

    @Test
    public void backAndACallLeaveOrPauseThePlayer() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AartiPlayActivity player = player();
        shadowOf((TelephonyManager) app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle();
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play_music, icon(player.tvPlay));
        player.findViewById(R.id.ivAartiPlayBack).performClick();
        // Unlike on the devi screens, the player's back arrow returns to the song list.
        assertEquals(SongListActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wallpaperIsSetAfterTheConfirmDialog() {
        AartiPlayActivity player = player();
        // clickMenuItem reports whether the activity handled the item. The wallpaper waits for the
        // dialog's yes button, so it is still unset here.
        assertTrue(shadowOf(player).clickMenuItem(R.id.menu_wallpaper));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, HostWallpaperManager.wallpaperResource);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The wallpaper is the same picture the player shows, checked after idle lets the yes
        // handler's work finish.
        assertEquals(R.mipmap.chand_wall_first, HostWallpaperManager.wallpaperResource);
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ringtoneAsksForPermissionThenWriteSettingsThenSetsTheTrack() {
        AartiPlayActivity player = player();
        shadowOf(player).clickMenuItem(R.id.menu_ringtone);
        // Without storage permission, the first tap only asks for it, with request code 1. The
        // next line discards whatever that tap started, so later checks see only newer intents.
        assertEquals(1, shadowOf(player).getLastRequestedPermission().requestCode);
        shadowOf(player).getNextStartedActivity();

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // With the write-settings app op refused, the tap sends the user to the system screen for
        // granting it.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        shadowOf(player).clickMenuItem(R.id.menu_ringtone);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(player).getNextStartedActivity().getAction());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(player).clickMenuItem(R.id.menu_ringtone);
        assertEquals("Ringtone set successfully", ShadowToast.getTextOfLatestToast());
        // Once both are allowed, the phone ringtone becomes the song's raw resource, addressed by
        // package name and resource id.
        assertEquals("android.resource://com.quadanor.Navratri/" + R.raw.threemaa_murade_poori_kr_de,
                RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE).toString());
    }
}
