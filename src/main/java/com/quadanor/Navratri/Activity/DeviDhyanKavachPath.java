/*
 * Shows up to three text sections for one devi picked on an earlier screen, and reads that devi's
 * id and name from MyPreference under "DEVI_ID" and "DEVI_NAME". Each section is a header plus a
 * body. onCreate binds the views through Initilazation, loads a banner and an interstitial ad,
 * applies fonts and then calls setData, which picks string resources and section visibility by id.
 * The back arrow and the system back button both go to DeviHomeActivity. When an interstitial is
 * loaded they show it first and navigate only once it closes.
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

public class DeviDhyanKavachPath extends AppCompatActivity {

    /**
     * Section containers whose visibility setData sets according to the devi id.
     */
    LinearLayout llFirst,llSecond,llThird;
    ImageView ivNameBack;
    TextView tvHeaderext;
    /**
     * Read once in onCreate, and both default to "" when the preference is missing. With an empty
     * id, setData takes its final else branch, and every header starts with no name.
     */
    String strDeviId,strDeviName;
    TextView tvFirstHeader,tvFirstDetails,tvSecondHeader,tvSecondDetails,tvThirdHeader,tvThirdDetails;
    private AdView mAdView;
    /**
     * Shared by onCreate, the back arrow listener and onBackPressed. It is created only in
     * onCreate, so onBackPressed relies on onCreate having run.
     */
    private InterstitialAd mInterstitialAd=null;
    CustomFont customFont;
    MyPreference mPreference;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kavach_dhyan_path);
        // Must run before the preference reads below, because mPreference is created inside
        // Initilazation and is still null until then.
        Initilazation();
        strDeviId=mPreference.getStringFromPreference("DEVI_ID","");
        strDeviName=mPreference.getStringFromPreference("DEVI_NAME","");
        // The header joins the stored name with a fixed Hindi suffix, so an empty name leaves only
        // the suffix.
        tvHeaderext.setText(strDeviName+" का ध्यान/पथ/कवच");

        mInterstitialAd = new InterstitialAd(DeviDhyanKavachPath.this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.instertitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Loads a fresh ad after each close so a later back action can show one. A back action
        // that shows an ad swaps this listener out for a navigation listener, and no reload
        // happens after that close.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        tvFirstHeader.setTypeface(customFont.setOpenSansBold());
        tvThirdHeader.setTypeface(customFont.setOpenSansBold());
        tvSecondHeader.setTypeface(customFont.setOpenSansBold());

        tvThirdDetails.setTypeface(customFont.setOpenSansRegular());
        tvSecondDetails.setTypeface(customFont.setOpenSansRegular());
        tvFirstDetails.setTypeface(customFont.setOpenSansRegular());

        // Same flow as onBackPressed, triggered from the header's back image.
        ivNameBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Navigation waits for onAdClosed when an ad is ready. The listener set right
                // after show() replaces the reload listener from onCreate.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                    mInterstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // overridePendingTransition(0,0) removes the switch animation.
                            // finish() drops this screen, so backing out of the home screen does
                            // not come back here.
                            Intent intent=new Intent(DeviDhyanKavachPath.this,DeviHomeActivity.class);
                            startActivity(intent);
                            overridePendingTransition(0,0);
                            finish();
                        }
                    });
                }else{
                    Intent intent=new Intent(DeviDhyanKavachPath.this,DeviHomeActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0,0);
                    finish();
                }
            }
        });
        // Runs last because it needs strDeviId, strDeviName and every bound view.
        setData();
    }

    /**
     * Binds every view field and creates the preference and font helpers. Any of these fields is
     * null before this method returns.
     */
    private void Initilazation() {
        tvHeaderext=findViewById(R.id.tvHeaderext);
        ivNameBack=findViewById(R.id.ivNameBack);
        llFirst=findViewById(R.id.llFirst);
        llSecond=findViewById(R.id.llSecond);
        llThird=findViewById(R.id.llThird);
        tvFirstHeader=findViewById(R.id.tvFirstHeader);
        tvFirstDetails=findViewById(R.id.tvFirstDetails);
        tvSecondHeader=findViewById(R.id.tvSecondHeader);
        tvSecondDetails=findViewById(R.id.tvSecondDetails);
        tvThirdHeader=findViewById(R.id.tvThirdHeader);
        tvThirdDetails=findViewById(R.id.tvThirdDetails);
        mPreference=new MyPreference(this);
        customFont=new CustomFont(this);
    }

    /**
     * Replaces the default back behaviour, which would only finish this screen, with an explicit
     * start of DeviHomeActivity.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Intent intent=new Intent(DeviDhyanKavachPath.this,DeviHomeActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0,0);
                    finish();
                }
            });
        }else{
            Intent intent=new Intent(DeviDhyanKavachPath.this,DeviHomeActivity.class);
            startActivity(intent);
            overridePendingTransition(0,0);
            finish();
        }
    }

    /**
     * Picks the content by comparing the stored id, ignoring case, against "1" to "8", and any
     * other value, including "", falls to the last branch. Each branch first makes all three
     * sections visible and then hides some, so it sets every section's visibility itself. Headers
     * are filled even for sections that end up hidden.
     */
    private void setData() {

        // Id "1": all three sections are shown, with the sail resources.
        if(strDeviId.toString().equalsIgnoreCase("1"))
        {
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);

            tvFirstHeader.setText(strDeviName + " का ध्यान");
            tvFirstDetails.setText(getResources().getString(R.string.sail_dhyana));

            tvSecondHeader.setText(strDeviName + " का पाठ");
            tvSecondDetails.setText(getResources().getString(R.string.sail_stotar_path));

            tvThirdHeader.setText(strDeviName + " का कवच");
            tvThirdDetails.setText(getResources().getString(R.string.sail_kavach));


        }
        else if(strDeviId.toString().equalsIgnoreCase("2"))
        {
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);

            tvFirstHeader.setText(strDeviName + " का ध्यान");
            tvFirstDetails.setText(getResources().getString(R.string.brahmcharani_dhyana));

            tvSecondHeader.setText(strDeviName + " का पाठ");
            tvSecondDetails.setText(getResources().getString(R.string.brahmcharani_stotar_path));

            tvThirdHeader.setText(strDeviName + " का कवच");
            tvThirdDetails.setText(getResources().getString(R.string.brahmcharani_kavach));


        }
        else if(strDeviId.toString().equalsIgnoreCase("3"))
        {
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);

            // Hidden after being made visible above, so the first section ends up GONE.
            llFirst.setVisibility(View.GONE);

            tvFirstHeader.setText(strDeviName + " का ध्यान");
            tvFirstDetails.setText("");

            tvSecondHeader.setText(strDeviName + " का पाठ");
            tvSecondDetails.setText(getResources().getString(R.string.chandra_ghanta_stotar_path));

            tvThirdHeader.setText(strDeviName + " का कवच");
            tvThirdDetails.setText(getResources().getString(R.string.chandra_ghanta_kavach));

          }
        else if(strDeviId.toString().equalsIgnoreCase("4"))
        {
            // Id "4": only the first section stays visible. The texts for the other two are still
            // assigned but are not on screen.
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);

            llSecond.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);


            tvFirstHeader.setText(strDeviName + " का ध्यान");
            tvFirstDetails.setText(getResources().getString(R.string.kushmanda_dhyana));

            tvSecondHeader.setText(strDeviName + " का पाठ");
            tvSecondDetails.setText(getResources().getString(R.string.kushmanda_stotar_path));

            tvThirdHeader.setText(strDeviName + " का कवच");
            tvThirdDetails.setText(getResources().getString(R.string.kushmanda_kavach));


        }
        else if(strDeviId.toString().equalsIgnoreCase("5"))
        {
            // Ids "5", "6" and "7" follow the id "1" pattern, showing all three sections with
            // their own resources.
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);


            tvFirstHeader.setText(strDeviName + " का ध्यान");
            tvFirstDetails.setText(getResources().getString(R.string.skandmata_dhyana));

            tvSecondHeader.setText(strDeviName + " का पाठ");
            tvSecondDetails.setText(getResources().getString(R.string.skandmata_stotar_path));

            tvThirdHeader.setText(strDeviName + " का कवच");
            tvThirdDetails.setText(getResources().getString(R.string.skandmata_kavach));


        }
        else if(strDeviId.toString().equalsIgnoreCase("6"))
        {
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);


            tvFirstHeader.setText(strDeviName + " का ध्यान");
            tvFirstDetails.setText(getResources().getString(R.string.katyayani_dhyana));

            tvSecondHeader.setText(strDeviName + " का पाठ");
            tvSecondDetails.setText(getResources().getString(R.string.katyayani_stotar_path));

            tvThirdHeader.setText(strDeviName + " का कवच");
            tvThirdDetails.setText(getResources().getString(R.string.katyayani_kavach));

        }
        else if(strDeviId.toString().equalsIgnoreCase("7"))
        {
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);


            tvFirstHeader.setText(strDeviName + " का ध्यान");
            tvFirstDetails.setText(getResources().getString(R.string.kalratri_dhyana));

            tvSecondHeader.setText(strDeviName + " का पाठ");
            tvSecondDetails.setText(getResources().getString(R.string.kalratri_stotar_path));

            tvThirdHeader.setText(strDeviName + " का कवच");
            tvThirdDetails.setText(getResources().getString(R.string.kalratri_kavach));

        }
        else if(strDeviId.toString().equalsIgnoreCase("8"))
        {
            // Id "8": the third section is hidden and its body cleared, while the first two use
            // the mahagauri resources.
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);

            llThird.setVisibility(View.GONE);

            tvFirstHeader.setText(strDeviName + " का ध्यान");
            tvFirstDetails.setText(getResources().getString(R.string.mahagauri_dhyana));

            tvSecondHeader.setText(strDeviName + " का पाठ");
            tvSecondDetails.setText(getResources().getString(R.string.mahagauri_stotar_path));

            tvThirdHeader.setText(strDeviName + " का कवच");
            tvThirdDetails.setText("");

        }
        else
        {
            // Fallback for any unmatched id, for example "" or "9". It gives the same layout as id
            // "3": the first section is hidden with empty text, and the second and third bodies
            // come from the siddatri resources.
            llFirst.setVisibility(View.VISIBLE);
            llSecond.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);

            llFirst.setVisibility(View.GONE);

            tvFirstHeader.setText(strDeviName + " का ध्यान");
            tvFirstDetails.setText("");

            tvSecondHeader.setText(strDeviName + " का पाठ");
            tvSecondDetails.setText(getResources().getString(R.string.siddatri_stotar_path));

            tvThirdHeader.setText(strDeviName + " का कवच");
            tvThirdDetails.setText(getResources().getString(R.string.siddatri_kavach));

        }
    }
}
