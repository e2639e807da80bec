/*
 * Plays one song chosen by the "SONG_ID" intent extra alongside three bell sound players, over a
 * background chosen by the "DEVI_ID" preference, with swinging bells, falling flowers and confetti
 * as effects. onCreate wires every control. playSong and playSongBell1 to playSongBell3 each
 * release their MediaPlayer field and put a new, started player in its place. A self-reposting 100
 * ms runnable keeps the seek bar and time labels in step with whatever player the field holds. The
 * options menu sets the song as ringtone after permission checks, or sets a wallpaper.
 */
package com.quadanor.Navratri.Activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import com.github.jinatonic.confetti.CommonConfetti;
import com.github.jinatonic.confetti.ConfettiManager;
import com.github.jinatonic.confetti.ConfettiSource;
import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.confetto.BitmapConfetto;
import com.github.jinatonic.confetti.confetto.Confetto;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quadanor.Navratri.Database.MyPreference;
import com.quadanor.Navratri.R;
import com.quadanor.Navratri.Utill.Utills;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implementing ConfettoGenerator lets getConfettiManager pass this activity to ConfettiManager as
 * the source of every confetto, which generateConfetto supplies.
 */
public class AartiPlayActivity extends BaseDialogActivity implements ConfettoGenerator {
    /**
     * Request code that requestPermission uses for WRITE_EXTERNAL_STORAGE;
     * onRequestPermissionsResult only reacts to this value.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    ImageView imgbell1, imgbell2, imgbell3, ivAartiPlayBack, imageViewGod;
    /**
     * Loaded once in onCreate and shared by all three bell images; clearAnimation on each image is
     * what stops the swinging.
     */
    private Animation mPendulamAnimation;
    protected int gold;
    /**
     * Palette for CommonConfetti.explosion, built in onCreate in the order goldDark, goldMed,
     * gold, goldLight; gold and goldLight are both colorAccent, so the accent appears twice.
     */
    protected int[] colors;
    protected int goldDark;
    protected int goldMed;
    protected int goldLight;
    /**
     * Holds only the manager most recently built by getConfettiManager; the explosion from
     * getCommonConfetti is never stored here.
     */
    ConfettiManager confettiManager;
    /**
     * strSongId picks the track in playSong and setRingtone, where only "1" to "7" match;
     * strDeviId picks the background and wallpaper, where "1" to "8" match and anything else,
     * including the empty default, gets the last image.
     */
    String strSongId, strDeviId, strSongName;
    private Handler mHandlerAudio;
    /**
     * Each field is swapped for a new MediaPlayer whenever its play method runs, so code must read
     * the field at the moment of use rather than keep an earlier reference.
     */
    MediaPlayer mediaPlayer, mediaPlayerTempleBell1, mediaPlayerTempleBell2, mediaPlayerTempleBell3;
    /**
     * flowerType goes 0, 1, 2 on flower taps and then stays at 2. bellType is 1 while the bell
     * icon shows on and 0 while it shows off; pause, song completion and an incoming call all
     * force it back to 0.
     */
    int click = 1, flowerType = 0, bellType = 0;
    private Utills utils;
    String descriptionData[];
    private MyPreference myPreference;
    private Bitmap bitmap;
    protected PowerManager.WakeLock mWakeLock;
    TextView tvAartitext, tvPlay, tvAnim1, tvFlower, tvBell, tvAnim2, tvCurrentDuration, tvTotalDuration;
    SeekBarCompat seekBarCompat;
    /**
     * Refers only to the animator of the latest flower; each flower's own end listener does its
     * cleanup, so overwriting this field loses nothing.
     */
    ValueAnimator animatorFlower;
    private AdView mAdView;
    int length;
    /**
     * mHandler picks an index with nextInt(LEAVES.length), so each of the four drawables is
     * equally likely and adding an entry needs no other change.
     */
    private int[] LEAVES = {R.drawable.sunflower, R.drawable.lily,
            R.drawable.marigold, R.drawable.rose};
    ImageView imageView;
    /**
     * Display density, set on each flower tap. It must be set before the first flower arrives: at
     * density 3 a flower is 60 * 3 = 180 px square and starts 150 * 3 = 450 px above the top.
     */
    private float mScale;
    /**
     * Filled by getRectSize on the flower tap before any FlowerRainTask is scheduled; its right
     * edge is the bound for the random sideways drift, which nextInt requires to be positive, and
     * its bottom sets the fall distance.
     */
    private Rect mDisplaySize = new Rect();
    /**
     * Keeps every flower view currently on screen.
     */
    private ArrayList<View> mAllImageViews = new ArrayList<View>();
    /**
     * Pixel size of a big confetto; getConfettiManager places the emission line this far above the
     * container's top edge so pieces enter from off screen.
     */
    private int size;
    /**
     * velocitySlow and velocityNormal are pixel values read from dimensions in onCreate and used
     * only by getConfettiManager.
     */
    private int velocitySlow;
    private int velocityNormal;
    /**
     * Container for flowers and confetti. Its width and height are read inside click handlers,
     * after layout, so confetti placement uses real sizes rather than 0.
     */
    private RelativeLayout mRootLayout;
    LinearLayout llBell;
    int animType2 = 0;
    int animType1 = 0;
    /**
     * Single Timer created in Initilazation. Every flower tap schedules one more FlowerRainTask on
     * it at 500 ms, so two taps give about two flowers per 500 ms; onDestroy cancels the timer
     * with all its tasks.
     */
    Timer timer;
    PhoneStateListener phoneStateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Initilazation has to run before anything else here, since it finds the views and creates
        // myPreference, the four players, utils and the timer that every later step uses.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aarti_play);
        Initilazation();
        try {
            // All three values must be in place before SetBackgroundImage and playSong read them.
            // strDeviId falls back to "" when the preference is missing, which selects the last
            // background image.
            strDeviId = myPreference.getStringFromPreference("DEVI_ID", "");
            strSongId = getIntent().getExtras().getString("SONG_ID");
            strSongName = getIntent().getExtras().getString("SONG_NAME");
            tvAartitext.setText(strSongName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SetBackgroundImage();
        /*Ads*/
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        /*Confetti animation*/
        Resources resources = getResources();
        // Dimensions come back already converted to pixels for the current density.
        size = resources.getDimensionPixelSize(R.dimen.big_confetti_size);
        velocitySlow = resources.getDimensionPixelOffset(R.dimen.default_velocity_slow);
        velocityNormal = resources.getDimensionPixelOffset(R.dimen.default_velocity_normal);
        // Rendered once here and reused for every confetto that generateConfetto hands out.
        bitmap = getBitmapFromVectorDrawable(this, R.drawable.ic_flower_anim);
        goldDark = resources.getColor(R.color.colorPrimary);
        goldMed = resources.getColor(R.color.colorPrimaryDark);
        gold = resources.getColor(R.color.colorAccent);
        goldLight = resources.getColor(R.color.colorAccent);
        colors = new int[]{goldDark, goldMed, gold, goldLight};
        mPendulamAnimation = AnimationUtils.loadAnimation(this, R.anim.swinging);
        seekBarCompat = findViewById(R.id.materialSeekBar);
        // Change thumb color
        seekBarCompat.setThumbColor(Color.RED);
        // Change progress color
        seekBarCompat.setProgressColor(Color.CYAN);
        // Change progress background color
        seekBarCompat.setProgressBackgroundColor(Color.BLUE);
        // Change thumb transparency (alpha)
        seekBarCompat.setThumbAlpha(100);

        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // SCREEN_DIM_WAKE_LOCK keeps the screen on while the screen is shown. It is acquired without
        // a timeout, released in onStop and taken again in onRestart. It is not reference counted,
        // so the release in onDestroy after onStop's does not throw.
        mWakeLock = pm.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK), "My Tag");
        mWakeLock.setReferenceCounted(false);
        mWakeLock.acquire();
        mHandlerAudio = new Handler();
        // playSong starts the track at once and itself calls updateProgressBar, so the call below
        // posts a second copy of the update runnable. Each copy reposts itself, and only
        // removeCallbacks clears them all.
        playSong();
        updateProgressBar();
        descriptionData = getResources().getStringArray(R.array.description);
        // The bells start with fresh players as soon as the screen opens.
        playSongBell1();
        playSongBell2();
        playSongBell3();

        tvPlay.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // A tap pauses when the song is playing and otherwise resumes the same player from
                // where it stopped.
                if (mediaPlayer.isPlaying()) {
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                        // Changing button image to play button
                        tvPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_play_music));
                        // Playback position in milliseconds at the moment of the pause.
                        length = mediaPlayer.getCurrentPosition();
                        // bellType 0 matches the bell icon, which shows off, so the next bell tap
                        // starts the bells.
                        bellType = 0;
                        tvBell.setBackgroundResource(R.drawable.ic_bell_off);
                        imgbell1.clearAnimation();
                        imgbell2.clearAnimation();
                        imgbell3.clearAnimation();
                        // Each bell player is reset and stopped, and then playSongBell* releases
                        // it and builds a new started instance in the field.
                        mediaPlayerTempleBell1.reset();
                        mediaPlayerTempleBell1.stop();
                        mediaPlayerTempleBell2.reset();
                        mediaPlayerTempleBell2.stop();
                        mediaPlayerTempleBell3.reset();
                        mediaPlayerTempleBell3.stop();
                        playSongBell1();
                        playSongBell2();
                        playSongBell3();
                    }
                } else {
                    // Resume song
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        // Changing button image to pause button
                        tvPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_pause_music));
                    }
                }
                // The listener is attached on every tap to the mediaPlayer instance current at
                // that moment, so it exists only after the first tap on play.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        // On completion the labels and bar go back to zero, and playSong rebuilds
                        // and starts the same track from the beginning. The bells get the same
                        // teardown as pause. The new song instance carries no completion listener
                        // until play is tapped again.
                        tvPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_play_music));
                        click = 1;
                        mediaPlayer.reset();
                        mediaPlayer.stop();
                        tvCurrentDuration.setText("00:00");
                        tvTotalDuration.setText("00:00");
                        seekBarCompat.setProgress(0);
                        mediaPlayer.seekTo(0);
                        int totalDuration = mediaPlayer.getDuration();
                        utils.progressToTimer(0, totalDuration);
                        mediaPlayer.seekTo(0);
                        playSong();
                        bellType = 0;
                        tvBell.setBackgroundResource(R.drawable.ic_bell_off);
                        imgbell1.clearAnimation();
                        imgbell2.clearAnimation();
                        imgbell3.clearAnimation();
                        mediaPlayerTempleBell1.reset();
                        mediaPlayerTempleBell1.stop();
                        mediaPlayerTempleBell2.reset();
                        mediaPlayerTempleBell2.stop();
                        mediaPlayerTempleBell3.reset();
                        mediaPlayerTempleBell3.stop();
                        playSongBell1();
                        playSongBell2();
                        playSongBell3();
                    }
                });

            }
        });

        // Seek Bar
        seekBarCompat.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the periodic update while the user drags, so the runnable does not move
                // the thumb under the finger.
                mHandlerAudio.removeCallbacks(mUpdateTimeTask);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Removing the callbacks and then calling updateProgressBar once leaves exactly
                // one pending update after a seek, whatever number were queued before. The bar's 0
                // to 100 progress and the track length go to utils.progressToTimer to get the seek
                // position.
                mHandlerAudio.removeCallbacks(mUpdateTimeTask);
                int totalDuration = mediaPlayer.getDuration();
                int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);
                mediaPlayer.seekTo(currentPosition);
                updateProgressBar();
            }
        });
        tvFlower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the icon changes with flowerType; the rain below is scheduled on every tap,
                // including taps made at state 2.
                if (flowerType == 0) {
                    flowerType = 1;
                    tvFlower.setBackgroundResource(R.drawable.ic_flower_middle);
                } else if (flowerType == 1) {
                    flowerType = 2;
                    tvFlower.setBackgroundResource(R.drawable.ic_folower_on);
                }
                // Display size and density are read again on every tap, before scheduling, because
                // mHandler and startFlowerAnimation depend on them.
                Display display = getWindowManager().getDefaultDisplay();
                display.getRectSize(mDisplaySize);
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                mScale = metrics.density;
                //Start generating flower rain. The timer is cancelled in onDestroy.
                timer.schedule(new FlowerRainTask(), 0, 500);
            }
        });
        tvBell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From off, the tap marks the bells on, starts the shared swing animation on all
                // three images and starts or restarts each bell player.
                if (bellType == 0) {
                    try {
                        bellType = 1;
                        tvBell.setBackgroundResource(R.drawable.ic_bell_on);
                        imgbell1.startAnimation(mPendulamAnimation);
                        imgbell2.startAnimation(mPendulamAnimation);
                        imgbell3.startAnimation(mPendulamAnimation);
                        // Each bell is handled the same way: a playing bell is paused and then
                        // rebuilt by playSongBell1 to playSongBell3, which starts it again from
                        // the beginning, while a bell that is not playing is started on its
                        // current instance.
                        if (mediaPlayerTempleBell1.isPlaying()) {
                            if (mediaPlayerTempleBell1 != null) {
                                mediaPlayerTempleBell1.pause();
                                playSongBell1();
                            }
                        } else {
                            // Resume bell
                            if (mediaPlayerTempleBell1 != null) {
                                mediaPlayerTempleBell1.start();
                            }
                        }
                        // Bell 2
                        if (mediaPlayerTempleBell2.isPlaying()) {
                            if (mediaPlayerTempleBell2 != null) {
                                mediaPlayerTempleBell2.pause();
                                playSongBell2();
                            }
                        } else {
                            // Resume bell
                            if (mediaPlayerTempleBell2 != null) {
                                mediaPlayerTempleBell2.start();
                            }
                        }
                        // Bell 3
                        if (mediaPlayerTempleBell3.isPlaying()) {
                            if (mediaPlayerTempleBell3 != null) {
                                mediaPlayerTempleBell3.pause();
                                playSongBell3();
                            }
                        } else {
                            // Resume bell
                            if (mediaPlayerTempleBell3 != null) {
                                mediaPlayerTempleBell3.start();
                            }
                        }

                        // Setting Listener
                        mediaPlayerTempleBell1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer player) {
                                // After completion isPlaying() is false, so the else branch runs
                                // and start() plays the same completed instance again from the
                                // beginning, which makes the bell repeat.
                                if (mediaPlayerTempleBell1.isPlaying()) {
                                    if (mediaPlayerTempleBell1 != null) {
                                        mediaPlayerTempleBell1.pause();
                                        playSongBell1();
                                    }
                                } else {
                                    // Resume bell
                                    if (mediaPlayerTempleBell1 != null) {
                                        mediaPlayerTempleBell1.start();
                                    }
                                }
                            }
                        });
                        // Setting Listener
                        mediaPlayerTempleBell2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer player) {
                                if (mediaPlayerTempleBell2.isPlaying()) {
                                    if (mediaPlayerTempleBell2 != null) {
                                        mediaPlayerTempleBell2.pause();
                                        playSongBell2();
                                    }
                                } else {
                                    // Resume bell
                                    if (mediaPlayerTempleBell2 != null) {
                                        mediaPlayerTempleBell2.start();
                                    }
                                }
                            }
                        });
                        // Setting Listener
                        mediaPlayerTempleBell3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer player) {
                                if (mediaPlayerTempleBell3.isPlaying()) {
                                    if (mediaPlayerTempleBell3 != null) {
                                        mediaPlayerTempleBell3.pause();
                                        playSongBell3();
                                    }
                                } else {
                                    // Resume bell
                                    if (mediaPlayerTempleBell3 != null) {
                                        mediaPlayerTempleBell3.start();
                                    }
                                }
                            }
                        });
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                } else {
                    // From on, the tap resets the icon, stops the swinging and tears down and
                    // rebuilds each bell player, the same steps the pause branch of tvPlay uses.
                    bellType = 0;
                    tvBell.setBackgroundResource(R.drawable.ic_bell_off);
                    imgbell1.clearAnimation();
                    imgbell2.clearAnimation();
                    imgbell3.clearAnimation();
                    mediaPlayerTempleBell1.reset();
                    mediaPlayerTempleBell1.stop();
                    mediaPlayerTempleBell2.reset();
                    mediaPlayerTempleBell2.stop();
                    mediaPlayerTempleBell3.reset();
                    mediaPlayerTempleBell3.stop();
                    playSongBell1();
                    playSongBell2();
                    playSongBell3();
                }
            }
        });
        // Stops all four players, then opens SongListActivity with no transition animation and
        // finishes this screen; onBackPressed does the same steps.
        ivAartiPlayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.reset();
                mediaPlayer.stop();
                mediaPlayerTempleBell1.reset();
                mediaPlayerTempleBell1.stop();
                mediaPlayerTempleBell2.reset();
                mediaPlayerTempleBell2.stop();
                mediaPlayerTempleBell3.reset();
                mediaPlayerTempleBell3.stop();
                Intent pIntent = new Intent(AartiPlayActivity.this, SongListActivity.class);
                startActivity(pIntent);
                overridePendingTransition(0, 0);
                finish();
            }
        });
        // Every tap starts one more infinite explosion alongside any earlier ones; this handler
        // has no off state.
        tvAnim1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAnim1.setBackgroundResource(R.drawable.ic_star_anim_off);
                animType1 = 1;
                generateInfiniteAnim2();
            }
        });
        // animType2 toggles between 0 and 1. Turning on starts the slow infinite rain and turning
        // off terminates it.
        tvAnim2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (animType2 == 0) {
                    tvAnim2.setBackgroundResource(R.drawable.ic_start_straight_anim_off);
                    generateInfiniteAnim1();
                    animType2 = 1;
                } else {
                    animType2 = 0;
                    tvAnim2.setBackgroundResource(R.drawable.ic_start_straight_anim_on);
                    // terminate acts on the manager stored by getConfettiManager, which is the
                    // rain from generateInfiniteAnim1. Explosions started through tvAnim1 are not
                    // stored there, so they keep running.
                    confettiManager.terminate();
                }
            }
        });
        // Phone call listener
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // Only the ringing state acts; off-hook and idle fall through, so nothing here
                // resumes playback after the call.
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    //Incoming call: Pause music
                    mediaPlayer.pause();
                    mediaPlayerTempleBell1.pause();
                    mediaPlayerTempleBell2.pause();
                    mediaPlayerTempleBell3.pause();
                    // The UI is set to the stopped state: play icon, bells off and swinging
                    // cleared.
                    tvPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_play_music));
                    click = 1;
                    bellType = 0;
                    tvBell.setBackgroundResource(R.drawable.ic_bell_off);
                    imgbell1.clearAnimation();
                    imgbell2.clearAnimation();
                    imgbell3.clearAnimation();
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        // The listener is registered on the main thread and removed in onDestroy with LISTEN_NONE.
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (mgr != null) {
            // From Android 12, listening for call state requires READ_PHONE_STATE. Without the
            // grant no listener is registered and an incoming call does not pause playback; this
            // screen does not request that permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
                    mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            } else {
                mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

    /**
     * Each call posts one more copy of mUpdateTimeTask to run after 100 ms.
     */
    public void updateProgressBar() {
        mHandlerAudio.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Runs on the main thread through mHandlerAudio and reposts itself every 100 ms until
     * removeCallbacks clears it in onStop or during a seek.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            // Reads the field at each run, so it follows the new player whenever playSong replaces
            // it.
            long totalDuration = mediaPlayer.getDuration();
            long currentDuration = mediaPlayer.getCurrentPosition();
            // Displaying Total Duration time
            tvTotalDuration.setText("" + utils.milliSecondsToTimer(totalDuration));
            // Displaying time completed playing
            tvCurrentDuration.setText("" + utils.milliSecondsToTimer(currentDuration));
            // Updating progress bar
            int progress = utils.getProgressPercentage(currentDuration, totalDuration);
            // setMax(100) in playSong sets the bar's range, so the value from
            // getProgressPercentage lands on a 0 to 100 scale.
            seekBarCompat.setProgress(progress);
            // Running this thread after 100 milliseconds
            mHandlerAudio.postDelayed(this, 100);
        }
    };

    /**
     * Finds the views, creates the helpers and sets the toolbar as action bar; onCreate must call
     * it before using any of these fields.
     */
    private void Initilazation() {
        tvAartitext = findViewById(R.id.tvAartitext);
        tvPlay = findViewById(R.id.tvPlay);
        tvAnim1 = findViewById(R.id.tvAnim1);
        tvAnim2 = findViewById(R.id.tvAnim2);
        tvBell = findViewById(R.id.tvBell);
        tvCurrentDuration = findViewById(R.id.tvCurrentDuration);
        tvTotalDuration = findViewById(R.id.tvTotalDuration);
        // All four players start out as plain, idle instances, so the first release() in playSong
        // or playSongBell* always has an object to act on.
        mediaPlayer = new MediaPlayer();
        utils = new Utills();
        timer = new Timer();
        ivAartiPlayBack = findViewById(R.id.ivAartiPlayBack);
        tvFlower = findViewById(R.id.tvFlower);
        imgbell1 = findViewById(R.id.imgbell1);
        imgbell2 = findViewById(R.id.imgbell2);
        imgbell3 = findViewById(R.id.imgbell3);
        mediaPlayerTempleBell1 = new MediaPlayer();
        mediaPlayerTempleBell2 = new MediaPlayer();
        mediaPlayerTempleBell3 = new MediaPlayer();
        imageViewGod = findViewById(R.id.imageViewGod);
        llBell = findViewById(R.id.llBell);
        mRootLayout = findViewById(R.id.main_layout);
        myPreference = new MyPreference(this);
        // Setting action bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the bar backed by the toolbar set just above.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_right_dropdown);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Releases the current song player, builds a new prepared one for strSongId, starts it, resets
     * the seek bar to 0 of 100 and starts the progress updates.
     */
    public void playSong() {
        try {
            // Releasing first frees the native resources of the previous instance before the field
            // is overwritten.
            mediaPlayer.release();
            // Only ids "1" to "7" pick a track. For any other id the released player is left in
            // place. The same id-to-resource list is repeated in setRingtone and must be kept in
            // step.
            if (strSongId.toString().equalsIgnoreCase("1")) {
                // MediaPlayer.create returns a new, already prepared player and replaces the
                // field, which was released above. Completion listeners set on the previous
                // instance stay with that instance.
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.one_bheja_hai_bulawa_tune_shera_baliye);
            } else if (strSongId.toString().equalsIgnoreCase("2")) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.two_laali_laali_lal_chuniriya);
            } else if (strSongId.toString().equalsIgnoreCase("3")) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.threemaa_murade_poori_kr_de);
            } else if (strSongId.toString().equalsIgnoreCase("4")) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.four_tere_sadke_tu_bhej_de_bulawa);
            } else if (strSongId.toString().equalsIgnoreCase("5")) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.bhor_bhai_thall_sajao);
            } else if (strSongId.toString().equalsIgnoreCase("6")) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ek_din_sher_ki_sawari);
            } else if (strSongId.toString().equalsIgnoreCase("7")) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.maa_ke_dware);
            }

            // Starting at once means every caller, including onCreate and song completion, gets
            // immediate playback.
            mediaPlayer.start();
            // Changing Button Image to pause image
            tvPlay.setBackgroundResource(R.drawable.ic_pause_music);
            // set Progress bar values
            seekBarCompat.setProgress(0);
            seekBarCompat.setMax(100);
            // Updating progress bar
            updateProgressBar();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the first bell's player with a fresh one for temple_sound_first and starts it.
     * Errors are only printed, so callers carry on either way.
     */
    public void playSongBell1() {
        try {
            mediaPlayerTempleBell1.release();
            // The field is replaced by a new player each time, after the old one is released, so
            // listeners attached earlier in the tvBell handler do not follow it. Each call starts
            // the bell sound at once.
            mediaPlayerTempleBell1 = MediaPlayer.create(getApplicationContext(), R.raw.temple_sound_first);
            mediaPlayerTempleBell1.prepare();
            mediaPlayerTempleBell1.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as playSongBell1, applied to the second bell field and its own sound resource.
     */
    public void playSongBell2() {
        try {
            mediaPlayerTempleBell2.release();
            mediaPlayerTempleBell2 = MediaPlayer.create(getApplicationContext(), R.raw.temple_soubd_socond);
            mediaPlayerTempleBell2.prepare();
            mediaPlayerTempleBell2.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as playSongBell1, applied to the third bell field and its own sound resource.
     */
    public void playSongBell3() {
        try {
            mediaPlayerTempleBell3.release();
            mediaPlayerTempleBell3 = MediaPlayer.create(getApplicationContext(), R.raw.temple_sound_thord);
            mediaPlayerTempleBell3.prepare();
            mediaPlayerTempleBell3.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Animates one flower down the screen and removes it when done. The position grows linearly
     * with the animated value. For example, with movex 300 the view shifts (300 - 40) * 10 = 2600
     * px sideways by the end, and it turns by angle * 10 degrees.
     */
    public void startFlowerAnimation(final ImageView aniView) {

        aniView.setPivotX(aniView.getWidth() / 2);
        aniView.setPivotY(aniView.getHeight() / 2);

        Random rand = new Random();

        //Randomizing starting point of animation
        long initialDelay = rand.nextInt(6);

        // The value runs from 0 to 10 over 10 s after a random start delay of 0 to 5 ms.
        // AccelerateInterpolator squares the time fraction, so the flower starts slow and speeds
        // up.
        animatorFlower = ValueAnimator.ofFloat(0, 10);
        animatorFlower.setDuration(10000);
        animatorFlower.setInterpolator(new AccelerateInterpolator());
        animatorFlower.setStartDelay(initialDelay);
        animatorFlower.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Both values are fixed once per flower. angle is 50 to 150, because Math.random() *
            // 101 truncates to 0 to 100, and movex is from 0 to one less than the display's right
            // edge.
            int angle = (int) (Math.random() * 101) + 50;
            int movex = new Random().nextInt(mDisplaySize.right);

            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                // With angle 100 the flower has turned 100 degrees when the value reaches 1 and
                // 1000 degrees at the end.
                aniView.setRotation(angle * value);
                aniView.setTranslationX((movex - 40) * value);
                // At value 1 the flower has moved exactly the screen bottom plus the 150 dp it
                // started above the top, so it has just left the screen. With the squared timing
                // that happens at sqrt(0.1) of 10 s, about 3.2 s; the rest of the run is off
                // screen.
                aniView.setTranslationY((mDisplaySize.bottom + mScale * 150) * value);

            }

        });
        // A fallen flower leaves the layout and the list.
        animatorFlower.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view on end keeps flowers from piling up in the layout while the
                // timer keeps adding them.
                mRootLayout.removeView(aniView);
                mAllImageViews.remove(aniView);
            }
        });

        animatorFlower.start();

    }

    /**
     * Timer task that asks the UI handler to add the next falling flower.
     */
    private class FlowerRainTask extends TimerTask {

        /**
         * This runs on the Timer's own thread, where views must not be touched, so it only sends a
         * message to mHandler, which runs on the main thread.
         */
        @Override
        public void run() {

            // mHandler ignores the message code; any message produces one flower.
            mHandler.sendEmptyMessage(1);

        }
    }

    /**
     * UI handler that adds a falling flower image for each message it receives.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {
            // Created as a field with no looper argument while the activity is built on the main
            // thread, so messages are handled there and view changes are allowed.
            super.handleMessage(msg);

            Random r = new Random();
            int imgNum = r.nextInt(LEAVES.length);

            Drawable drawable = getResources().getDrawable(LEAVES[imgNum]);
            //Inflate the image from XML
            LayoutInflater inflater = LayoutInflater.from(AartiPlayActivity.this);
            // Inflating with no parent drops the XML root's layout attributes, and addView then
            // gives the view mRootLayout's default RelativeLayout params, so the cast below holds.
            imageView = (ImageView) inflater.inflate(R.layout.ani_image_view, null);
            imageView.setImageDrawable(drawable);

            // Add the ImageView to the Layout
            mRootLayout.addView(imageView);
            // Every flower view is kept in this list until startFlowerAnimation's end removes it
            // from mRootLayout and the list.
            mAllImageViews.add(imageView);

            //Set the starting position above the screen
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

            // The current window width is read for every flower.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;

            // A quarter of the width goes on each side: on a 1080 px screen that is 270 px per
            // side, so flowers begin inside the middle 540 px.
            int sideMargin = width / 4;

            // A negative top margin starts the flower above the visible area; at density 2 it sits
            // 300 px above, in a 120 px square.
            lp.setMargins(sideMargin, (int) (mScale * -150), sideMargin, 0);
            lp.width = (int) (60 * mScale);
            lp.height = (int) (60 * mScale);

            startFlowerAnimation(imageView);
        }
    };

    /**
     * Stops all four players, releases the wake lock and stops the progress updates while the
     * screen is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mediaPlayer.stop();
        mediaPlayerTempleBell1.stop();
        mediaPlayerTempleBell2.stop();
        mediaPlayerTempleBell3.stop();
        mWakeLock.release();
        mHandlerAudio.removeCallbacks(mUpdateTimeTask);
    }

    /**
     * Takes the wake lock again and restarts progress updates before the players are prepared
     * below.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mWakeLock.acquire();
        updateProgressBar();
        // onStop left the players stopped: they must be prepared again before start() plays.
        try {
            mediaPlayer.prepare();
            mediaPlayerTempleBell1.prepare();
            mediaPlayerTempleBell2.prepare();
            mediaPlayerTempleBell3.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // onStop has released the wake lock already; it is not reference counted, so this holds.
        mWakeLock.release();
        super.onDestroy();
        // Cancelling the timer stops every FlowerRainTask scheduled by flower taps, so no further
        // flowers are requested.
        timer.cancel();
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (mgr != null) {
            // LISTEN_NONE detaches the call listener that onCreate may have registered.
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // Releasing frees each player for good; onRestart cannot follow onDestroy, so none of them
        // is used again.
        mediaPlayer.release();
        mediaPlayerTempleBell1.release();
        mediaPlayerTempleBell2.release();
        mediaPlayerTempleBell3.release();
    }

    /**
     * Stops all four players, then opens SongListActivity with no transition animation and
     * finishes, the same steps as the back image.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mediaPlayer.reset();
        mediaPlayer.stop();
        mediaPlayerTempleBell1.reset();
        mediaPlayerTempleBell1.stop();
        mediaPlayerTempleBell2.reset();
        mediaPlayerTempleBell2.stop();
        mediaPlayerTempleBell3.reset();
        mediaPlayerTempleBell3.stop();
        Intent pIntent = new Intent(AartiPlayActivity.this, SongListActivity.class);
        startActivity(pIntent);
        overridePendingTransition(0, 0);
        finish();
    }

    //ActionBar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.popup, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, including ids that match neither case.
        switch (item.getItemId()) {
            case R.id.menu_ringtone:
                checkSetting();
                break;
            case R.id.menu_wallpaper:
                setWallpaper();
                break;
        }
        return true;
    }

    /**
     * Below Android 6 the ringtone is set directly. From Android 6 both the storage grant and the
     * write-settings grant are needed; missing write-settings opens its system screen for this
     * package, and missing storage goes to requestPermission.
     */
    private void checkSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                if (Settings.System.canWrite(this)) {
                    setRingtone();
                } else {
                    startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).
                            setData(Uri.parse("package:" + getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                Log.e("value", "Permission already Granted, Now you can save image.");

            } else {
                requestPermission();
            }
        } else {
            setRingtone();
            Log.e("value", "Not required for requesting runtime permission");
        }
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is granted; any other result gives false.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (result == PackageManager.PERMISSION_GRANTED) {

            return true;

        } else {

            return false;

        }

    }

    /**
     * With no rationale to show, the system dialog is requested and its answer arrives in
     * onRequestPermissionsResult. With a rationale on Android 6 and up, the user is sent to the
     * write-settings screen if that is missing, or else shown a dialog leading to this app's
     * settings page.
     */
    private void requestPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(getApplicationContext())) {
                    // Request code 200 marks the write-settings screen, and request code 1 marks
                    // the app details screen below.
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())), 200);
                } else {
                    showMessageOKCancel("You need to grant this permission unless it will not work! " +
                                    "Click on permission Enable location permission",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivityForResult(intent, 1);
                                }
                            });

                }
            }
        } else {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

        }

    }

    /**
     * Cancel has no listener, so it only closes the dialog; OK runs the given listener.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case PERMISSION_REQUEST_CODE:

                // grantResults can be empty when the request is interrupted, so the length is
                // checked before index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("value", "Permission Granted, Now you can save image .");
                    // With storage granted, setRingtone still needs write-settings; without it the
                    // system screen opens and the user must choose the menu item again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (Settings.System.canWrite(this)) {
                            setRingtone();
                        } else {
                            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).
                                    setData(Uri.parse("package:" + getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }

                } else {

                    Log.e("value", "Permission Denied, You cannot save image.");


                }
                break;
        }

    }

    /**
     * Builds a resource URI for the current track and makes it the default ringtone; any exception
     * is turned into a failure toast.
     */
    private void setRingtone() {
        try {
            Uri uri = null;
            if (strSongId.toString().equalsIgnoreCase("1")) {
                uri = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.one_bheja_hai_bulawa_tune_shera_baliye);
            } else if (strSongId.toString().equalsIgnoreCase("2")) {
                uri = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.two_laali_laali_lal_chuniriya);
            } else if (strSongId.toString().equalsIgnoreCase("3")) {
                uri = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.threemaa_murade_poori_kr_de);
            } else if (strSongId.toString().equalsIgnoreCase("4")) {
                uri = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.four_tere_sadke_tu_bhej_de_bulawa);
            } else if (strSongId.toString().equalsIgnoreCase("5")) {
                uri = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.bhor_bhai_thall_sajao);
            } else if (strSongId.toString().equalsIgnoreCase("6")) {
                uri = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.ek_din_sher_ki_sawari);
            } else if (strSongId.toString().equalsIgnoreCase("7")) {
                uri = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.maa_ke_dware);
            }
            // For ids outside "1" to "7" the uri is still null when it reaches this call.
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri);
            RingtoneManager.getRingtone(getApplicationContext(), uri);
            Toast.makeText(AartiPlayActivity.this, "Ringtone set successfully", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this, "Ringtone feature is not working", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The last argument is the tag that onButtonYesClick compares against "SET_WALLPAPER".
     */
    private void setWallpaper() {
        showCustomDialog(AartiPlayActivity.this, "Aarti Alert !",
                "Are you sure to set Wallpaper?",
                "Ok", "Cancel",
                "SET_WALLPAPER");
    }

    /**
     * Handles two tags with separate ifs. "GO_SETTING_APP" opens write-settings only when that
     * grant is missing, and "SET_WALLPAPER" sets the image chosen by strDeviId.
     */
    @Override
    public void onButtonYesClick(String from) {
        super.onButtonYesClick(from);
        if (from.equalsIgnoreCase("GO_SETTING_APP")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(getApplicationContext())) {
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())), 200);
                }
            }
        }
        if (from.equalsIgnoreCase("SET_WALLPAPER")) {
            WallpaperManager myWallpaperManager
                    = WallpaperManager.getInstance(getApplicationContext());
            try {
                // This id-to-image mapping matches SetBackgroundImage, so the wallpaper is the
                // picture shown behind this screen; both lists must change together.
                if (strDeviId.toString().equalsIgnoreCase("1")) {
                    myWallpaperManager.setResource(R.mipmap.sail_wall_one);
                } else if (strDeviId.toString().equalsIgnoreCase("2")) {
                    myWallpaperManager.setResource(R.mipmap.brhm_wall_first);
                } else if (strDeviId.toString().equalsIgnoreCase("3")) {
                    myWallpaperManager.setResource(R.mipmap.chand_wall_first);
                } else if (strDeviId.toString().equalsIgnoreCase("4")) {
                    myWallpaperManager.setResource(R.mipmap.kusma_wall_first);
                } else if (strDeviId.toString().equalsIgnoreCase("5")) {
                    myWallpaperManager.setResource(R.mipmap.scand_wall_third);
                } else if (strDeviId.toString().equalsIgnoreCase("6")) {
                    myWallpaperManager.setResource(R.mipmap.katya_wall_first);
                } else if (strDeviId.toString().equalsIgnoreCase("7")) {
                    myWallpaperManager.setResource(R.mipmap.klr_wall_first);
                } else if (strDeviId.toString().equalsIgnoreCase("8")) {
                    myWallpaperManager.setResource(R.mipmap.gauri_wall_first);
                } else {
                    // Any id other than "1" to "8", including the empty preference default, uses
                    // this image.
                    myWallpaperManager.setResource(R.mipmap.sidd_wall_first);
                }
                Toast.makeText(AartiPlayActivity.this, "Wallpaper set successfully", Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Wallpaper feature is not working", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this, "Wallpaper feature is not working", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Draws the drawable into a new ARGB_8888 bitmap at its intrinsic size. The drawable must
     * report a positive width and height, because createBitmap rejects sizes of zero or less.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, drawableId);
        // Before Android 5 the drawable is wrapped and mutated so that drawing it does not change
        // the shared cached instance.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableCompat.wrap(drawable).mutate();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;

    }

    /**
     * Infinite (slow) confetti animation with velocity settings.
     */
    protected ConfettiManager generateInfiniteAnim1() {
        // No initial burst, then an emission that never ends at a rate of 20 per second. The
        // result keeps running until confettiManager.terminate() is called.
        return getConfettiManager()
                .setNumInitialCount(0)
                .setEmissionDuration(Long.MAX_VALUE)
                .setEmissionRate(20)
                .animate();
    }

    /**
     * Each call builds a new manager and stores it in confettiManager, so a later call replaces
     * what tvAnim2's terminate will stop.
     */
    private ConfettiManager getConfettiManager() {
        // Starts from just above the screen, and emits the entire width of the screen
        ConfettiSource confettiSource = new ConfettiSource(0, -size, mRootLayout.getWidth(), -size);

        // Passing this activity as the generator makes the manager call generateConfetto for each
        // piece; pieces are drawn inside mRootLayout.
        confettiManager = new ConfettiManager(this, this, confettiSource, mRootLayout);

        // Each pair is a base value and its random spread: horizontal speed 0 plus or minus
        // velocitySlow, vertical speed velocityNormal plus or minus velocitySlow, and spin 180
        // plus or minus 90 degrees per second.
        confettiManager.setVelocityX(0, velocitySlow)
                .setVelocityY(velocityNormal, velocitySlow)
                .setRotationalVelocity(180, 90)
                .setTouchEnabled(true);

        return confettiManager;
    }

    /**
     * Provides each new confetto for the confetti generator; always the same flower bitmap.
     */
    @Override
    public Confetto generateConfetto(Random random) {


        // Every piece shares the bitmap rendered once in onCreate; the random argument is not
        // used.
        return new BitmapConfetto(bitmap);
    }

    /**
     * Infinite confetti explosion.
     */
    protected ConfettiManager generateInfiniteAnim2() {
        // infinite() keeps emitting; the returned manager is not stored, so
        // confettiManager.terminate() does not reach it.
        return getCommonConfetti().infinite();
    }

    /**
     * The explosion centre is half the width across and two fifths of the height down.
     */
    private CommonConfetti getCommonConfetti() {
        // Centers the emitter horizontally, at 2/5 of the container's height
        int x = mRootLayout.getWidth() / 2;
        // Integer division happens first: a height of 1003 gives 1003 / 5 = 200, then 400.
        int y = mRootLayout.getHeight() / 5 * 2;
        return CommonConfetti.explosion(mRootLayout, x, y, colors);
    }

    /**
     * One-shot confetti explosion.
     */
    protected ConfettiManager generateOnce() {
        // A single burst from the same centre as generateInfiniteAnim2; it needs no terminate.
        return getCommonConfetti().oneShot();
    }

    /**
     * Called from onCreate after strDeviId is read. It sets the background for ids "1" to "8" and
     * uses the last image for anything else.
     */
    private void SetBackgroundImage() {
        if (strDeviId.toString().equalsIgnoreCase("1")) {
            imageViewGod.setBackgroundResource(R.mipmap.sail_wall_one);
        } else if (strDeviId.toString().equalsIgnoreCase("2")) {
            imageViewGod.setBackgroundResource(R.mipmap.brhm_wall_first);
        } else if (strDeviId.toString().equalsIgnoreCase("3")) {
            imageViewGod.setBackgroundResource(R.mipmap.chand_wall_first);
        } else if (strDeviId.toString().equalsIgnoreCase("4")) {
            imageViewGod.setBackgroundResource(R.mipmap.kusma_wall_first);
        } else if (strDeviId.toString().equalsIgnoreCase("5")) {
            imageViewGod.setBackgroundResource(R.mipmap.scand_wall_third);
        } else if (strDeviId.toString().equalsIgnoreCase("6")) {
            imageViewGod.setBackgroundResource(R.mipmap.katya_wall_first);
        } else if (strDeviId.toString().equalsIgnoreCase("7")) {
            imageViewGod.setBackgroundResource(R.mipmap.klr_wall_first);
        } else if (strDeviId.toString().equalsIgnoreCase("8")) {
            imageViewGod.setBackgroundResource(R.mipmap.gauri_wall_first);
        } else {
            imageViewGod.setBackgroundResource(R.mipmap.sidd_wall_first);
        }
    }
}
