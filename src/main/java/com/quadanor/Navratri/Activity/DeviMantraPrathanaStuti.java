/*
 * Displays up to three titled text sections, chosen by an id and a name read through MyPreference
 * under DEVI_ID and DEVI_NAME, along with a banner ad and an interstitial ad. onCreate binds the
 * views and reads both values. It then builds the header, starts both ad loads, applies fonts and
 * wires the back icon. Last, it calls setData, which picks the string resources and section
 * visibility from the id. The back icon and the system back button both lead to DeviHomeActivity
 * and finish this screen, showing the interstitial first when one is loaded.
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

public class DeviMantraPrathanaStuti extends AppCompatActivity {

    ImageView ivNameBack;
    TextView tvHeaderext,tvFirstHeader,tvSecondHeader,tvThirdHeader,tvFirstDetails,tvSecondDetails,tvThirdDetails;
    LinearLayout llFirst,llSecond,llThird;
    /**
     * Both are set once in onCreate. setData branches on strDeviId, and strDeviName starts every
     * header.
     */
    String strDeviId,strDeviName;
    MyPreference mPreference;
    CustomFont customFont;

    private AdView mAdView;
    /**
     * Created in onCreate. Both back handlers call isLoaded on it, so they rely on onCreate having
     * run first.
     */
    private InterstitialAd mInterstitialAd = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devi_mantra_prarthna_stuti);

        // This must come first because it binds the views and creates mPreference and customFont,
        // which the following lines use.
        Initilazation();

        strDeviId = mPreference.getStringFromPreference("DEVI_ID","");
        strDeviName = mPreference.getStringFromPreference("DEVI_NAME","");

        // The header is the stored name, a space and a fixed Hindi suffix. With an empty name, the
        // header starts with a space.
        tvHeaderext.setText(strDeviName+" "+"का"+" "+"मंत्र/प्रार्थना/स्तुति");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId((getResources().getString(R.string.instertitial)));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Requests a fresh ad each time one is closed, so a later back press can find one loaded.
        // A back handler that shows an ad replaces this listener with its own.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Header views get the bold face and detail views the regular face, both supplied by
        // CustomFont.
        tvFirstHeader.setTypeface(customFont.setOpenSansBold());
        tvThirdHeader.setTypeface(customFont.setOpenSansBold());
        tvSecondHeader.setTypeface(customFont.setOpenSansBold());

        tvThirdDetails.setTypeface(customFont.setOpenSansRegular());
        tvSecondDetails.setTypeface(customFont.setOpenSansRegular());
        tvFirstDetails.setTypeface(customFont.setOpenSansRegular());
         ivNameBack.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 // When an interstitial is ready, navigation waits until the user closes it. The
                 // listener set after show replaces the reloading one from onCreate. With no ad
                 // loaded, the screen switches at once.
                 if(mInterstitialAd.isLoaded()){

                     mInterstitialAd.show();
                     mInterstitialAd.setAdListener(new AdListener(){
                         @Override
                         public void onAdClosed() {
                             super.onAdClosed();

                             Intent intent= new  Intent(DeviMantraPrathanaStuti.this, DeviHomeActivity.class);
                             startActivity(intent);
                             // Passing zero for both resources turns off the enter and exit
                             // animations for this switch.
                             overridePendingTransition(0, 0);
                             // Finishing removes this screen, so it is not left beneath
                             // DeviHomeActivity in the back stack.
                             finish();
                         }
                     });
                 }
                 else {

                     Intent intent= new  Intent(DeviMantraPrathanaStuti.this, DeviHomeActivity.class);
                     startActivity(intent);
                     overridePendingTransition(0, 0);
                     finish();
                 }
             }
         });
        // Runs last because it needs strDeviId, strDeviName and the bound views.
        setData();
    }

    /**
     * Each lookup depends on setContentView having already installed the layout, or findViewById
     * returns null.
     */
    private void Initilazation() {

        tvHeaderext = findViewById(R.id.tvHeaderext);
        ivNameBack = findViewById(R.id.ivNameBack);
        llFirst = findViewById(R.id.llFirst);
        llSecond = findViewById(R.id.llSecond);
        llThird = findViewById(R.id.llThird);
        tvFirstHeader = findViewById(R.id.tvFirstHeader);
        tvFirstDetails = findViewById(R.id.tvFirstDetails);
        tvSecondHeader = findViewById(R.id.tvSecondHeader);
        tvSecondDetails = findViewById(R.id.tvSecondDetails);
        tvThirdHeader = findViewById(R.id.tvThirdHeader);
        tvThirdDetails = findViewById(R.id.tvThirdDetails);
        mPreference = new MyPreference(this);
        customFont = new CustomFont(this);
    }
    
    /**
     * super is not called, so the default back behaviour never runs. Instead this mirrors the back
     * icon and ends in DeviHomeActivity once any shown ad has been closed.
     */
    @Override
    public void onBackPressed() {
        if(mInterstitialAd.isLoaded()){

            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                   Intent intent= new  Intent(DeviMantraPrathanaStuti.this, DeviHomeActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                }
            });
        }
        else {
            startActivity(new Intent(this,DeviHomeActivity.class));
            overridePendingTransition(0, 0);
            finish();
        }
    }

    /**
     * Picks content through an if-else chain that compares strDeviId case-insensitively. Id 1
     * shows all three sections. Ids 2 to 8 show only the first section, each with its own mantra
     * resource. Any other value, including an empty id, falls to the final branch. For example, id
     * "4" makes llSecond and llThird GONE and fills tvFirstDetails from kushmanda_mantra.
     */
    private void setData() {

        // In every branch, each section header is the stored name followed by a fixed Hindi word,
        // and each body comes from a string resource.
        if(strDeviId.toString().equalsIgnoreCase("1")){

            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);

            tvFirstHeader.setText(strDeviName+" "+"का"+" "+"मंत्र");
            tvFirstDetails.setText(getResources().getString(R.string.sail_mantra));
            tvSecondHeader.setText(strDeviName+" "+"का"+" "+"प्रार्थना");
            tvSecondDetails.setText(getResources().getString(R.string.sail_prarthna));
            tvThirdHeader.setText(strDeviName+" "+"का"+" "+"स्तुति");
            tvThirdDetails.setText(getResources().getString(R.string.sail_stuti));
        }
        else if(strDeviId.toString().equalsIgnoreCase("2")){

            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);

            // The second and third sections are hidden right after being made visible, so only the
            // first shows. Their headers are still set and their bodies are set to empty text.
            llSecond.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);

            tvFirstHeader.setText(strDeviName+" "+"का"+" "+"मंत्र");
            tvFirstDetails.setText(getResources().getString(R.string.brahmcharani_mantra));
            tvSecondHeader.setText(strDeviName+" "+"का"+" "+"प्रार्थना");
            tvSecondDetails.setText("");
            tvThirdHeader.setText(strDeviName+" "+"का"+" "+"स्तुति");
            tvThirdDetails.setText("");
        }
        else if(strDeviId.toString().equalsIgnoreCase("3")){

            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);

            llSecond.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);

            tvFirstHeader.setText(strDeviName+" "+"का"+" "+"मंत्र");
            tvFirstDetails.setText(getResources().getString(R.string.chandra_ghanta_mantra));
            tvSecondHeader.setText(strDeviName+" "+"का"+" "+"प्रार्थना");
            tvSecondDetails.setText("");
            tvThirdHeader.setText(strDeviName+" "+"का"+" "+"स्तुति");
            tvThirdDetails.setText("");
        }
        else if(strDeviId.toString().equalsIgnoreCase("4")){

            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);

            llSecond.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);

            tvFirstHeader.setText(strDeviName+" "+"का"+" "+"मंत्र");
            tvFirstDetails.setText(getResources().getString(R.string.kushmanda_mantra));
            tvSecondHeader.setText(strDeviName+" "+"का"+" "+"प्रार्थना");
            tvSecondDetails.setText("");
            tvThirdHeader.setText(strDeviName+" "+"का"+" "+"स्तुति");
            tvThirdDetails.setText("");
        }
        else if(strDeviId.toString().equalsIgnoreCase("5")){

            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);

            llSecond.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);

            tvFirstHeader.setText(strDeviName+" "+"का"+" "+"मंत्र");
            tvFirstDetails.setText(getResources().getString(R.string.skandmata_mantra));
            tvSecondHeader.setText(strDeviName+" "+"का"+" "+"प्रार्थना");
            tvSecondDetails.setText("");
            tvThirdHeader.setText(strDeviName+" "+"का"+" "+"स्तुति");
            tvThirdDetails.setText("");
        }
        else if(strDeviId.toString().equalsIgnoreCase("6")){

            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);

            llSecond.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);

            tvFirstHeader.setText(strDeviName+" "+"का"+" "+"मंत्र");
            tvFirstDetails.setText(getResources().getString(R.string.katyayani_mantra));
            tvSecondHeader.setText(strDeviName+" "+"का"+" "+"प्रार्थना");
            tvSecondDetails.setText("");
            tvThirdHeader.setText(strDeviName+" "+"का"+" "+"स्तुति");
            tvThirdDetails.setText("");
        }
        else if(strDeviId.toString().equalsIgnoreCase("7")){

            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);

            llSecond.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);

            tvFirstHeader.setText(strDeviName+" "+"का"+" "+"मंत्र");
            tvFirstDetails.setText(getResources().getString(R.string.kalratri_mantra));
            tvSecondHeader.setText(strDeviName+" "+"का"+" "+"प्रार्थना");
            tvSecondDetails.setText("");
            tvThirdHeader.setText(strDeviName+" "+"का"+" "+"स्तुति");
            tvThirdDetails.setText("");
        }
        else if(strDeviId.toString().equalsIgnoreCase("8")){

            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);

            llSecond.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);

            tvFirstHeader.setText(strDeviName+" "+"का"+" "+"मंत्र");
            tvFirstDetails.setText(getResources().getString(R.string.mahagauri_mantra));
            tvSecondHeader.setText(strDeviName+" "+"का"+" "+"प्रार्थना");
            tvSecondDetails.setText("");
            tvThirdHeader.setText(strDeviName+" "+"का"+" "+"स्तुति");
            tvThirdDetails.setText("");
        }
        else{

            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);

            llSecond.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);

            tvFirstHeader.setText(strDeviName+" "+"का"+" "+"मंत्र");
            tvFirstDetails.setText(getResources().getString(R.string.siddatri_mantra));
            tvSecondHeader.setText(strDeviName+" "+"का"+" "+"प्रार्थना");
            tvSecondDetails.setText("");
            tvThirdHeader.setText(strDeviName+" "+"का"+" "+"स्तुति");
            tvThirdDetails.setText("");
        }
    }


}
