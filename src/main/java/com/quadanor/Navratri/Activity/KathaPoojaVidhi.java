/*
 * Shows up to three text sections for the id stored in preferences (worship method, worship and
 * story), headed by the stored name. onCreate calls Initilazation() to bind the views and create
 * MyPreference, reads DEVI_ID and DEVI_NAME, applies fonts to headings and bodies, loads an
 * interstitial and a banner, sets the section headings, and finally calls SetDaviKatha() to fill
 * the bodies and hide the third section where no story text exists. The back button and the header
 * icon both show the interstitial if it is loaded and go to DeviHomeActivity after it closes;
 * otherwise they go there at once.
 */
package com.quadanor.Navratri.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quadanor.Navratri.Database.MyPreference;
import com.quadanor.Navratri.R;
import com.quadanor.Navratri.Utill.CustomFont;

/**
 * Extends AppCompatActivity directly, unlike GodGallery, which extends BaseDialogActivity.
 */
public class KathaPoojaVidhi extends AppCompatActivity {

    TextView tvHeaderext, tvFirstHeader, tvFirstDetails, tvSecondHeader, tvSecondDetails, tvThirdHeader, tvThirdDetails;
    ImageView ivNameBack;
    CustomFont customFont;
    /**
     * Read once in onCreate; SetDaviKatha() picks its texts from it.
     */
    String strDeviId;
    MyPreference myPreference;
    String strDeviName;
    private InterstitialAd mInterstitialAd = null;
    private AdView mAdView;
    /**
     * Containers of the three sections; only their visibility changes, set in SetDaviKatha().
     */
    LinearLayout llFirst,llSecond,llThird;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vrat_katha);
        Initilazation();
        // A missing key yields the empty default, which matches no id in SetDaviKatha() and so
        // selects the final, two-section text set.
        strDeviId = myPreference.getStringFromPreference("DEVI_ID", "");
        strDeviName = myPreference.getStringFromPreference("DEVI_NAME", "");
        // With an empty stored name the header begins with the space of the literal suffix.
        tvHeaderext.setText(strDeviName + " कथा / पूजा विधि");
        tvHeaderext.setTypeface(customFont.setOpenSansSemiBold());
        tvFirstHeader.setTypeface(customFont.setOpenSansBold());
        tvSecondHeader.setTypeface(customFont.setOpenSansBold());
        tvThirdHeader.setTypeface(customFont.setOpenSansBold());
        tvFirstDetails.setTypeface(customFont.setOpenSansRegular());
        tvSecondDetails.setTypeface(customFont.setOpenSansRegular());
        tvThirdDetails.setTypeface(customFont.setOpenSansRegular());
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.instertitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Reloads after a close only until an exit path swaps in a navigating listener.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // One banner for the whole screen, loaded once here.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        ivNameBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // Replaces the reload listener, so closing the ad opens DeviHomeActivity and
                    // finishes this screen instead of loading a new ad.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent intent = new Intent(KathaPoojaVidhi.this, DeviHomeActivity.class);
                            startActivity(intent);
                            // Suppresses the transition animation for the switch to the home
                            // screen.
                            KathaPoojaVidhi.this.overridePendingTransition(0, 0);
                            KathaPoojaVidhi.this.finish();
                        }
                    });
                } else {

                    Intent intent = new Intent(KathaPoojaVidhi.this, DeviHomeActivity.class);
                    startActivity(intent);
                    KathaPoojaVidhi.this.overridePendingTransition(0, 0);
                    KathaPoojaVidhi.this.finish();

                }
            }
        });
        // All three headings are set whatever the id; for ids whose third section is hidden, the
        // third heading simply stays out of view.
        tvFirstHeader.setText(strDeviName+" पूजा विधि");
        tvSecondHeader.setText(strDeviName+" पूजा ");
        tvThirdHeader.setText(strDeviName+" कथा");
        // Has to run last, after strDeviId is read and the section views are bound in
        // Initilazation().
        SetDaviKatha();
    }


    private void Initilazation() {
        tvHeaderext = findViewById(R.id.tvHeaderext);
        ivNameBack = findViewById(R.id.ivNameBack);
        customFont = new CustomFont(this);
        llFirst = findViewById(R.id.llFirst);
        llSecond = findViewById(R.id.llSecond);
        llThird = findViewById(R.id.llThird);
        tvFirstHeader = findViewById(R.id.tvFirstHeader);
        tvFirstDetails = findViewById(R.id.tvFirstDetails);
        tvSecondHeader = findViewById(R.id.tvSecondHeader);
        tvSecondDetails = findViewById(R.id.tvSecondDetails);
        tvThirdHeader = findViewById(R.id.tvThirdHeader);
        tvThirdDetails = findViewById(R.id.tvThirdDetails);
        // Created here so the preference reads in onCreate, which come right after
        // Initilazation(), have an instance to use.
        myPreference = new MyPreference(this);
    }

    @Override
    public void onBackPressed() {
        // Same exit logic as the header icon listener in onCreate.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Intent intent = new Intent(KathaPoojaVidhi.this, DeviHomeActivity.class);
                    startActivity(intent);
                    KathaPoojaVidhi.this.overridePendingTransition(0, 0);
                    KathaPoojaVidhi.this.finish();
                }
            });
        } else {

            Intent intent = new Intent(this, DeviHomeActivity.class);
            KathaPoojaVidhi.this.startActivity(intent);
            KathaPoojaVidhi.this.overridePendingTransition(0, 0);
            KathaPoojaVidhi.this.finish();

        }
    }
    /**
     * Every branch sets all three section visibilities explicitly. Ids "1", "2", "4", "5", "6" and
     * "8" show all three sections; "3", "7" and any other value hide the third, so those cases
     * fill only two bodies.
     */
    private void SetDaviKatha() {
        if (strDeviId.toString().equalsIgnoreCase("1")) {
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            tvFirstDetails.setText(getResources().getString(R.string.sail_poojavidhi));
            tvSecondDetails.setText(getResources().getString(R.string.sail_pooja));
            // Joins two story strings with three newlines, leaving two blank lines between them in
            // the one text view.
            tvThirdDetails.setText(getResources().getString(R.string.sail_katha) + "\n\n\n" + getResources().getString(R.string.sailpurtri_katha));
        } else if (strDeviId.toString().equalsIgnoreCase("2")) {
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            tvFirstDetails.setText(getResources().getString(R.string.brahmcharani_poojavidhi));
            tvSecondDetails.setText(getResources().getString(R.string.mrahmcharani_pooja));
            tvThirdDetails.setText(getResources().getString(R.string.brahmcharani_katha));

        } else if (strDeviId.toString().equalsIgnoreCase("3")) {
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            // GONE rather than INVISIBLE, so the hidden section takes no space and the layout
            // closes up below the second section.
            llThird.setVisibility(View.GONE);
            tvFirstDetails.setText(getResources().getString(R.string.chandra_ghanta_poojavidhi));
            tvSecondDetails.setText(getResources().getString(R.string.chandra_ghanta_pooja));
        } else if (strDeviId.toString().equalsIgnoreCase("4")) {
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            tvFirstDetails.setText(getResources().getString(R.string.kushmanda_poojavidhi));
            tvSecondDetails.setText(getResources().getString(R.string.kushmanda_pooja));
            tvThirdDetails.setText(getResources().getString(R.string.kushmanda_katha));
        } else if (strDeviId.toString().equalsIgnoreCase("5")) {
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            tvFirstDetails.setText(getResources().getString(R.string.skandmata_poojavidhi));
            tvSecondDetails.setText(getResources().getString(R.string.skandmata_pooja));
            tvThirdDetails.setText(getResources().getString(R.string.skandmata_katha));
        } else if (strDeviId.toString().equalsIgnoreCase("6")) {
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            tvFirstDetails.setText(getResources().getString(R.string.katyayani_poojavidhi));
            tvSecondDetails.setText(getResources().getString(R.string.katyayani_pooja));
            tvThirdDetails.setText(getResources().getString(R.string.katyayani_katha));
        } else if (strDeviId.toString().equalsIgnoreCase("7")) {
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.GONE);
            tvFirstDetails.setText(getResources().getString(R.string.kalratri_poojavidhi));
            tvSecondDetails.setText(getResources().getString(R.string.kalratri_pooja));
        } else if (strDeviId.toString().equalsIgnoreCase("8")) {
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            tvFirstDetails.setText(getResources().getString(R.string.mahagauri_poojavidhi));
            tvSecondDetails.setText(getResources().getString(R.string.mahagauri_pooja));
            tvThirdDetails.setText(getResources().getString(R.string.mahagauri_katha));

        } else {
            // Fallback for any id outside "1" to "8", the empty default included; it shows two
            // sections and hides the third.
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.GONE);
            tvFirstDetails.setText(getResources().getString(R.string.siddatri_poojavidhi));
            tvSecondDetails.setText(getResources().getString(R.string.siddatri_pooja));
        }
    }
}
