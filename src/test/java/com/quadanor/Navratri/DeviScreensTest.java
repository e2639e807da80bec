/*
 * Checks each screen that DeviHomeActivity opens against the devi chosen on the launcher. Each
 * test picks a launcher row through chooseDevi, which leaves the devi in shared preferences, and
 * then starts the screen with no intent. It compares every visible non-empty text under the
 * content view, in layout order, with an expected list, so a hidden section shows up as a missing
 * label and text pair. Most tests also check that the back arrow and back key lead to the devi
 * home. The gallery tests read the wallpaper through HostWallpaperManager, which AppTest resets
 * before each test.
 */
package com.quadanor.Navratri;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.quadanor.Navratri.Activity.AartiLyricsActivity;
import com.quadanor.Navratri.Activity.DeviDhyanKavachPath;
import com.quadanor.Navratri.Activity.DeviFoodFlowerColorActivity;
import com.quadanor.Navratri.Activity.DeviHomeActivity;
import com.quadanor.Navratri.Activity.DeviMantraPrathanaStuti;
import com.quadanor.Navratri.Activity.GodGallery;
import com.quadanor.Navratri.Activity.KathaPoojaVidhi;
import com.quadanor.Navratri.Database.MyPreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The devi screens that DeviHomeActivity opens, each showing the chosen devi. */
public class DeviScreensTest extends AppTest {

    /** Chooses the devi of a launcher row and returns her saved name. */
    private String choose(int row) {
        // The started intent is unused, because the screens under test read the choice from
        // preferences.
        chooseDevi(row);
        String name = new MyPreference(app).getStringFromPreference("DEVI_NAME", "");
        // A fresh MyPreference sees only committed values, so a non-empty name shows the choice
        // was stored.
        assertTrue(name.length() > 0);
        return name;
    }

    private static List<String> screen(Activity activity) {
        return texts(activity.findViewById(android.R.id.content));
    }

    private static List<String> list(String... texts) {
        return Arrays.asList(texts);
    }

    private String s(int id) {
        return app.getString(id);
    }

    /** Taps the header's back arrow and the back key, and expects the devi home. */
    private static void assertBackGoesHome(Activity activity) {
        // The arrow must both open the devi home and finish this screen.
        activity.findViewById(R.id.ivNameBack).performClick();
        assertEquals(DeviHomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The arrow's intent has already been taken from the queue, so this read gets the one the
        // back key started.
        activity.onBackPressed();
        assertEquals(DeviHomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aartiLyricsShowTheChosenDevisAartiAndGoBackHome() {
        // Row 1 holds id 2, which sits at position 1 of the aarti id list, so its aarti is
        // description[1].
        String name = choose(1);
        AartiLyricsActivity lyrics = start(AartiLyricsActivity.class);
        String[] aartis = app.getResources().getStringArray(R.array.description);
        assertEquals(list(name + " आरती", aartis[1]), screen(lyrics));
        assertBackGoesHome(lyrics);
    }

    @Test
    public void aartiOfAnIdWithoutItsOwnBranchIsTheLast() {
        // Row 8 holds id 9, which has no place in the aarti id list, so the last aarti shows.
        String name = choose(8);
        String[] aartis = app.getResources().getStringArray(R.array.description);
        assertEquals(list(name + " आरती", aartis[aartis.length - 1]), screen(start(AartiLyricsActivity.class)));
    }

    @Test
    public void favouritesShowFlowerFoodAndColourAndGoBackHome() {
        String name = choose(0);
        DeviFoodFlowerColorActivity favourites = start(DeviFoodFlowerColorActivity.class);
        assertEquals(list(name + " का पसंदीदा फूल/भोजन/रंग",
                name + " का पसंदीदा फूल", s(R.string.sail_flower),
                name + " का पसंदीदा भोजन", s(R.string.sail_food),
                name + " का पसंदीदा रंग", s(R.string.sail_color)), screen(favourites));
        assertBackGoesHome(favourites);
    }

    @Test
    public void favouritesHideTheFlowerOfADeviWithoutOne() {
        String name = choose(8);
        // Siddhidatri's list lacks the flower label and text, because the screen hides them and
        // texts skips hidden views.
        assertEquals(list(name + " का पसंदीदा फूल/भोजन/रंग",
                name + " का पसंदीदा भोजन", s(R.string.siddatri_food),
                name + " का पसंदीदा रंग", s(R.string.siddatri_color)),
                screen(start(DeviFoodFlowerColorActivity.class)));
    }

    @Test
    public void mantraScreenShowsMantraPrayerAndStutiAndGoesBackHome() {
        String name = choose(0);
        DeviMantraPrathanaStuti mantra = start(DeviMantraPrathanaStuti.class);
        assertEquals(list(name + " का मंत्र/प्रार्थना/स्तुति",
                name + " का मंत्र", s(R.string.sail_mantra),
                name + " का प्रार्थना", s(R.string.sail_prarthna),
                name + " का स्तुति", s(R.string.sail_stuti)), screen(mantra));
        assertBackGoesHome(mantra);
    }

    @Test
    public void mantraScreenOfTheOtherDevisShowsTheMantraAlone() {
        String name = choose(1);
        // Devis other than the first get only the mantra pair, with no prayer or stuti.
        assertEquals(list(name + " का मंत्र/प्रार्थना/स्तुति", name + " का मंत्र", s(R.string.brahmcharani_mantra)),
                screen(start(DeviMantraPrathanaStuti.class)));
        name = choose(8);
        assertEquals(list(name + " का मंत्र/प्रार्थना/स्तुति", name + " का मंत्र", s(R.string.siddatri_mantra)),
                screen(start(DeviMantraPrathanaStuti.class)));
    }

    @Test
    public void dhyanScreenShowsDhyanPathAndKavachAndGoesBackHome() {
        String name = choose(0);
        DeviDhyanKavachPath dhyan = start(DeviDhyanKavachPath.class);
        assertEquals(list(name + " का ध्यान/पथ/कवच",
                name + " का ध्यान", s(R.string.sail_dhyana),
                name + " का पाठ", s(R.string.sail_stotar_path),
                name + " का कवच", s(R.string.sail_kavach)), screen(dhyan));
        assertBackGoesHome(dhyan);
    }

    @Test
    public void dhyanScreenShowsOnlyTheSectionsADeviHas() {
        // Rows 3, 7 and 8 show that a section appears only when the devi has it: dhyan alone, then
        // dhyan and path, then path and kavach.
        String name = choose(3);
        assertEquals(list(name + " का ध्यान/पथ/कवच", name + " का ध्यान", s(R.string.kushmanda_dhyana)),
                screen(start(DeviDhyanKavachPath.class)));
        name = choose(7);
        assertEquals(list(name + " का ध्यान/पथ/कवच",
                name + " का ध्यान", s(R.string.mahagauri_dhyana),
                name + " का पाठ", s(R.string.mahagauri_stotar_path)),
                screen(start(DeviDhyanKavachPath.class)));
        name = choose(8);
        assertEquals(list(name + " का ध्यान/पथ/कवच",
                name + " का पाठ", s(R.string.siddatri_stotar_path),
                name + " का कवच", s(R.string.siddatri_kavach)),
                screen(start(DeviDhyanKavachPath.class)));
    }

    @Test
    public void kathaScreenShowsPoojaVidhiPoojaAndBothStoriesAndGoesBackHome() {
        String name = choose(0);
        KathaPoojaVidhi katha = start(KathaPoojaVidhi.class);
        // The pooja label's trailing space must be kept in the expected text. The story is two
        // string resources joined by three line breaks.
        assertEquals(list(name + " कथा / पूजा विधि",
                name + " पूजा विधि", s(R.string.sail_poojavidhi),
                name + " पूजा ", s(R.string.sail_pooja),
                name + " कथा", s(R.string.sail_katha) + "\n\n\n" + s(R.string.sailpurtri_katha)), screen(katha));
        assertBackGoesHome(katha);
    }

    @Test
    public void kathaScreenHidesTheStoryOfADeviWithoutOne() {
        String name = choose(8);
        assertEquals(list(name + " कथा / पूजा विधि",
                name + " पूजा विधि", s(R.string.siddatri_poojavidhi),
                name + " पूजा ", s(R.string.siddatri_pooja)), screen(start(KathaPoojaVidhi.class)));
    }

    /** Swipes the gallery to a page and taps that page's button; returns the page the pager shows. */
    private static int setWallpaperFromPage(GodGallery gallery, int page) {
        ViewPager pager = gallery.findViewById(R.id.pager);
        // Jumping without a smooth scroll and then idling leaves the chosen page laid out at the
        // pager's scroll offset.
        pager.setCurrentItem(page, false);
        idle();
        // The pager keeps neighbouring pages as children too, so the visible page is the one whose
        // left edge equals the scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                ImageView picture = child.findViewById(R.id.imageView);
                child.findViewById(R.id.btnSetWallpaper).performClick();
                assertEquals(shadowOf(picture.getDrawable()).getCreatedFromResId(),
                        HostWallpaperManager.wallpaperResource);
                // The pager clamps a page past the end, so the returned index shows where it
                // really went.
                return pager.getCurrentItem();
            }
        }
        // Reached only if no child lines up with the scroll offset.
        throw new AssertionError("no page on screen");
    }

    @Test
    public void galleryButtonSetsItsPagesPictureAsWallpaperAndBackGoesHome() {
        String name = choose(0);
        GodGallery gallery = start(GodGallery.class);
        assertEquals(name + " Gallery", screen(gallery).get(0));
        // Page 1 is the second picture, so the wallpaper becomes sail_wall_two.
        assertEquals(1, setWallpaperFromPage(gallery, 1));
        assertEquals(R.mipmap.sail_wall_two, HostWallpaperManager.wallpaperResource);
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        assertBackGoesHome(gallery);
    }

    @Test
    public void galleryHasFourPicturesForTheFirstDeviAndThreeForTheOthers() {
        choose(0);
        // Asking for page 9 lands on the last page: index 3 of four pictures for the first devi,
        // and index 2 of three for Siddhidatri.
        assertEquals(3, setWallpaperFromPage(start(GodGallery.class), 9));
        assertEquals(R.mipmap.sail_wall_four, HostWallpaperManager.wallpaperResource);
        choose(8);
        assertEquals(2, setWallpaperFromPage(start(GodGallery.class), 9));
        assertEquals(R.mipmap.sidd_wall_third, HostWallpaperManager.wallpaperResource);
    }
}
