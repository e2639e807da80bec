/*
 * Checks the launcher list that the manifest opens. It must have 13 rows, with the first showing
 * the first Navratri day. Choosing a devi row must store her number and name in preferences and
 * open her home. Rows 9 to 12 must open another app's store page, using the market link when
 * something can handle it and the web page when only that resolves.
 */
package com.quadanor.Navratri;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.quadanor.Navratri.Activity.DeviHomeActivity;
import com.quadanor.Navratri.Database.MyPreference;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LauncherTest extends AppTest {

    /** The start command: opens the manifest's launcher activity and prints its rows. */
    @Test
    public void startsAtTheLauncher() throws Exception {
        // The launch intent comes from the manifest, so the test follows whichever activity is
        // declared as launcher instead of naming one.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs the create, start and resume steps, so the list is built before it is read.
        android.app.Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch)
                .setup().get();
        idle();
        RecyclerView list = launcherList(launcher);
        System.out.println(launcher.getClass().getSimpleName() + ", " + list.getAdapter().getItemCount() + " rows:");
        // getChildCount counts only the rows laid out as views, so fewer lines may print than the
        // adapter's 13.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(String.join(" | ", texts(list.getChildAt(i))));
        }
        assertEquals(13, list.getAdapter().getItemCount());
        // The first row's texts read in order as date, month, weekday, devi and day number.
        assertEquals("[11, अक्टूबर, रविवार, शैलपुत्री, नवरात्रि दिन 1]", texts(list.getChildAt(0)).toString());
    }

    @Test
    public void choosingADeviSavesItAndOpensHerHome() {
        // Row 8 is the ninth devi: the stored DEVI_ID is the row plus one, "9", stored with her
        // name.
        Intent next = chooseDevi(8);
        assertEquals(DeviHomeActivity.class.getName(), next.getComponent().getClassName());
        MyPreference preference = new MyPreference(app);
        assertEquals("9", preference.getStringFromPreference("DEVI_ID", ""));
        assertEquals("सिद्धिदात्री", preference.getStringFromPreference("DEVI_NAME", ""));
    }

    @Test
    public void otherAppRowsOpenTheStoreOrElseTheWebPage() {
        // With activity checking on, starting an intent that no registered activity resolves
        // throws instead of being recorded, so the chooser must pick an address that resolves.
        shadowOf(app).checkActivities(true);
        String[] apps = {"com.quadanor.Dussehra", "com.mobileappsworld.karwachauthVrat", "com.quadanor.Diwali",
                "com.mobileappsworld.lakshmiaarti"};
        ResolveInfo handler = app("org.handler", "org.handler.View");
        // Rows 9 to 12 map to apps[row - 9]. Only row 12's web address carries the en_US language
        // parameter, e.g. row 12 gives ...id=com.mobileappsworld.lakshmiaarti&hl=en_US.
        for (int row = 9; row <= 12; row++) {
            String web = "https://play.google.com/store/apps/details?id=" + apps[row - 9] + (row == 12 ? "&hl=en_US" : "");
            String market = "market://details?id=" + apps[row - 9];
            // With only the web address resolvable, the row must start the web page.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), handler);
            assertEquals(web, chooseDevi(row).getDataString());
            // Once the market link also resolves, it wins over the web address that is still
            // registered.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), handler);
            Intent store = chooseDevi(row);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(market, store.getDataString());
        }
    }

}
