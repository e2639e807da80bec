/*
 * Shows a list of twenty-one story entries and sends the user either to a story detail screen or
 * back to the main screen. onCreate inflates the layout, binds every view through Initilazation,
 * and starts loading one interstitial ad whose first listener loads a new ad each time one is
 * closed. Each story entry, when tapped, starts StoryListDetails with a string index from "0" to
 * "20" and the entry's visible text, then finishes this activity. The back arrow and the system
 * back button take the same path: if an ad is loaded it is shown and the move to MainActivity
 * waits until it closes, otherwise the move happens at once.
 */
package com.quadanor.Navratri.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.quadanor.Navratri.Fragment.MainActivity;
import com.quadanor.Navratri.R;
import com.quadanor.Navratri.Utill.CustomFont;

/**
 * View references are kept in fields because the click listeners built in onCreate read them
 * later, for example to take the tapped entry's text when the click happens.
 */
public class StoryList extends AppCompatActivity {
    VideoController mVideoController;
    private static String LOG_TAG = "SongListActivity.class";
    /**
     * tvSongtext is the heading; the other twenty-one views are the tappable entries. Their
     * indexes come from the listeners, not from field order: tvZero sends "0", tvFirstSong sends
     * "1", and tvtwenty sends "20".
     */
    private TextView tvFirstSong,tvSecondSong,tvThirdong,tvFourSong,tvSongtext,tvZero,tvFive,tvsix,tvseven,tveight,tvNine,tvten,tveleven,tvtwelve,tvthirteen,
            tvFourteen,tvfifteen,tvsixteen,tvSeventeen,tveighteen,tvNineteen,tvtwenty;
    /**
     * Assigned in onCreate before any listener or back press can use it, so those code paths never
     * see the initial null.
     */
    private InterstitialAd mInterstitialAd = null;
    private ImageView ivSongPlayBack;
    /**
     * Created in Initilazation, which has to run before the setTypeface calls in onCreate use it.
     */
    CustomFont customFont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_list);
        // Has to come first: the setText, setTypeface and setOnClickListener calls below would
        // throw NullPointerException on unbound fields.
        Initilazation();

        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id is read from a string resource.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.instertitial));

        // Loading starts as soon as the screen opens, so the ad has time to finish before the user
        // leaves.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The reload keeps an ad ready after each close. Showing an ad on exit replaces this
        // listener with a navigating one, so from that point a close moves to MainActivity and
        // does not reload.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // The heading text is set here in code and replaces whatever text the layout gives it.
        tvSongtext.setText("नवरात्रि विशेष कहानियों");

        ivSongPlayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // isLoaded is false while the request is still running or after a failed load. In
                // that case the else branch leaves at once, so the user never waits for an ad.
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                    // Setting the listener right after show() still works, because onAdClosed
                    // fires only once the user dismisses the ad. Navigation is therefore held back
                    // until then.
                    mInterstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent myIntent = new Intent(StoryList.this, MainActivity.class);
                            startActivity(myIntent);
                            // Passing zero for both animations switches screens with no
                            // transition. Every navigation in this class does the same.
                            overridePendingTransition(0,0);
                            // finish removes this screen from the back stack, so back from
                            // MainActivity does not return here.
                            finish();
                        }
                    });
                }else {
                    Intent myIntent = new Intent(StoryList.this, MainActivity.class);
                    startActivity(myIntent);
                    overridePendingTransition(0,0);
                    finish();
                }
            }
        });

        // Only the heading and the first four entries get custom typefaces here. The remaining
        // entries keep the font the layout gives them.
        tvSongtext.setTypeface(customFont.setOpenSansSemiBold());
        tvFirstSong.setTypeface(customFont.setOpenSansRegular());
        tvSecondSong.setTypeface(customFont.setOpenSansRegular());
        tvThirdong.setTypeface(customFont.setOpenSansRegular());
        tvFourSong.setTypeface(customFont.setOpenSansRegular());

       // Every entry listener follows this pattern. STORY_ID is the fixed index and STORY_NAME is
       // the text shown on screen, so the detail screen gets both the story number and its title.
       tvZero.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
               // The index goes in as a String, so the receiver has to read it with
               // getStringExtra. A getIntExtra call would find no int and return its default.
               myIntent.putExtra("STORY_ID","0");
               myIntent.putExtra("STORY_NAME",tvZero.getText().toString());
               startActivity(myIntent);
               overridePendingTransition(0,0);
               // Finishing here means the list is not left underneath the detail screen.
               finish();
           }
       });

       // Same flow as above with index "1". tvFirstSong is the entry after tvZero, not the first
       // index.
       tvFirstSong.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
               myIntent.putExtra("STORY_ID","1");
               myIntent.putExtra("STORY_NAME",tvFirstSong.getText().toString());
               startActivity(myIntent);
               overridePendingTransition(0,0);
               finish();
           }
       });

       tvSecondSong.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
               myIntent.putExtra("STORY_ID","2");
               myIntent.putExtra("STORY_NAME",tvSecondSong.getText().toString());
               startActivity(myIntent);
               overridePendingTransition(0,0);
               finish();
           }
       });

       tvThirdong.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
               myIntent.putExtra("STORY_ID","3");
               myIntent.putExtra("STORY_NAME",tvThirdong.getText().toString());
               startActivity(myIntent);
               overridePendingTransition(0,0);
               finish();
           }
       });

        // Index "4". From the next listener on, the field names carry the numbers directly, for
        // example tvFive sends "5".
        tvFourSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
                myIntent.putExtra("STORY_ID","4");
                myIntent.putExtra("STORY_NAME",tvFourSong.getText().toString());
                startActivity(myIntent);
                overridePendingTransition(0,0);
                finish();
            }
        });

        // Index "5". It is read from tvFive's own text at click time, so any later text change on
        // the view is what gets passed.
        tvFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
                myIntent.putExtra("STORY_ID","5");
                myIntent.putExtra("STORY_NAME",tvFive.getText().toString());
                startActivity(myIntent);
                overridePendingTransition(0,0);
                finish();
            }
        });

        tvsix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
                myIntent.putExtra("STORY_ID","6");
                myIntent.putExtra("STORY_NAME",tvsix.getText().toString());
                startActivity(myIntent);
                overridePendingTransition(0,0);
                finish();
            }
        });

        tvseven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
                myIntent.putExtra("STORY_ID","7");
                myIntent.putExtra("STORY_NAME",tvseven.getText().toString());
                startActivity(myIntent);
                overridePendingTransition(0,0);
                finish();
            }
        });

        tveight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
                myIntent.putExtra("STORY_ID","8");
                myIntent.putExtra("STORY_NAME",tveight.getText().toString());
                startActivity(myIntent);
                overridePendingTransition(0,0);
                finish();
            }
        });

        tvNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
                myIntent.putExtra("STORY_ID","9");
                myIntent.putExtra("STORY_NAME",tvNine.getText().toString());
                startActivity(myIntent);
                overridePendingTransition(0,0);
                finish();
            }
        });

        // From here the indexes are two-character strings such as "10". A receiver that parses
        // them must handle more than one digit.
        tvten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
                myIntent.putExtra("STORY_ID","10");
                myIntent.putExtra("STORY_NAME",tvten.getText().toString());
                startActivity(myIntent);
                overridePendingTransition(0,0);
                finish();
            }
        });

        tveleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
                myIntent.putExtra("STORY_ID","11");
                myIntent.putExtra("STORY_NAME",tveleven.getText().toString());
                startActivity(myIntent);
                overridePendingTransition(0,0);
                finish();
            }
        });

        tvtwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
                myIntent.putExtra("STORY_ID","12");
                myIntent.putExtra("STORY_NAME",tvtwelve.getText().toString());
                startActivity(myIntent);
                overridePendingTransition(0,0);
                finish();
            }
        });

        tvthirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
                myIntent.putExtra("STORY_ID","13");
                myIntent.putExtra("STORY_NAME",tvthirteen.getText().toString());
                startActivity(myIntent);
                overridePendingTransition(0,0);
                finish();
            }
        });

        tvFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
                myIntent.putExtra("STORY_ID","14");
                myIntent.putExtra("STORY_NAME",tvFourteen.getText().toString());
                startActivity(myIntent);
                overridePendingTransition(0,0);
                finish();
            }
        });

        // Index "15"; the same start, putExtra and finish order as the other entries.
        tvfifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
                myIntent.putExtra("STORY_ID","15");
                myIntent.putExtra("STORY_NAME",tvfifteen.getText().toString());
                startActivity(myIntent);
                overridePendingTransition(0,0);
                finish();
            }
        });

        tvsixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
                myIntent.putExtra("STORY_ID","16");
                myIntent.putExtra("STORY_NAME",tvsixteen.getText().toString());
                startActivity(myIntent);
                overridePendingTransition(0,0);
                finish();
            }
        });

        tvSeventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
                myIntent.putExtra("STORY_ID","17");
                myIntent.putExtra("STORY_NAME",tvSeventeen.getText().toString());
                startActivity(myIntent);
                overridePendingTransition(0,0);
                finish();
            }
        });

        tveighteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
                myIntent.putExtra("STORY_ID","18");
                myIntent.putExtra("STORY_NAME",tveighteen.getText().toString());
                startActivity(myIntent);
                overridePendingTransition(0,0);
                finish();
            }
        });

        tvNineteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
                myIntent.putExtra("STORY_ID","19");
                myIntent.putExtra("STORY_NAME",tvNineteen.getText().toString());
                startActivity(myIntent);
                overridePendingTransition(0,0);
                finish();
            }
        });

        // The last entry. Together with tvZero this gives twenty-one indexes, "0" through "20".
        tvtwenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(StoryList.this, StoryListDetails.class);
                myIntent.putExtra("STORY_ID","20");
                myIntent.putExtra("STORY_NAME",tvtwenty.getText().toString());
                startActivity(myIntent);
                overridePendingTransition(0,0);
                finish();
            }
        });

    }

    /**
     * Binds every field used in onCreate. Each id must exist in activity_story_list, or
     * findViewById returns null and the later calls on that view throw.
     */
    private void Initilazation(){
        tvFirstSong = findViewById(R.id.tvFirstSong);
        tvSecondSong = findViewById(R.id.tvSecondSong);
        tvThirdong = findViewById(R.id.tvThirdong);
        tvFourSong = findViewById(R.id.tvFourSong);
        tvSongtext = findViewById(R.id.tvSongtext);
        ivSongPlayBack = findViewById(R.id.ivSongPlayBack);
        // Built with this activity as context, before onCreate asks it for typefaces.
        customFont = new CustomFont(StoryList.this);

        tvFive = findViewById(R.id.tvFive);
        tvsix = findViewById(R.id.tvsix);
        tvseven = findViewById(R.id.tvseven);
        tveight = findViewById(R.id.tveight);
        // Bound out of sequence. The order does not matter, because every lookup finishes before
        // onCreate uses any field.
        tvZero = findViewById(R.id.tvZero);
        tvNine = findViewById(R.id.tvNine);
        tvten = findViewById(R.id.tvten);
        tveleven = findViewById(R.id.tveleven);
        tvtwelve = findViewById(R.id.tvtwelve);
        tvthirteen = findViewById(R.id.tvthirteen);
        tvFourteen = findViewById(R.id.tvFourteen);
        tvfifteen = findViewById(R.id.tvfifteen);
        tvsixteen = findViewById(R.id.tvsixteen);
        tvSeventeen = findViewById(R.id.tvSeventeen);
        tveighteen = findViewById(R.id.tveighteen);
        tvNineteen = findViewById(R.id.tvNineteen);
        tvtwenty = findViewById(R.id.tvtwenty);

    }

    /**
     * Replaces the default back behaviour: super.onBackPressed is never called, so this screen
     * closes only through the explicit finish calls below. The flow is the same as the back-arrow
     * listener.
     */
    @Override
    public void onBackPressed() {
        // When no ad is ready, the else branch leaves at once with no delay.
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            // As on the back arrow, this replaces the reload listener, so closing the ad starts
            // MainActivity and finishes this screen.
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Intent myIntent = new Intent(StoryList.this, MainActivity.class);
                    startActivity(myIntent);
                    overridePendingTransition(0,0);
                    finish();
                }
            });
        }else {
            // Also reached when the ad failed to load, because isLoaded stays false in that case.
            Intent myIntent = new Intent(StoryList.this, MainActivity.class);
            startActivity(myIntent);
            overridePendingTransition(0,0);
            finish();
        }

    }

}
