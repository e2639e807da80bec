/*
 * Drives the devi home screen under Robolectric, starting it from the intent that chooseDevi
 * returns. One test checks that the headings carry the chosen devi's name and that each tile, and
 * the back press, starts its own screen. The other checks that tile images are the chosen devi's
 * pictures at 512 pixels wide, by comparing one tile pixel with the first pixel of the decoded
 * resource.
 */
package com.quadanor.Navratri;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.quadanor.Navratri.Activity.AartiLyricsActivity;
import com.quadanor.Navratri.Activity.DeviDhyanKavachPath;
import com.quadanor.Navratri.Activity.DeviFoodFlowerColorActivity;
import com.quadanor.Navratri.Activity.DeviHomeActivity;
import com.quadanor.Navratri.Activity.DeviMantraPrathanaStuti;
import com.quadanor.Navratri.Activity.FastFoodFragment;
import com.quadanor.Navratri.Activity.GodGallery;
import com.quadanor.Navratri.Activity.KathaPoojaVidhi;
import com.quadanor.Navratri.Activity.SongListActivity;
import com.quadanor.Navratri.Activity.StoryList;
import com.quadanor.Navratri.Fragment.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode decodes and draws bitmaps with real pixel data, which the pixel comparisons
 * in the tile test rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTest {

    @Test
    public void homeShowsTheChosenDeviAndOpensEachScreen() {
        // Chooser index 1 gives Brahmacharini, whose name must stand alone in the name view and
        // begin the aarti and katha headings.
        DeviHomeActivity home = start(DeviHomeActivity.class, chooseDevi(1));
        assertEquals("ब्रह्मचारिणी", text(home, R.id.tvDeviName));
        assertEquals("ब्रह्मचारिणी आरती", text(home, R.id.tvAarti));
        assertEquals("ब्रह्मचारिणी कथा / पूजा विधि", text(home, R.id.tvKathaPoojaVidhi));
        // Paired by position with screens below: the tile at index i must start screens[i], so the
        // tenth, the back arrow, must lead to MainActivity.
        int[] tiles = {R.id.llNavratriSpecial, R.id.llAarti, R.id.llAllFavourite, R.id.llGallery, R.id.llFastFood,
                R.id.llKathaPoojaVidhi, R.id.llDhyanKavach, R.id.llMantraPrathna, R.id.imgStory, R.id.ivBack};
        Class<?>[] screens = {SongListActivity.class, AartiLyricsActivity.class, DeviFoodFlowerColorActivity.class,
                GodGallery.class, FastFoodFragment.class, KathaPoojaVidhi.class, DeviDhyanKavachPath.class,
                DeviMantraPrathanaStuti.class, StoryList.class, MainActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // A fresh home is started for each tile because every click finishes the home it was
            // made on, as the isFinishing check shows.
            home = start(DeviHomeActivity.class);
            home.findViewById(tiles[i]).performClick();
            // getNextStartedActivity takes the intent that this activity started, so only the
            // screen opened by this one click is compared.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertTrue(home.isFinishing());
        }
        home = start(DeviHomeActivity.class);
        // The system back press must lead to the same MainActivity as the back arrow.
        home.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tileImagesAreTheChosenDevisPicturesAt512Wide() {
        chooseDevi(1);
        Bitmap tile = tile(start(DeviHomeActivity.class), R.id.imgNavratriSpecial);
        assertEquals(512, tile.getWidth());
        // The tile's pixel at x 256, halfway across its 512 width, and y 100 must equal the
        // top-left pixel of the chosen devi's own picture.
        assertEquals(picture(R.mipmap.brhm_wall_first), tile.getPixel(256, 100));
        // The ninth devi has no branch of her own and takes the last one, as every other id does.
        chooseDevi(8);
        assertEquals(picture(R.mipmap.sidd_wall_second), tile(start(DeviHomeActivity.class), R.id.imgAarti).getPixel(256, 100));
    }

    /**
     * Reads the bitmap behind an ImageView; the casts throw if the id names another view type or
     * the drawable is not a BitmapDrawable.
     */
    private static Bitmap tile(DeviHomeActivity home, int id) {
        return ((BitmapDrawable) ((ImageView) home.findViewById(id)).getDrawable()).getBitmap();
    }

    /**
     * Decodes the resource through the app's resources and returns its top-left pixel as an ARGB
     * int, the same form getPixel gives for the tiles.
     */
    private int picture(int id) {
        return BitmapFactory.decodeResource(app.getResources(), id).getPixel(0, 0);
    }
}
