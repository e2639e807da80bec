/*
 * Shows a chosen devi's favourite flower, food and colour, picking the texts by a devi id read
 * from shared preferences, and routes the user back to DeviHomeActivity, behind an interstitial ad
 * when one is ready. onCreate binds the views and creates the preference and font helpers through
 * Initilazation, reads the id and name, then prepares the interstitial, fonts and back button. It
 * then calls setData and finally loads a muted native ad. The back arrow and the system back key
 * share the same rule: if an ad is loaded, show it and navigate only when it closes, otherwise
 * navigate at once.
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
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.quadanor.Navratri.Database.MyPreference;
import com.quadanor.Navratri.R;
import com.quadanor.Navratri.Utill.CustomFont;

public class DeviFoodFlowerColorActivity extends AppCompatActivity {

    //local
    TextView tvHeaderext;
    ImageView ivNameBack;
    LinearLayout llFlower,llFood,llColor;
    TextView tvHeaderFLower,tvDesFlower,tvFoodHeader,tvFoodDes,tvColorHeader,tvColorDes;

    //share preference
    MyPreference mPreference;

    //custom font
    CustomFont customFont;
    /**
     * Read once in onCreate with "" as the default. The id selects the branch in setData, and the
     * name is put in front of every header text.
     */
    String strDeviId,strDeviName;

    // Ads
    NativeExpressAdView mAdView;
    VideoController mVideoController;

    /**
     * Shared by the back arrow and onBackPressed, so its listener is swapped depending on whether
     * the user is leaving.
     */
    private InterstitialAd mInterstitialAd = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain every id looked up in Initilazation plus adView, or the later
        // setters would run on null views.
        setContentView(R.layout.devi_katha_pooja_vidhi);

        // Must run before the preference reads below, because mPreference stays null until
        // Initilazation assigns it.
        Initilazation();

        strDeviId = mPreference.getStringFromPreference("DEVI_ID", "");
        strDeviName = mPreference.getStringFromPreference("DEVI_NAME", "");

        // Name plus Hindi for "favourite flower/food/colour"; with an empty stored name the header
        // begins with the Hindi text alone.
        tvHeaderext.setText(""+strDeviName+" का पसंदीदा फूल/भोजन/रंग");

        /*For Ads*/
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.instertitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Reloads after each close so that a later back press finds an ad ready. This listener
        // stays in effect only until a back action replaces it.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        //Set Fonts
        tvHeaderFLower.setTypeface(customFont.setOpenSansBold());
        tvColorHeader.setTypeface(customFont.setOpenSansBold());
        tvFoodHeader.setTypeface(customFont.setOpenSansBold());

        tvColorDes.setTypeface(customFont.setOpenSansRegular());
        tvFoodDes.setTypeface(customFont.setOpenSansRegular());
        tvDesFlower.setTypeface(customFont.setOpenSansRegular());

        ivNameBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an ad is ready, navigation is postponed to onAdClosed of a new listener, so
                // the home screen opens only after the user dismisses the ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            // A zero transition animation makes the switch instant, and finish
                            // removes this screen so back from home does not return here.
                            Intent menuIntent = new Intent(DeviFoodFlowerColorActivity.this, DeviHomeActivity.class);
                            startActivity(menuIntent);
                            overridePendingTransition(0,0);
                            finish();
                        }
                    });
                }else {
                    Intent menuIntent = new Intent(DeviFoodFlowerColorActivity.this, DeviHomeActivity.class);
                    startActivity(menuIntent);
                    overridePendingTransition(0,0);
                    finish();
                }
            }
        });

        // Runs after strDeviId and strDeviName are set, since every branch reads them.
        setData();

        // Native video ad, started muted
        mAdView = findViewById(R.id.adView);
        // Muting is set before loadAd, so the native video starts silent.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        mAdView.setVideoOptions(videoOptions);

        mVideoController = mAdView.getVideoController();
        mVideoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mVideoController.hasVideoContent();
            }
        });

        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds the three section containers and six header/description views, and creates the
     * preference and font helpers that onCreate uses right after.
     */
    private void Initilazation() {
        tvHeaderext = findViewById(R.id.tvHeaderext);
        ivNameBack = findViewById(R.id.ivNameBack);

        llFlower = findViewById(R.id.llFlower);
        llFood = findViewById(R.id.llFood);
        llColor = findViewById(R.id.llColor);

        tvHeaderFLower = findViewById(R.id.tvHeaderFLower);
        tvDesFlower = findViewById(R.id.tvDesFlower);
        tvFoodHeader = findViewById(R.id.tvFoodHeader);
        tvFoodDes = findViewById(R.id.tvFoodDes);
        tvColorHeader = findViewById(R.id.tvColorHeader);
        tvColorDes = findViewById(R.id.tvColorDes);

        mPreference = new MyPreference(this);
        customFont = new CustomFont(this);
    }

    /**
     * Does not call super; leaving is handled here the same way as the back arrow, so the screen
     * always goes to DeviHomeActivity rather than whatever is below it.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    Intent menuIntent = new Intent(DeviFoodFlowerColorActivity.this, DeviHomeActivity.class);
                    startActivity(menuIntent);
                    overridePendingTransition(0,0);
                    finish();
                }
            });
        } else {
            Intent menuIntent = new Intent(DeviFoodFlowerColorActivity.this, DeviHomeActivity.class);
            startActivity(menuIntent);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    /**
     * Fills the three sections from the id, compared case-insensitively against "1" to "8". Ids 1,
     * 7 and 8 show flower, food and colour. Ids 2 to 6 and any other value hide the flower
     * section. For example, id "3" hides the flower section and fills food and colour from the
     * chandra_ghanta strings.
     */
    private void setData() {
        // Every branch sets visibility explicitly, so no visibility from the layout carries over.
        if(strDeviId.toString().equalsIgnoreCase("1")) {
            llFlower.setVisibility(View.VISIBLE);
            llFood.setVisibility(View.VISIBLE);
            llColor.setVisibility(View.VISIBLE);

            tvHeaderFLower.setText("" + strDeviName + " का पसंदीदा फूल");
            tvDesFlower.setText(getResources().getString(R.string.sail_flower));

            tvFoodHeader.setText("" + strDeviName + " का पसंदीदा भोजन");
            tvFoodDes.setText(getResources().getString(R.string.sail_food));

            tvColorHeader.setText("" + strDeviName + " का पसंदीदा रंग");
            tvColorDes.setText(getResources().getString(R.string.sail_color));

        }else if (strDeviId.toString().equalsIgnoreCase("2")){
            llFlower.setVisibility(View.VISIBLE);
            llFood.setVisibility(View.VISIBLE);
            llColor.setVisibility(View.VISIBLE);

            llFlower.setVisibility(View.GONE);

            tvHeaderFLower.setText("" + strDeviName + " का पसंदीदा फूल");
            // The flower header and text are still filled, though hidden, so the views never keep
            // stale content.
            tvDesFlower.setText("");

            tvFoodHeader.setText("" + strDeviName + " का पसंदीदा भोजन");
            tvFoodDes.setText(getResources().getString(R.string.brahmcharani_food));

            tvColorHeader.setText("" + strDeviName + " का पसंदीदा रंग");
            tvColorDes.setText(getResources().getString(R.string.brahmcharani_color));

        }else if (strDeviId.toString().equalsIgnoreCase("3")){
            llFlower.setVisibility(View.VISIBLE);
            llFood.setVisibility(View.VISIBLE);
            llColor.setVisibility(View.VISIBLE);

            llFlower.setVisibility(View.GONE);

            tvHeaderFLower.setText("" + strDeviName + " का पसंदीदा फूल");
            tvDesFlower.setText("");

            tvFoodHeader.setText("" + strDeviName + " का पसंदीदा भोजन");
            tvFoodDes.setText(getResources().getString(R.string.chandra_ghanta_food));

            tvColorHeader.setText("" + strDeviName + " का पसंदीदा रंग");
            tvColorDes.setText(getResources().getString(R.string.chandra_ghanta_color));

        }else if (strDeviId.toString().equalsIgnoreCase("4")){
            // Same pattern as ids 2 to 6: the flower section ends up GONE, and only food and
            // colour come from resources.
            llFlower.setVisibility(View.VISIBLE);
            llFood.setVisibility(View.VISIBLE);
            llColor.setVisibility(View.VISIBLE);

            llFlower.setVisibility(View.GONE);

            tvHeaderFLower.setText("" + strDeviName + " का पसंदीदा फूल");
            tvDesFlower.setText("");

            tvFoodHeader.setText("" + strDeviName + " का पसंदीदा भोजन");
            tvFoodDes.setText(getResources().getString(R.string.kushmanda_food));

            tvColorHeader.setText("" + strDeviName + " का पसंदीदा रंग");
            tvColorDes.setText(getResources().getString(R.string.kushmanda_color));

        }else if (strDeviId.toString().equalsIgnoreCase("5")){
            llFlower.setVisibility(View.VISIBLE);
            llFood.setVisibility(View.VISIBLE);
            llColor.setVisibility(View.VISIBLE);

            llFlower.setVisibility(View.GONE);

            tvHeaderFLower.setText("" + strDeviName + " का पसंदीदा फूल");
            tvDesFlower.setText("");

            tvFoodHeader.setText("" + strDeviName + " का पसंदीदा भोजन");
            tvFoodDes.setText(getResources().getString(R.string.skandmata_food));

            tvColorHeader.setText("" + strDeviName + " का पसंदीदा रंग");
            tvColorDes.setText(getResources().getString(R.string.skandmata_color));

        }else if (strDeviId.toString().equalsIgnoreCase("6")){
            llFlower.setVisibility(View.VISIBLE);
            llFood.setVisibility(View.VISIBLE);
            llColor.setVisibility(View.VISIBLE);

            llFlower.setVisibility(View.GONE);

            tvHeaderFLower.setText("" + strDeviName + " का पसंदीदा फूल");
            tvDesFlower.setText("");

            tvFoodHeader.setText("" + strDeviName + " का पसंदीदा भोजन");
            tvFoodDes.setText(getResources().getString(R.string.katyayani_food));

            tvColorHeader.setText("" + strDeviName + " का पसंदीदा रंग");
            tvColorDes.setText(getResources().getString(R.string.katyayani_color));

        }else if (strDeviId.toString().equalsIgnoreCase("7")){
            // Like id 1, id 7 has a flower string, so all three sections stay visible.
            llFlower.setVisibility(View.VISIBLE);
            llFood.setVisibility(View.VISIBLE);
            llColor.setVisibility(View.VISIBLE);

            tvHeaderFLower.setText("" + strDeviName + " का पसंदीदा फूल");
            tvDesFlower.setText(getResources().getString(R.string.kalratri_flower));

            tvFoodHeader.setText("" + strDeviName + " का पसंदीदा भोजन");
            tvFoodDes.setText(getResources().getString(R.string.kalratri_food));

            tvColorHeader.setText("" + strDeviName + " का पसंदीदा रंग");
            tvColorDes.setText(getResources().getString(R.string.kalratri_color));

        }else if (strDeviId.toString().equalsIgnoreCase("8")){
            // Id 8 also keeps all three sections visible, each filled from the mahagauri strings.
            llFlower.setVisibility(View.VISIBLE);
            llFood.setVisibility(View.VISIBLE);
            llColor.setVisibility(View.VISIBLE);

            tvHeaderFLower.setText("" + strDeviName + " का पसंदीदा फूल");
            tvDesFlower.setText(getResources().getString(R.string.mahagauri_flower));

            tvFoodHeader.setText("" + strDeviName + " का पसंदीदा भोजन");
            tvFoodDes.setText(getResources().getString(R.string.mahagauri_food));

            tvColorHeader.setText("" + strDeviName + " का पसंदीदा रंग");
            tvColorDes.setText(getResources().getString(R.string.mahagauri_color));
            
        }else {
            // Reached for any id outside "1" to "8", including the empty default when nothing was
            // stored. Such ids get the siddatri texts with the flower section hidden.
            llFlower.setVisibility(View.VISIBLE);
            llFood.setVisibility(View.VISIBLE);
            llColor.setVisibility(View.VISIBLE);

            llFlower.setVisibility(View.GONE);

            tvHeaderFLower.setText("" + strDeviName + " का पसंदीदा फूल");
            tvDesFlower.setText("");

            tvFoodHeader.setText("" + strDeviName + " का पसंदीदा भोजन");
            tvFoodDes.setText(getResources().getString(R.string.siddatri_food));

            tvColorHeader.setText("" + strDeviName + " का पसंदीदा रंग");
            tvColorDes.setText(getResources().getString(R.string.siddatri_color));

        }

    }
}
