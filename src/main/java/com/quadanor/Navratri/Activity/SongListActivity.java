/*
 * Shows seven song entries and a back image, sends the tapped song's id and visible title to
 * AartiPlayActivity, and returns to DeviHomeActivity on back. onCreate first binds every view
 * through Initilazation, then wires listeners, fonts and two ads. One interstitial is loaded up
 * front, and both back paths show it when it is ready, navigating only once it closes; otherwise
 * they navigate at once. A native express ad loads with muted video and only logs what kind of ad
 * arrived. Each navigation here disables the transition animation and finishes this activity.
 */
package com.quadanor.Navratri.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.quadanor.Navratri.R;
import com.quadanor.Navratri.Utill.CustomFont;

public class SongListActivity extends AppCompatActivity {
    private TextView tvFirstSong,tvSecondSong,tvThirdong,tvFourSong;
    CustomFont customFont;
    private TextView tvSongtext;
    private ImageView ivSongPlayBack;
    private TextView tvFiveSong;
    private TextView tvSixSong;
    private TextView tvSevenSong;
    NativeExpressAdView mAdView;
    /**
     * Tag used only by the native ad's video and load logging below.
     */
    private static String LOG_TAG = "SongListActivity.class";
    VideoController mVideoController;
    /**
     * Shared by onCreate, the back image's click handler and onBackPressed; it is created in
     * onCreate, so neither back path can run before it exists.
     */
    private InterstitialAd mInterstitialAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_list);
        // Must run right after setContentView and before anything below, because every listener,
        // text and typeface call dereferences the fields it assigns; without it they would all be
        // null.
        Initilazation();

        mInterstitialAd=new InterstitialAd(SongListActivity.this);


        mInterstitialAd.setAdUnitId(getResources().getString(R.string.instertitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Reload the interstitial once it has been closed
        mInterstitialAd.setAdListener(new AdListener() {
            // This reload-on-close listener stays active only until a back path calls
            // setAdListener, which replaces it with a navigating listener.
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });



        tvSongtext.setText("नवरात्रि विशेष गीत");
        ivSongPlayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the interstitial is ready, navigation is deferred to its onAdClosed
                // callback; if it is still loading or failed, the user leaves immediately.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener(){
                        public void onAdClosed(){
                            super.onAdClosed();
                            Intent i = new Intent(SongListActivity.this, DeviHomeActivity.class);
                            startActivity(i);
                            overridePendingTransition(0, 0);
                            finish();
                        }
                    });

                } else {
                    Intent i = new Intent(SongListActivity.this, DeviHomeActivity.class);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    finish();
                }

            }
        });
        // Only the title and the first four songs get custom typefaces; songs five to seven keep
        // whatever the layout gives them.
        tvSongtext.setTypeface(customFont.setOpenSansSemiBold());
        tvFirstSong.setTypeface(customFont.setOpenSansRegular());
        tvSecondSong.setTypeface(customFont.setOpenSansRegular());
        tvThirdong.setTypeface(customFont.setOpenSansRegular());
        tvFourSong.setTypeface(customFont.setOpenSansRegular());

        // Every song handler follows one pattern: SONG_ID is a string from "1" to "7" and
        // SONG_NAME is the view's current text. For example, tapping the third entry sends "3"
        // plus tvThirdong's text. The trailing finish() removes this list from the back stack.
        tvFirstSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SongListActivity.this, AartiPlayActivity.class);
                i.putExtra("SONG_ID", "1");
                i.putExtra("SONG_NAME", tvFirstSong.getText().toString());
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        tvSecondSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SongListActivity.this, AartiPlayActivity.class);
                i.putExtra("SONG_ID", "2");
                i.putExtra("SONG_NAME", tvSecondSong.getText().toString());
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        });
        tvThirdong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SongListActivity.this, AartiPlayActivity.class);
                i.putExtra("SONG_ID", "3");
                i.putExtra("SONG_NAME", tvThirdong.getText().toString());
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        });
        tvFourSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SongListActivity.this, AartiPlayActivity.class);
                i.putExtra("SONG_ID", "4");
                i.putExtra("SONG_NAME", tvFourSong.getText().toString());
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        // Entries five to seven repeat the same pattern with ids "5", "6" and "7".
        tvFiveSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SongListActivity.this, AartiPlayActivity.class);
                i.putExtra("SONG_ID", "5");
                i.putExtra("SONG_NAME", tvFiveSong.getText().toString());
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        tvSixSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SongListActivity.this, AartiPlayActivity.class);
                i.putExtra("SONG_ID", "6");
                i.putExtra("SONG_NAME", tvSixSong.getText().toString());
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        });
        tvSevenSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SongListActivity.this, AartiPlayActivity.class);
                i.putExtra("SONG_ID", "7");
                i.putExtra("SONG_NAME", tvSevenSong.getText().toString());
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        //Native express ad code Start
        mAdView = findViewById(R.id.adView);
        // Video creatives in the native ad start muted.
        mAdView.setVideoOptions(new VideoOptions.Builder()
                .setStartMuted(true)
                .build());
        mVideoController = mAdView.getVideoController();
        // The lifecycle callback only logs when video playback ends; nothing else reacts to it.
        mVideoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                Log.d(LOG_TAG, "Video playback is finished.");
                super.onVideoEnd();
            }
        });
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The video check affects logging only; the ad is shown the same either way.
                if (mVideoController.hasVideoContent()) {
                    Log.d(LOG_TAG, "Received an ad that contains a video asset.");
                } else {
                    Log.d(LOG_TAG, "Received an ad that does not contain a video asset.");
                }
            }
        });
        // The request is sent after the listener is attached, so onAdLoaded for this load is
        // observed.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
//Native express ad code Ended
    }

    /**
     * Looks up each view by id in activity_song_list and builds the CustomFont helper for this
     * activity; the lookups return null unless setContentView has already run.
     */
    private void Initilazation() {
        tvFirstSong=findViewById(R.id.tvFirstSong);
        tvSecondSong=findViewById(R.id.tvSecondSong);
        tvThirdong=findViewById(R.id.tvThirdong);
        tvFourSong=findViewById(R.id.tvFourSong);
        tvSongtext=findViewById(R.id.tvSongtext);
        ivSongPlayBack=findViewById(R.id.ivSongPlayBack);
        customFont = new CustomFont(SongListActivity.this);
        tvFiveSong = findViewById(R.id.tvFiveSong);
        tvSixSong = findViewById(R.id.tvSixSong);
        tvSevenSong = findViewById(R.id.tvSevenSong);
    }
    /**
     * super.onBackPressed() is not called, so the default finish is skipped; instead system back
     * follows the same ad-gated route to DeviHomeActivity as the back image.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

            mInterstitialAd.setAdListener(new AdListener(){
                public void onAdClosed(){
                    super.onAdClosed();
                    Intent i = new Intent(SongListActivity.this, DeviHomeActivity.class);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    finish();
                }
            });

        } else {
            Intent i = new Intent(SongListActivity.this, DeviHomeActivity.class);
            startActivity(i);
            overridePendingTransition(0, 0);
            finish();
        }

    }
}
