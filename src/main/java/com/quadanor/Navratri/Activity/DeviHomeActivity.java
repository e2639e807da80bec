/*
 * Shows a menu screen for one devi: the id and name saved under DEVI_ID and DEVI_NAME in
 * MyPreference decide the tile labels and the eight tile pictures. onCreate binds the views, reads
 * both preferences, sets fonts and texts, loads the pictures through setImage, and gives each tile
 * a click handler that opens its own screen. Every navigation, back included, starts the next
 * activity with no transition animation and then finishes this one, so this screen is not kept
 * beneath it on the back stack. setImage reads deviid, so it has to run after the preference read.
 */
package com.quadanor.Navratri.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quadanor.Navratri.Database.MyPreference;
import com.quadanor.Navratri.Fragment.MainActivity;
import com.quadanor.Navratri.R;
import com.quadanor.Navratri.Utill.CustomFont;

import de.hdodenhof.circleimageview.CircleImageView;

public class DeviHomeActivity extends AppCompatActivity {

    /**
     * View fields stay null until Initilazation fills them, so every use of them in onCreate must
     * come after that call.
     */
    LinearLayout llNavratriSpecial, llAarti, llAllFavourite, llGallery, llFastFood, llKathaPoojaVidhi, llDhyanKavach, llMantraPrathna;
    TextView tvNavratriSpecial, tvAarti, tvAllFavourite, tvGallery, tvFastFood, tvKathaPoojaVidhi, tvMantraPrarthna, tvDhyanKavach;
    CustomFont customFont;
    MyPreference myPreference;
    ImageView ivBack;
    TextView tvDeviName;
    /**
     * deviid chooses the image set in setImage, and strDeviName is prefixed to most tile labels.
     * Both are read from preferences, with an empty string when nothing is stored.
     */
    String deviid, strDeviName;
    CircleImageView imgNavratriSpecial, imgAarti, imgFavourite, imgKathaPoojaVIdhi, imgMantraPrathna, imgDhyanKavach, imgFastFood, imgGallery;
    ImageView imgStory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.devi_home);
        // This call must come first because it creates myPreference and customFont and looks up
        // every view, and the lines after it use all of them.
        Initilazation();
        // With no stored id the default empty string matches none of "1" to "8", so setImage falls
        // through to its last branch.
        deviid = myPreference.getStringFromPreference("DEVI_ID", "");
        strDeviName = myPreference.getStringFromPreference("DEVI_NAME", "");
        tvNavratriSpecial.setTypeface(customFont.setOpenSansSemiBold());
        tvAarti.setTypeface(customFont.setOpenSansSemiBold());
        tvAllFavourite.setTypeface(customFont.setOpenSansSemiBold());
        tvGallery.setTypeface(customFont.setOpenSansSemiBold());
        tvFastFood.setTypeface(customFont.setOpenSansSemiBold());
        tvKathaPoojaVidhi.setTypeface(customFont.setOpenSansSemiBold());
        tvDeviName.setTypeface(customFont.setOpenSansSemiBold());
        tvMantraPrarthna.setTypeface(customFont.setOpenSansSemiBold());
        tvDhyanKavach.setTypeface(customFont.setOpenSansSemiBold());
        // An empty stored name makes the labels below start with their suffix alone, e.g. "" + "
        // आरती" gives " आरती".
        tvDeviName.setText(strDeviName);
        tvAarti.setText(strDeviName + " आरती");
        tvGallery.setText(strDeviName + " Gallery");
        tvNavratriSpecial.setText("नवरात्रि विशेष गीत");
        // Only this label comes from a string resource. The label above it is a literal, and the
        // rest add a suffix to the devi name.
        tvFastFood.setText(getResources().getString(R.string.navratri_vrat_bhujaon_text));
        tvAllFavourite.setText(strDeviName + " का पसंदीदा फूल/भोजन/रंग");
        tvMantraPrarthna.setText(strDeviName + " का मंत्र/प्रार्थना/स्तुति");
        tvDhyanKavach.setText(strDeviName + " का पथ/कवच");
        tvKathaPoojaVidhi.setText(strDeviName + " कथा / पूजा विधि");
        // imgStory is set visible here whatever its state in the layout. Like the tiles below, it
        // opens another screen.
        imgStory.setVisibility(View.VISIBLE);
        // The back icon goes through the overridden onBackPressed, so it returns to MainActivity
        // the same way the system back key does.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // deviid must already be read at this point, because setImage calls toString on it in
        // every branch test.
        setImage();
        imgStory.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DeviHomeActivity.this, StoryList.class);
                        startActivity(intent);
                        // Passing 0 for both animations turns off the enter and exit transitions,
                        // and finish then removes this screen so it is not left under StoryList.
                        overridePendingTransition(0, 0);
                        finish();
                    }
                }
        );

        // Each tile handler below follows the same steps: start the target, turn off the
        // animation, finish. Only the target class differs, and none of these intents carries
        // extras.
        llNavratriSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DeviHomeActivity.this, SongListActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        llAarti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DeviHomeActivity.this, AartiLyricsActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });
        llAllFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DeviHomeActivity.this, DeviFoodFlowerColorActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        llGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DeviHomeActivity.this, GodGallery.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        llMantraPrathna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DeviHomeActivity.this, DeviMantraPrathanaStuti.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        llDhyanKavach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DeviHomeActivity.this, DeviDhyanKavachPath.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        llFastFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This class is passed to Intent as an activity target like the others, so
                // startActivity needs it to be declared as an activity.
                Intent intent = new Intent(DeviHomeActivity.this, FastFoodFragment.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();

            }
        });
        llKathaPoojaVidhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DeviHomeActivity.this, KathaPoojaVidhi.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

    }

    /**
     * Looks up every view in devi_home and creates the font and preference helpers. If an id is
     * not in the layout, its field stays null, and the matching setTypeface, setText or listener
     * call in onCreate throws.
     */
    private void Initilazation() {
        llNavratriSpecial = findViewById(R.id.llNavratriSpecial);
        llAarti = findViewById(R.id.llAarti);
        llAllFavourite = findViewById(R.id.llAllFavourite);
        llGallery = findViewById(R.id.llGallery);
        llFastFood = findViewById(R.id.llFastFood);
        llKathaPoojaVidhi = findViewById(R.id.llKathaPoojaVidhi);
        tvNavratriSpecial = findViewById(R.id.tvNavratriSpecial);
        tvAarti = findViewById(R.id.tvAarti);
        tvAllFavourite = findViewById(R.id.tvAllFavourite);
        tvGallery = findViewById(R.id.tvGallery);
        tvFastFood = findViewById(R.id.tvFastFood);
        tvKathaPoojaVidhi = findViewById(R.id.tvKathaPoojaVidhi);
        customFont = new CustomFont(this);
        myPreference = new MyPreference(this);

        imgNavratriSpecial = findViewById(R.id.imgNavratriSpecial);
        imgAarti = findViewById(R.id.imgAarti);
        imgFavourite = findViewById(R.id.imgFavourite);
        imgGallery = findViewById(R.id.imgGallery);
        imgFastFood = findViewById(R.id.imgFastFood);
        imgKathaPoojaVIdhi = findViewById(R.id.imgKathaPoojaVIdhi);
        ivBack = findViewById(R.id.ivBack);
        tvDeviName = findViewById(R.id.tvDeviName);

        llMantraPrathna = findViewById(R.id.llMantraPrathna);
        llDhyanKavach = findViewById(R.id.llDhyanKavach);
        tvMantraPrarthna = findViewById(R.id.tvMantraPrarthna);
        tvDhyanKavach = findViewById(R.id.tvDhyanKavach);
        imgMantraPrathna = findViewById(R.id.imgMantraPrathna);
        imgDhyanKavach = findViewById(R.id.imgDhyanKavach);
        imgStory = findViewById(R.id.imgStory);


    }

    // Scales the resource image to a width of 512 px, keeping its aspect ratio
    private Bitmap scaledBitmap(int resId) {
        // decodeResource yields null when the resource cannot be decoded as a bitmap, and
        // original is read without a check. So every id passed in must name a decodable image, or
        // the next line throws.
        Bitmap original = BitmapFactory.decodeResource(getResources(), resId);

        // The target width is fixed, so smaller source images are enlarged to it and larger ones
        // are shrunk.
        int newWidth = 512;
        // The height keeps the aspect ratio. A 1024×768 source gives 768 × (512 / 1024.0) = 384.
        // Dividing as double keeps the ratio from collapsing to 0 or 1. The final cast truncates,
        // so a 1000×333 source gives 333 × 0.512 = 170.496, which becomes 170.
        int newHeight = (int) (original.getHeight() * ((double) newWidth / original.getWidth()));

        // With filter set to true the resize is smoothed rather than nearest-pixel, which matters
        // most when small sources are enlarged to 512.
        return Bitmap.createScaledBitmap(original, newWidth, newHeight, true);
    }

    private void setImage() {
        // The stored id is matched as text. toString on a String returns the same string, and
        // equalsIgnoreCase does nothing extra for digits, so this is an exact match on "1". Each
        // branch sets all eight tiles, and most cycle three images of one set in the order first,
        // second, third.
        if (deviid.toString().equalsIgnoreCase("1")) {


            // scaledBitmap decodes and scales afresh on every call, so a resource used by two tiles
            // is decoded twice. This branch does eight decodes on the UI thread.
            imgNavratriSpecial.setImageBitmap(scaledBitmap(R.mipmap.sail_wall_one));
            imgAarti.setImageBitmap(scaledBitmap(R.mipmap.sail_wall_two));
            imgFavourite.setImageBitmap(scaledBitmap(R.mipmap.sail_wall_three));
            imgKathaPoojaVIdhi.setImageBitmap(scaledBitmap(R.mipmap.sail_wall_four));

            imgMantraPrathna.setImageBitmap(scaledBitmap(R.mipmap.sail_wall_one));
            imgDhyanKavach.setImageBitmap(scaledBitmap(R.mipmap.sail_wall_two));
            imgFastFood.setImageBitmap(scaledBitmap(R.mipmap.sail_wall_three));
            imgGallery.setImageBitmap(scaledBitmap(R.mipmap.sail_wall_four));

        } else if (deviid.toString().equalsIgnoreCase("2")) {
            imgNavratriSpecial.setImageBitmap(scaledBitmap(R.mipmap.brhm_wall_first));
            imgAarti.setImageBitmap(scaledBitmap(R.mipmap.brahm_wall_two));
            imgFavourite.setImageBitmap(scaledBitmap(R.mipmap.brahm_wall_third));
            imgKathaPoojaVIdhi.setImageBitmap(scaledBitmap(R.mipmap.brhm_wall_first));

            imgMantraPrathna.setImageBitmap(scaledBitmap(R.mipmap.brahm_wall_two));
            imgDhyanKavach.setImageBitmap(scaledBitmap(R.mipmap.brahm_wall_third));
            imgFastFood.setImageBitmap(scaledBitmap(R.mipmap.brhm_wall_first));
            imgGallery.setImageBitmap(scaledBitmap(R.mipmap.brahm_wall_two));

        } else if (deviid.toString().equalsIgnoreCase("3")) {
            imgNavratriSpecial.setImageBitmap(scaledBitmap(R.mipmap.chand_wall_first));
            imgAarti.setImageBitmap(scaledBitmap(R.mipmap.chand_wall_second));
            imgFavourite.setImageBitmap(scaledBitmap(R.mipmap.chand_wall_third));
            imgKathaPoojaVIdhi.setImageBitmap(scaledBitmap(R.mipmap.chand_wall_first));

            imgMantraPrathna.setImageBitmap(scaledBitmap(R.mipmap.chand_wall_second));
            imgDhyanKavach.setImageBitmap(scaledBitmap(R.mipmap.chand_wall_third));
            imgFastFood.setImageBitmap(scaledBitmap(R.mipmap.chand_wall_first));
            imgGallery.setImageBitmap(scaledBitmap(R.mipmap.chand_wall_second));

        } else if (deviid.toString().equalsIgnoreCase("4")) {
            imgNavratriSpecial.setImageBitmap(scaledBitmap(R.mipmap.kusma_wall_first));
            imgAarti.setImageBitmap(scaledBitmap(R.mipmap.kusma_wall_second));
            imgFavourite.setImageBitmap(scaledBitmap(R.mipmap.kusma_wall_third));
            imgKathaPoojaVIdhi.setImageBitmap(scaledBitmap(R.mipmap.kusma_wall_first));

            imgMantraPrathna.setImageBitmap(scaledBitmap(R.mipmap.kusma_wall_second));
            imgDhyanKavach.setImageBitmap(scaledBitmap(R.mipmap.kusma_wall_third));
            imgFastFood.setImageBitmap(scaledBitmap(R.mipmap.kusma_wall_first));
            imgGallery.setImageBitmap(scaledBitmap(R.mipmap.kusma_wall_second));
        } else if (deviid.toString().equalsIgnoreCase("5")) {
            // This set mixes skand_ and scand_ images with sidd_wall_first, which the default
            // branch also uses for its first tile.
            imgNavratriSpecial.setImageBitmap(scaledBitmap(R.mipmap.skand_wall_first));
            imgAarti.setImageBitmap(scaledBitmap(R.mipmap.skand_wall_second));
            imgFavourite.setImageBitmap(scaledBitmap(R.mipmap.scand_wall_third));
            imgKathaPoojaVIdhi.setImageBitmap(scaledBitmap(R.mipmap.sidd_wall_first));

            imgMantraPrathna.setImageBitmap(scaledBitmap(R.mipmap.skand_wall_second));
            imgDhyanKavach.setImageBitmap(scaledBitmap(R.mipmap.scand_wall_third));
            imgFastFood.setImageBitmap(scaledBitmap(R.mipmap.sidd_wall_first));
            imgGallery.setImageBitmap(scaledBitmap(R.mipmap.skand_wall_second));
        } else if (deviid.toString().equalsIgnoreCase("6")) {
            imgNavratriSpecial.setImageBitmap(scaledBitmap(R.mipmap.katya_wall_first));
            imgAarti.setImageBitmap(scaledBitmap(R.mipmap.katya_wall_second));
            imgFavourite.setImageBitmap(scaledBitmap(R.mipmap.katya_wall_third));
            imgKathaPoojaVIdhi.setImageBitmap(scaledBitmap(R.mipmap.katya_wall_first));

            imgMantraPrathna.setImageBitmap(scaledBitmap(R.mipmap.katya_wall_second));
            imgDhyanKavach.setImageBitmap(scaledBitmap(R.mipmap.katya_wall_third));
            imgFastFood.setImageBitmap(scaledBitmap(R.mipmap.katya_wall_first));
            imgGallery.setImageBitmap(scaledBitmap(R.mipmap.katya_wall_second));
        } else if (deviid.toString().equalsIgnoreCase("7")) {
            imgNavratriSpecial.setImageBitmap(scaledBitmap(R.mipmap.klr_wall_first));
            imgAarti.setImageBitmap(scaledBitmap(R.mipmap.klr_wall_second));
            imgFavourite.setImageBitmap(scaledBitmap(R.mipmap.klr_wall_third));
            imgKathaPoojaVIdhi.setImageBitmap(scaledBitmap(R.mipmap.klr_wall_first));

            imgMantraPrathna.setImageBitmap(scaledBitmap(R.mipmap.klr_wall_second));
            imgDhyanKavach.setImageBitmap(scaledBitmap(R.mipmap.klr_wall_third));
            imgFastFood.setImageBitmap(scaledBitmap(R.mipmap.klr_wall_first));
            imgGallery.setImageBitmap(scaledBitmap(R.mipmap.klr_wall_second));
        } else if (deviid.toString().equalsIgnoreCase("8")) {
            imgNavratriSpecial.setImageBitmap(scaledBitmap(R.mipmap.gauri_wall_first));
            imgAarti.setImageBitmap(scaledBitmap(R.mipmap.gauri_wall_second));
            imgFavourite.setImageBitmap(scaledBitmap(R.mipmap.gauri_wall_third));
            imgKathaPoojaVIdhi.setImageBitmap(scaledBitmap(R.mipmap.gauri_wall_first));

            imgMantraPrathna.setImageBitmap(scaledBitmap(R.mipmap.gauri_wall_second));
            imgDhyanKavach.setImageBitmap(scaledBitmap(R.mipmap.gauri_wall_third));
            imgFastFood.setImageBitmap(scaledBitmap(R.mipmap.gauri_wall_first));
            imgGallery.setImageBitmap(scaledBitmap(R.mipmap.gauri_wall_second));
        } else {
            imgNavratriSpecial.setImageBitmap(scaledBitmap(R.mipmap.sidd_wall_first));
            imgAarti.setImageBitmap(scaledBitmap(R.mipmap.sidd_wall_second));
            imgFavourite.setImageBitmap(scaledBitmap(R.mipmap.sidd_wall_third));
            imgKathaPoojaVIdhi.setImageBitmap(scaledBitmap(R.mipmap.sidd_wall_first));

            imgMantraPrathna.setImageBitmap(scaledBitmap(R.mipmap.sidd_wall_second));
            imgDhyanKavach.setImageBitmap(scaledBitmap(R.mipmap.sidd_wall_third));
            imgFastFood.setImageBitmap(scaledBitmap(R.mipmap.sidd_wall_first));
            imgGallery.setImageBitmap(scaledBitmap(R.mipmap.sidd_wall_second));
        }


    }

    /**
     * super is not called, so the default back behaviour does not run. Whatever lies below on the
     * stack is not shown; instead MainActivity opens with no animation and this screen finishes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(DeviHomeActivity.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();

    }
}
