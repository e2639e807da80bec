/*
 * Launcher screen that builds its list in code. onCreate fills deviList with thirteen rows and
 * shows them in a RecyclerView with a vertical LinearLayoutManager and DeviListAdapter. That
 * RecyclerView is set as the whole content view, with no layout file. Rows 0 to 8 are the nine
 * devis and rows 9 to 12 are the other apps, so a row's position is its id minus one: row 2 holds
 * id 3.
 */
package com.quadanor.Navratri.Fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadanor.Navratri.Adapter.DeviListAdapter;
import com.quadanor.Navratri.Models.DeviListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the nine days of Sharad Navratri 2026 (11 to 19 October), one devi each with ids
 * 1 to 9, then the four other apps.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Filled by prepareDeviData once per activity instance, before the list is handed to the
     * adapter.
     */
    List<DeviListModel> deviList = new ArrayList<DeviListModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareDeviData();
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DeviListAdapter(this, deviList));
        setContentView(recyclerView);
    }

    private void prepareDeviData() {
        deviList.add(new DeviListModel(1, "शैलपुत्री", "पीला", "प्रतिपदा", "11", "अक्टूबर", "रविवार"));
        deviList.add(new DeviListModel(2, "ब्रह्मचारिणी", "हरा", "द्वितीया", "12", "अक्टूबर", "सोमवार"));
        deviList.add(new DeviListModel(3, "चंद्रघंटा", "स्लेटी", "तृतीया", "13", "अक्टूबर", "मंगलवार"));
        deviList.add(new DeviListModel(4, "कूष्मांडा", "नारंगी", "चतुर्थी", "14", "अक्टूबर", "बुधवार"));
        deviList.add(new DeviListModel(5, "स्कंदमाता", "सफेद", "पंचमी", "15", "अक्टूबर", "गुरुवार"));
        deviList.add(new DeviListModel(6, "कात्यायनी", "लाल", "षष्ठी", "16", "अक्टूबर", "शुक्रवार"));
        deviList.add(new DeviListModel(7, "कालरात्रि", "नीला", "सप्तमी", "17", "अक्टूबर", "शनिवार"));
        deviList.add(new DeviListModel(8, "महागौरी", "गुलाबी", "अष्टमी", "18", "अक्टूबर", "रविवार"));
        deviList.add(new DeviListModel(9, "सिद्धिदात्री", "बैंगनी", "नवमी", "19", "अक्टूबर", "सोमवार"));
        // App rows reuse the devi model with an empty colour and "ऐप" in the tithi slot, where
        // devi rows carry their colour and tithi.
        deviList.add(new DeviListModel(10, "दशहरा", "", "ऐप", "20", "अक्टूबर", "मंगलवार"));
        deviList.add(new DeviListModel(11, "करवा चौथ", "", "ऐप", "29", "अक्टूबर", "गुरुवार"));
        deviList.add(new DeviListModel(12, "दिवाली", "", "ऐप", "08", "नवंबर", "रविवार"));
        deviList.add(new DeviListModel(13, "लक्ष्मी आरती", "", "ऐप", "08", "नवंबर", "रविवार"));
    }
}
