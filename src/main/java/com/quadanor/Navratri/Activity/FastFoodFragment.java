/*
 * Shows three entries in an expandable list, each opening to one child that carries two string
 * resources joined by the marker "@#", together with a native video ad and an interstitial.
 * onCreate binds the header views, starts the interstitial and wires the back icon. It then builds
 * the list data, attaches an ExpandableListAdapter and registers listeners that keep one group
 * open at a time and toggle the ad as groups open and close. The back icon and system back both go
 * to DeviHomeActivity, after the interstitial when one is loaded.
 */
package com.quadanor.Navratri.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.quadanor.Navratri.Adapter.ExpandableListAdapter;
import com.quadanor.Navratri.R;
import com.quadanor.Navratri.Utill.CustomFont;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FastFoodFragment extends AppCompatActivity {

    ImageView ivNameBack;
    TextView  tvHeaderext;
    CustomFont customFont;

    /**
     * listDataHeader holds the group titles in display order, and listDataChild maps each title to
     * its children. Titles must be distinct, or a later put overwrites the children of an earlier
     * group.
     */
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    /**
     * Position of the most recently opened group, or -1 before any group has opened. It is not
     * reset when a group collapses.
     */
    private int lastExpandedPosition = -1;

    NativeExpressAdView mAdView;
    VideoController mVideoController;
    private InterstitialAd mInterstitialAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);

        Initilazation();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId((getResources().getString(R.string.instertitial)));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Reloads after each close so another ad can be ready. This listener is replaced by a
        // navigating one whenever a back path shows an ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        tvHeaderext.setText(getResources().getString(R.string.navratri_vrat_bhujaon_text));
        tvHeaderext.setTypeface(customFont.setOpenSansSemiBold());

        ivNameBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mInterstitialAd.isLoaded()){

                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            Intent intent= new  Intent(FastFoodFragment.this, DeviHomeActivity.class);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                            finish();
                        }
                    });
                }
                else {

                    Intent intent= new  Intent(FastFoodFragment.this, DeviHomeActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        });

        // prepareListData must fill both collections before the adapter is built from them.
        expListView = findViewById(R.id.lvExp);
        prepareListData();
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
        expListView.setAdapter(listAdapter);
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses the previously opened group so at most one stays open. For example,
                // opening group 0 and then group 2 collapses 0 and sets lastExpandedPosition to 2.
                // Reopening the same group after closing it skips the collapse, because the
                // positions match.
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    expListView.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });

        mAdView = findViewById(R.id.adView);
        // Video ads in this view start without sound.
        mAdView.setVideoOptions(new VideoOptions.Builder()
                .setStartMuted(true)
                .build());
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
                // Check if the video controller for the ad has a video content.
                mVideoController.hasVideoContent();
            }
        });
        // The ad loads once here and is loaded again whenever an open group is clicked closed.
        mAdView.loadAd(new AdRequest.Builder().build());

        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {

                // This runs before the list toggles the group, so the check sees the state before
                // the click. An expanded group is about to collapse, which resumes, reloads and
                // shows the ad. A collapsed group is about to open, which pauses and hides the ad.
                if(parent.isGroupExpanded(groupPosition)) {

                    mAdView.resume();
                    mAdView.loadAd(new AdRequest.Builder().build());

                    mAdView.setVisibility(View.VISIBLE);
                }
                else
                {
                    mAdView.pause();
                    mAdView.setVisibility(View.GONE);
                }
                // Returning false lets the list carry out its usual expand or collapse after this
                // handler.
                return false;
            }

        });
    }

    /**
     * Builds three groups from string resources. Each group gets a list with one entry: the first
     * resource, the marker "@#", then the second resource, so the two texts reach the adapter as a
     * single string.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        listDataHeader.add(getApplicationContext().getString(R.string.navratri_vrat_bhojan_one));
        listDataHeader.add(getApplicationContext().getString(R.string.navratri_vrat_bhojan_two));
        listDataHeader.add(getApplicationContext().getString(R.string.navratri_vrat_bhojan_three));

        List<String> firstDish = new ArrayList<String>();
        firstDish.add(getApplicationContext().getString(R.string.navratri_vrat_bhojan_one_samangri)+"@#"+
                getApplicationContext().getString(R.string.navratri_vrat_bhojan_one_howto_make));

        List<String> secondDish = new ArrayList<String>();
        secondDish.add(getApplicationContext().getString(R.string.navratri_vrat_bhojan_two_samagri)+"@#"+
                getApplicationContext().getString(R.string.navratri_vrat_bhojan_two_howto_make));

        List<String> thirdDish = new ArrayList<String>();
        thirdDish.add(getApplicationContext().getString(R.string.navratri_vrat_bhojan_three_samangri)+"@#"+
                getApplicationContext().getString(R.string.navratri_vrat_bhojan_three_how_to_make));

        // The keys are the titles just added, so each child list is found by its group title.
        listDataChild.put(listDataHeader.get(0), firstDish);
        listDataChild.put(listDataHeader.get(1), secondDish);
        listDataChild.put(listDataHeader.get(2), thirdDish);

    }

    /**
     * Only the header, the back icon and the font helper are set up here. The list and ad views
     * are looked up later in onCreate.
     */
    private void Initilazation() {

        tvHeaderext = findViewById(R.id.tvHeaderext);
        ivNameBack = findViewById(R.id.ivNameBack);
        customFont = new CustomFont(this);
    }


    /**
     * Does not call super. Both branches lead to DeviHomeActivity and finish this screen, waiting
     * for the interstitial to close when one is loaded.
     */
    @Override
    public void onBackPressed() {
        if(mInterstitialAd.isLoaded()){

            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    Intent intent= new  Intent(FastFoodFragment.this, DeviHomeActivity.class);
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

}
