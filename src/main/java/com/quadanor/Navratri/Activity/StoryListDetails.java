/*
 * Shows one story's title and text, with the story chosen by the id passed in the launching
 * intent. An interstitial ad may be shown before the screen returns to the story list, and a
 * floating share button expands into three share targets. onCreate binds the views through
 * Initilazation, reads the extras, preloads the ad, fills in the text and wires every click
 * handler, while animateFAB flips isFabOpen to show or hide the share buttons. The back arrow and
 * the system back key take the same path: if an ad is loaded it is shown and navigation waits for
 * it to close, otherwise the list opens at once and this screen finishes.
 */
package com.quadanor.Navratri.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadanor.Navratri.Database.MyPreference;
import com.quadanor.Navratri.R;

import java.util.List;

public class StoryListDetails extends AppCompatActivity {

    ImageView ivBack;
    TextView tvDeviAartiName, tvAarti;
    MyPreference mPreference;
    String storyId = "", storyName = "";
    private ImageView imgBg;
    /**
     * The main share button toggles the other three, and those three take clicks only while
     * isFabOpen is true.
     */
    private FloatingActionButton fab, fabWhatsup, fabGmail, fabLinkdin;
    /**
     * Starts false, so the first tap on fab opens the menu; only animateFAB changes it.
     */
    private Boolean isFabOpen = false;
    private Animation fab_open, fab_close, rotate_forward, rotate_backward, scale_down;
    /**
     * One ad instance serves both back paths. Its listener is swapped when the ad is shown, so
     * what a close does depends on whether a back action has already happened.
     */
    private InterstitialAd mInterstitialAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_story_details);

        // Must follow setContentView, because the lookups inside it search the layout set just
        // above; the listeners below use the views it stores.
        Initilazation();

        // If the intent carries no extras, the exception is printed and storyId and storyName keep
        // their initial empty strings, so no story text is chosen below.
        try {
            storyId = getIntent().getExtras().getString("STORY_ID");
            storyName = getIntent().getExtras().getString("STORY_NAME");
        } catch (Exception e) {
            e.printStackTrace();
        }


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.instertitial));
        // Loading starts now so that an ad may be ready by the time the user leaves.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Requests a fresh ad after each close so that a later back action can show one.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // Concatenating with an empty string turns a null name into the text null instead of
        // passing null to setText.
        tvDeviAartiName.setText("" + storyName);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isLoaded is false while the ad is still loading or has failed, and in that case
                // navigation happens immediately.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // Setting a new listener after show() drops the reload listener, so closing
                    // this ad opens the list instead of requesting another ad.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent intent = new Intent(StoryListDetails.this, StoryList.class);
                            startActivity(intent);
                            // Passing zero for both the enter and exit animations makes the screen
                            // switch instant.
                            overridePendingTransition(0, 0);
                            // Finishing removes this screen from the back stack, so pressing back
                            // on the list does not return here.
                            finish();
                        }
                    });

                } else {
                    Intent intent = new Intent(StoryListDetails.this, StoryList.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        });

        // Maps the ids "0" to "20" to their story string resources. The comparison is by text, so
        // an id such as "05" or one outside this range matches no branch and this code sets no
        // story text.
        if (storyId.toString().equalsIgnoreCase("0")) {
            tvAarti.setText(getResources().getString(R.string.story_zero_details));
        } else if (storyId.toString().equalsIgnoreCase("1")) {
            tvAarti.setText(getResources().getString(R.string.story_first_details));
        } else if (storyId.toString().equalsIgnoreCase("2")) {
            tvAarti.setText(getResources().getString(R.string.story_second_details));
        } else if (storyId.toString().equalsIgnoreCase("3")) {
            tvAarti.setText(getResources().getString(R.string.story_third_details));
        } else if (storyId.toString().equalsIgnoreCase("4")) {
            tvAarti.setText(getResources().getString(R.string.story_four_details));
        } else if (storyId.toString().equalsIgnoreCase("5")) {
            tvAarti.setText(getResources().getString(R.string.story_five_details));
        } else if (storyId.toString().equalsIgnoreCase("6")) {
            tvAarti.setText(getResources().getString(R.string.story_six_details));
        } else if (storyId.toString().equalsIgnoreCase("7")) {
            tvAarti.setText(getResources().getString(R.string.story_seven_details));
        } else if (storyId.toString().equalsIgnoreCase("8")) {
            tvAarti.setText(getResources().getString(R.string.story_eight_details));
        } else if (storyId.toString().equalsIgnoreCase("9")) {
            tvAarti.setText(getResources().getString(R.string.story_nine_details));
        } else if (storyId.toString().equalsIgnoreCase("10")) {
            tvAarti.setText(getResources().getString(R.string.story_ten_details));
        } else if (storyId.toString().equalsIgnoreCase("11")) {
            tvAarti.setText(getResources().getString(R.string.story_eleven_details));
        } else if (storyId.toString().equalsIgnoreCase("12")) {
            tvAarti.setText(getResources().getString(R.string.story_twelve_details));
        } else if (storyId.toString().equalsIgnoreCase("13")) {
            tvAarti.setText(getResources().getString(R.string.story_thirteen_details));
        } else if (storyId.toString().equalsIgnoreCase("14")) {
            tvAarti.setText(getResources().getString(R.string.story_fourteen_details));
        } else if (storyId.toString().equalsIgnoreCase("15")) {
            tvAarti.setText(getResources().getString(R.string.story_fifteen_details));
        } else if (storyId.toString().equalsIgnoreCase("16")) {
            tvAarti.setText(getResources().getString(R.string.story_sixteen_details));
        } else if (storyId.toString().equalsIgnoreCase("17")) {
            tvAarti.setText(getResources().getString(R.string.story_seventeen_details));
        } else if (storyId.toString().equalsIgnoreCase("18")) {
            tvAarti.setText(getResources().getString(R.string.story_eighteen_details));
        } else if (storyId.toString().equalsIgnoreCase("19")) {
            tvAarti.setText(getResources().getString(R.string.story_nineteen_details));
        } else if (storyId.toString().equalsIgnoreCase("20")) {
            tvAarti.setText(getResources().getString(R.string.story_twenty_details));
        }

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateFAB();
            }
        });

        fabWhatsup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Targets only the package named in setPackage. If that package is absent,
                // startActivity throws ActivityNotFoundException and a toast is shown instead.
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                // The shared text is the app tag, then the title, then the short_url string
                // followed by a dash, then the story body, each on its own line. It reads the
                // views, so it shares exactly what is displayed.
                String strShareApp = "#Navratri App \n" + tvDeviAartiName.getText().toString() + "\n" + getResources().getString(R.string.short_url) + "- \n" + tvAarti.getText().toString();
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, strShareApp);

                try {
                    startActivity(whatsappIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(StoryListDetails.this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        fabGmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                // Unlike the other share, this one puts the title and link in the subject and only
                // the story body in the message text.
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "#Navratri App  \n" + tvDeviAartiName.getText().toString() + "\n" + getResources().getString(R.string.short_url));
                emailIntent.putExtra(Intent.EXTRA_TEXT, tvAarti.getText().toString());

                // Prefer the Gmail app if it is installed; the last match wins.
                ResolveInfo best = null;
                PackageManager pm = getPackageManager();

                // Lists every activity that can handle the send intent. The loop keeps the last
                // one whose package ends with .gm or whose class name contains gmail in any case.
                final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
                for (final ResolveInfo info : matches)
                    if (info.activityInfo.packageName.endsWith(".gm")
                            || info.activityInfo.name.toLowerCase().contains("gmail"))
                        best = info;
                // With no match the intent stays implicit and the system chooses the handler.
                if (best != null)
                    emailIntent.setClassName(best.activityInfo.packageName,
                            best.activityInfo.name);
                startActivity(emailIntent);
            }
        });

        fabLinkdin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tries the app's own URI scheme first; MATCH_DEFAULT_ONLY limits the check to
                // activities that would accept this implicit intent.
                Uri uri = Uri.parse("linkedin://you");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (getPackageManager().queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                    // No Linkedin app installed.
                    Uri alternativeUri = Uri.parse("http://www.linkedin.com/profile/view?id=you");
                    // Falls back to a web address for the same profile, which a browser can open.
                    intent = new Intent(Intent.ACTION_VIEW, alternativeUri);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Toggles the share menu. Closing plays fab_close on the three buttons, disables their clicks,
     * clears the dim background and restores the share icon; opening does the reverse with
     * fab_open, a dimmed background and the close icon.
     */
    public void animateFAB() {

        if (isFabOpen) {

            fabWhatsup.startAnimation(fab_close);
            fabGmail.startAnimation(fab_close);
            fabLinkdin.startAnimation(fab_close);

            // View animations only move how the buttons are drawn, so clickability is switched
            // separately to stop taps on the hidden buttons.
            fabWhatsup.setClickable(false);
            fabGmail.setClickable(false);
            fabLinkdin.setClickable(false);

            isFabOpen = false;

            // A fully transparent color removes the dim overlay.
            imgBg.setBackgroundColor(Color.parseColor("#00000000"));
            fab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_share));

        } else {

            fabWhatsup.startAnimation(fab_open);
            fabGmail.startAnimation(fab_open);
            fabLinkdin.startAnimation(fab_open);

            fabWhatsup.setClickable(true);
            fabGmail.setClickable(true);
            fabLinkdin.setClickable(true);

            isFabOpen = true;
            // An alpha of 7f darkens the backdrop to about half while the menu is open.
            imgBg.setBackgroundColor(Color.parseColor("#7f000000"));

            fab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_fab_close));
        }
    }

    /**
     * Binds every view and loads the animations. It returns null views if called before a layout
     * is set.
     */
    private void Initilazation() {

        tvAarti = findViewById(R.id.tvAarti);
        mPreference = new MyPreference(this);
        ivBack = findViewById(R.id.ivBack);
        tvDeviAartiName = findViewById(R.id.tvDeviAartiName);
        imgBg = findViewById(R.id.imgBg);
        fab = findViewById(R.id.fab);
        fabWhatsup = findViewById(R.id.fabWhatsup);
        fabGmail = findViewById(R.id.fabGmail);
        fabLinkdin = findViewById(R.id.fabLinkdin);
        // The animations are loaded once here and reused on every toggle.
        fab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
        rotate_forward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_forward);
        rotate_backward = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_backward);
    }

    /**
     * Follows the same flow as the back arrow. super.onBackPressed is never called, so the list is
     * always started explicitly rather than popped from the stack.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Intent intent = new Intent(StoryListDetails.this, StoryList.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                }
            });

        } else {
            startActivity(new Intent(this, StoryList.class));
            overridePendingTransition(0, 0);
            finish();
        }
    }
}
