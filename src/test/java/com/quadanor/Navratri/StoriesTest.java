/*
 * Covers text screens reached from a devi's home. These are the fast-food list of three dishes in
 * an ExpandableListView that keeps one dish open at a time, the list of 21 story titles, and a
 * story's details. The details screen's share button and its three targets are also covered. Share
 * targets are checked by registering resolvers with the shadow package manager, so each test sees
 * what the screen starts before and after a given app is registered. Back presses are checked
 * through the activity each screen starts.
 */
package com.quadanor.Navratri;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.quadanor.Navratri.Activity.DeviHomeActivity;
import com.quadanor.Navratri.Activity.FastFoodFragment;
import com.quadanor.Navratri.Activity.StoryList;
import com.quadanor.Navratri.Activity.StoryListDetails;
import com.quadanor.Navratri.Fragment.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoriesTest extends AppTest {

    @Test
    public void fastFoodShowsEachDishSplitIntoIngredientsAndMethod() {
        // Devi index 0 is chosen so that home has a devi to show before its fast-food tile is
        // clicked.
        DeviHomeActivity home = start(DeviHomeActivity.class, chooseDevi(0));
        home.findViewById(R.id.llFastFood).performClick();
        // The food screen is started from the intent that home sent, so any extras home adds reach
        // it.
        FastFoodFragment food = start(FastFoodFragment.class, shadowOf(home).getNextStartedActivity());
        assertEquals(app.getString(R.string.navratri_vrat_bhujaon_text), text(food, R.id.tvHeaderext));
        ExpandableListView list = food.findViewById(R.id.lvExp);
        // Three dishes, each a group whose expanded child row is checked below.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        int[][] dishes = {
                {R.string.navratri_vrat_bhojan_one, R.string.navratri_vrat_bhojan_one_samangri, R.string.navratri_vrat_bhojan_one_howto_make},
                {R.string.navratri_vrat_bhojan_two, R.string.navratri_vrat_bhojan_two_samagri, R.string.navratri_vrat_bhojan_two_howto_make},
                {R.string.navratri_vrat_bhojan_three, R.string.navratri_vrat_bhojan_three_samangri, R.string.navratri_vrat_bhojan_three_how_to_make}};
        for (int g = 0; g < 3; g++) {
            // tap returns the dish's flat position after the tap; subtracting the first visible
            // position turns it into an index among the laid-out children.
            int row = tap(list, g) - list.getFirstVisiblePosition();
            assertEquals(app.getString(dishes[g][0]), texts(list.getChildAt(row)).get(0));
            // The expanded content sits in the row right after its title and reads as four texts:
            // ingredients heading, ingredients, method heading, method.
            View child = list.getChildAt(row + 1);
            assertEquals("[सामग्री :-, " + app.getString(dishes[g][1]) + ", बनाने की विधि :-, "
                    + app.getString(dishes[g][2]) + "]", texts(child).toString());
        }
        // Back from the food screen must start the devi home, not MainActivity.
        food.onBackPressed();
        assertEquals(DeviHomeActivity.class.getName(), shadowOf(food).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openingADishClosesTheOneOpenBefore() {
        // Started without an intent, so only the list's own behaviour is exercised.
        ExpandableListView list = start(FastFoodFragment.class).findViewById(R.id.lvExp);
        // Opening 0, 1, 2 and then 0 again checks that each opening leaves exactly that group
        // expanded and every other one closed.
        for (int g : new int[] {0, 1, 2, 0}) {
            tap(list, g);
            for (int other = 0; other < 3; other++) {
                // The message names the open group and the group checked, so a failure shows which
                // pair was wrong.
                assertEquals("open " + g + ", group " + other, other == g, list.isGroupExpanded(other));
            }
        }
        // A tap on the only open group closes it, leaving none open.
        tap(list, 0);
        assertFalse(list.isGroupExpanded(0));
    }

    /** Taps a dish title and returns the list row where it then stands. */
    private static int tap(ExpandableListView list, int group) {
        // The packed position names the group whatever is open; the flat position computed from it
        // changes as groups above it open or close.
        long packed = ExpandableListView.getPackedPositionForGroup(group);
        int row = list.getFlatListPosition(packed);
        // The click goes through the list's item-click path with the group's current view, its
        // flat position and the group number as id.
        list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, group);
        idle();
        // Recomputed because opening one dish closes another. With group 0 open over one child
        // row, group 1 stands at flat 2 before the tap and at flat 1 after it.
        return list.getFlatListPosition(packed);
    }

    @Test
    public void storyListOpensEachTitleAsItsStory() {
        DeviHomeActivity home = start(DeviHomeActivity.class, chooseDevi(0));
        home.findViewById(R.id.imgStory).performClick();
        StoryList stories = start(StoryList.class, shadowOf(home).getNextStartedActivity());
        // The titles are found as the siblings of the first title, tvZero, inside its parent.
        ViewGroup titles = (ViewGroup) stories.findViewById(R.id.tvZero).getParent();
        assertEquals(21, texts(titles).size());
        // Each of the 21 title clicks must start the details screen with STORY_ID as the title's
        // index in text, e.g. "5" for the sixth, and STORY_NAME as its text.
        for (int i = 0; i < 21; i++) {
            titles.getChildAt(i).performClick();
            Intent opened = shadowOf(stories).getNextStartedActivity();
            assertEquals(StoryListDetails.class.getName(), opened.getComponent().getClassName());
            assertEquals(String.valueOf(i), opened.getStringExtra("STORY_ID"));
            assertEquals(texts(titles).get(i), opened.getStringExtra("STORY_NAME"));
        }
        // The list finishes on a title click, so a fresh one is started to check that back leads
        // to MainActivity.
        assertTrue(stories.isFinishing());
        stories = start(StoryList.class);
        stories.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(stories).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storyDetailsShowTheChosenStory() {
        StoryList stories = start(StoryList.class);
        // tvFive pairs with story_five_details: the details screen takes its heading from the
        // clicked title and its body from that string.
        TextView title = stories.findViewById(R.id.tvFive);
        title.performClick();
        StoryListDetails details = start(StoryListDetails.class, shadowOf(stories).getNextStartedActivity());
        assertEquals(title.getText().toString(), text(details, R.id.tvDeviAartiName));
        assertEquals(app.getString(R.string.story_five_details), text(details, R.id.tvAarti));
        // Back from details returns to the story list, not to the home.
        details.onBackPressed();
        assertEquals(StoryList.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareButtonOpensAndClosesTheShareTargets() {
        StoryListDetails details = details();
        // The three share targets start invisible and are clickable only while the share button
        // has them open.
        int[] targets = {R.id.fabWhatsup, R.id.fabGmail, R.id.fabLinkdin};
        for (int id : targets) {
            assertEquals(View.INVISIBLE, details.findViewById(id).getVisibility());
        }
        // Three presses of the share button open, close and open again. While open, the targets
        // are clickable and the background is 0x7f000000, black at alpha 127; while closed it is
        // 0, fully transparent.
        for (boolean open : new boolean[] {true, false, true}) {
            details.findViewById(R.id.fab).performClick();
            for (int id : targets) {
                assertEquals(open, details.findViewById(id).isClickable());
            }
            int dim = ((ColorDrawable) details.findViewById(R.id.imgBg).getBackground()).getColor();
            assertEquals(open ? 0x7f000000 : 0, dim);
        }
    }

    @Test
    public void whatsappSharesTheStoryOrSaysItIsMissing() {
        // Activity checking makes a share that nothing resolves fail. With no com.whatsapp
        // resolver, the screen must show its toast and start nothing.
        shadowOf(app).checkActivities(true);
        StoryListDetails details = details();
        details.findViewById(R.id.fabWhatsup).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());

        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp");
        // The resolver is registered for the exact intent the screen sends: ACTION_SEND,
        // text/plain, package com.whatsapp.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(share, app("com.whatsapp", "com.whatsapp.Share"));
        details.findViewById(R.id.fabWhatsup).performClick();
        Intent sent = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        // The shared text joins the app tag, the story title, the short url followed by "- ", and
        // the story body, each on its own line. details() opens tvThirdong, so the body is
        // story_third_details.
        assertEquals("#Navratri App \n" + text(details, R.id.tvDeviAartiName) + "\n" + app.getString(R.string.short_url)
                + "- \n" + app.getString(R.string.story_third_details), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mailGoesToGmailWhenItIsThere() {
        StoryListDetails details = details();
        // Activity checking stays off here, so a send is recorded whatever resolves it.
        Intent mail = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(mail, app("org.mail", "org.mail.Compose"));
        details.findViewById(R.id.fabGmail).performClick();
        Intent sent = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // With only another mail app resolvable, the send carries no component.
        assertNull(sent.getComponent());
        // The subject has two spaces after the app tag, unlike the share text, and the body is the
        // story text alone.
        assertEquals("#Navratri App  \n" + text(details, R.id.tvDeviAartiName) + "\n" + app.getString(R.string.short_url),
                sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(app.getString(R.string.story_third_details), sent.getStringExtra(Intent.EXTRA_TEXT));

        // Once com.google.android.gm resolves the same intent, the send is aimed at its compose
        // activity by class name.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(mail, app("com.google.android.gm", "com.google.android.gm.Compose"));
        details.findViewById(R.id.fabGmail).performClick();
        assertEquals("com.google.android.gm.Compose", shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linkedinFallsBackToTheWebProfile() {
        StoryListDetails details = details();
        details.findViewById(R.id.fabLinkdin).performClick();
        Intent web = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse("http://www.linkedin.com/profile/view?id=you"), web.getData());

        Intent linkedin = new Intent(Intent.ACTION_VIEW, Uri.parse("linkedin://you"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(linkedin, app("com.linkedin.android", "com.linkedin.android.Main"));
        details.findViewById(R.id.fabLinkdin).performClick();
        assertEquals(Uri.parse("linkedin://you"), shadowOf(details).getNextStartedActivity().getData());
    }

    /** The details of the fourth story, opened from its title on the story list. */
    private StoryListDetails details() {
        // tvThirdong is clicked, so the returned screen shows story_third_details, the body the
        // share tests expect.
        StoryList stories = start(StoryList.class);
        stories.findViewById(R.id.tvThirdong).performClick();
        return start(StoryListDetails.class, shadowOf(stories).getNextStartedActivity());
    }
}
