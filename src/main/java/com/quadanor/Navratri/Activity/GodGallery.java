/*
 * Shows a swipeable set of images picked by an id stored in preferences, with a button on every
 * page that applies the shown image as the device wallpaper. onCreate first binds views and
 * helpers through Initilazation(), then reads the id and name from MyPreference, fills mResources
 * through setImageResources(), and only at the end attaches the inner pager adapter, which reads
 * mResources for the page count and for each page's image. An interstitial is loaded up front;
 * leaving by the back button or the header icon shows it if ready and opens DeviHomeActivity once
 * it closes, otherwise opens that screen at once.
 */
package com.quadanor.Navratri.Activity;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quadanor.Navratri.Database.MyPreference;
import com.quadanor.Navratri.R;
import com.quadanor.Navratri.Utill.CustomFont;

import java.io.IOException;

public class GodGallery extends BaseDialogActivity {

    CustomPagerAdapter mCustomPagerAdapter;
    ViewPager mViewPager;
    String deviId,strDeviName;
    MyPreference mPreference;
    CustomFont customFont;
    TextView tvHeaderext;
    ImageView ivNameBack;
    /**
     * Reassigned in instantiateItem for every page built, so it ends up holding only the banner of
     * the most recently created page.
     */
    private AdView mAdView;
   /**
    * Built once in onCreate and shared by every page's banner; it is set before setAdapter(), so
    * pages never see it null.
    */
   AdRequest adRequest;
    private InterstitialAd mInterstitialAd = null;
    /**
     * Drawable ids of the current image set, four entries for id "1" and three otherwise; null
     * until setImageResources() runs.
     */
    int[] mResources;
    int pos;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_pager);
        Initilazation();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.instertitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // This listener only reloads after a close; both exit paths later replace it with one that
        // navigates away instead.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        try {

            // A missing key yields the default, which matches no id in setImageResources() and so
            // selects the final image set.
            deviId = mPreference.getStringFromPreference("DEVI_ID", "");
            strDeviName = mPreference.getStringFromPreference("DEVI_NAME", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setImageResources() has to run before the adapter is attached, because getCount() reads
        // mResources.length and mResources stays null until this call.
        setImageResources();

        adRequest=new AdRequest.Builder().build();
        tvHeaderext.setTypeface(customFont.setOpenSansSemiBold());
        tvHeaderext.setText(strDeviName+" Gallery");
        // Same exit logic as onBackPressed(), so the header icon and the system back button behave
        // alike.
        ivNameBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // Set after show() and replacing the reload listener, so closing the ad leads
                    // to DeviHomeActivity and this activity finishes instead of loading another
                    // ad.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent intent = new Intent(GodGallery.this, DeviHomeActivity.class);
                            startActivity(intent);
                            // Called right after startActivity() so the switch to the home screen
                            // has no animation.
                            GodGallery.this.overridePendingTransition(0, 0);
                            GodGallery.this.finish();
                        }
                    });
                } else {

                    Intent intent = new Intent(GodGallery.this, DeviHomeActivity.class);
                    startActivity(intent);
                    GodGallery.this.overridePendingTransition(0, 0);
                    GodGallery.this.finish();

                }

            }
        });



        mViewPager.setAdapter(mCustomPagerAdapter);
    }

    private void Initilazation() {

        // Creating the adapter while mResources is still null is fine, because it reads the array
        // only once the pager asks for its count.
        mCustomPagerAdapter = new CustomPagerAdapter(this);
        mViewPager = findViewById(R.id.pager);
        tvHeaderext = findViewById(R.id.tvHeaderext);
        ivNameBack = findViewById(R.id.ivNameBack);
        customFont=new CustomFont(this);
        // Must exist before onCreate reads DEVI_ID and DEVI_NAME, which is why Initilazation() is
        // called first.
        mPreference=new MyPreference(this);
    }

    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Intent intent = new Intent(GodGallery.this, DeviHomeActivity.class);
                    startActivity(intent);
                    GodGallery.this.overridePendingTransition(0, 0);
                    GodGallery.this.finish();
                }
            });
        } else {

            Intent intent = new Intent(this, DeviHomeActivity.class);
            GodGallery.this.startActivity(intent);
            GodGallery.this.overridePendingTransition(0, 0);
            GodGallery.this.finish();

        }
    }
    /**
     * Maps deviId to a fixed image set: "1" gives four images, "2" through "8" give three each,
     * and any other value falls to the last branch. Ignoring case changes nothing for these digit
     * strings.
     */
    private void setImageResources() {
        if (deviId.toString().equalsIgnoreCase("1")) {

            mResources = new int[]{
                    (R.mipmap.sail_wall_one),
                    (R.mipmap.sail_wall_two),
                    (R.mipmap.sail_wall_three),
                    (R.mipmap.sail_wall_four)
            };
        } else if (deviId.toString().equalsIgnoreCase("2")) {
            mResources = new int[]{
                    (R.mipmap.brhm_wall_first),
                    (R.mipmap.brahm_wall_two),
                    (R.mipmap.brahm_wall_third)
            };

        } else if (deviId.toString().equalsIgnoreCase("3")) {
            mResources = new int[]{
                    (R.mipmap.chand_wall_first),
                    (R.mipmap.chand_wall_second),
                    (R.mipmap.chand_wall_third)
            };

        } else if (deviId.toString().equalsIgnoreCase("4")) {
            mResources = new int[]{
                    (R.mipmap.kusma_wall_first),
                    (R.mipmap.kusma_wall_second),
                    (R.mipmap.kusma_wall_third)
            };
        } else if (deviId.toString().equalsIgnoreCase("5")) {
            mResources = new int[]{
                    (R.mipmap.skand_wall_first),
                    (R.mipmap.skand_wall_second),
                    (R.mipmap.scand_wall_third)
            };
        } else if (deviId.toString().equalsIgnoreCase("6")) {
            mResources = new int[]{
                    (R.mipmap.katya_wall_first),
                    (R.mipmap.katya_wall_second),
                    (R.mipmap.katya_wall_third)
            };
        } else if (deviId.toString().equalsIgnoreCase("7")) {
            mResources = new int[]{
                    (R.mipmap.klr_wall_first),
                    (R.mipmap.klr_wall_second),
                    (R.mipmap.klr_wall_third)
            };
        } else if (deviId.toString().equalsIgnoreCase("8")) {
            mResources = new int[]{
                    (R.mipmap.gauri_wall_first),
                    (R.mipmap.gauri_wall_second),
                    (R.mipmap.gauri_wall_third)
            };

        } else {
            mResources = new int[]{
                    (R.mipmap.sidd_wall_first),
                    (R.mipmap.sidd_wall_second),
                    (R.mipmap.sidd_wall_third)
            };
        }
    }
    /**
     * Inner (non-static) so it reads mResources, customFont and adRequest straight from the
     * activity.
     */
    class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;

        public CustomPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // For example, id "1" yields 4 pages and id "5" yields 3.
            return mResources.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated root view itself, and this check and
            // destroyItem cast it to LinearLayout, so the root of adapter_list_pager has to be a
            // LinearLayout.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Not attached on inflate; the pager needs the view added explicitly through addView()
            // further down.
            View itemView = mLayoutInflater.inflate(R.layout.adapter_list_pager, container, false);

            ImageView imageView = itemView.findViewById(R.id.imageView);
            Button btnSetWallpaper = itemView.findViewById(R.id.btnSetWallpaper);
            btnSetWallpaper.setTypeface(customFont.setOpenSansSemiBold());
            imageView.setImageResource(mResources[position]);

            // Every page has its own banner and loads an ad into it with the shared request.
            mAdView = itemView.findViewById(R.id.adView);
            mAdView.loadAd(adRequest);

            // position is final and captured here, so the button applies the image of the page it
            // was built for rather than whichever page is selected later.
            btnSetWallpaper.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {

                    WallpaperManager wpm=WallpaperManager.getInstance(getApplicationContext());
                    try{
                        System.out.println("ppp3  "+pos);
                        // Decodes the raw drawable and sets it as wallpaper; a decode or write
                        // problem comes back as an IOException.
                        wpm.setResource(mResources[position]);
                        // The success toast shows only when setResource() returns; a failure
                        // shows its own toast.
                        Toast.makeText(GodGallery.this, "Wallpaper set successfully", Toast.LENGTH_LONG).show();

                    }
                    catch(IOException e){
                        e.printStackTrace();
                        Toast.makeText(GodGallery.this, "Wallpaper feature is not working", Toast.LENGTH_LONG).show();
                    }
                    catch (Exception e){
                        // Any other exception, such as a SecurityException when the wallpaper
                        // permission is absent, shows the same toast but prints no stack trace.
                        Toast.makeText(GodGallery.this, "Wallpaper feature is not working", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // The view must be in the container before it is returned so the pager can display it;
            // destroyItem removes it again.
            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view returned by instantiateItem for this position.
            container.removeView((LinearLayout) object);
        }
    }

}
