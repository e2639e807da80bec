/*
 * Shows the aarti text for the devi saved in shared preferences. onCreate reads DEVI_ID and
 * DEVI_NAME, puts the name followed by "आरती" in the header, and picks one entry of the
 * description string array by the id's position. The back arrow and the back key both go through
 * onBackPressed, which opens DeviHomeActivity with no transition and finishes this screen.
 */
package com.quadanor.Navratri.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quadanor.Navratri.Database.MyPreference;
import com.quadanor.Navratri.R;
import com.quadanor.Navratri.Utill.CustomFont;

import java.util.Arrays;
import java.util.List;

/**
 * Shows the aarti of the devi whose id and name were saved in preferences. Back returns to
 * DeviHomeActivity.
 */
public class AartiLyricsActivity extends AppCompatActivity {

    TextView tvHeaderext, tvAarti;
    ImageView ivNameBack;
    MyPreference mPreference;
    CustomFont customFont;
    String strDeviId, strDeviName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aarti_lyrics);
        // Must run before the preference reads, because it creates mPreference. Those reads only
        // see values that another screen has already committed.
        Initilazation();
        strDeviId = mPreference.getStringFromPreference("DEVI_ID", "");
        strDeviName = mPreference.getStringFromPreference("DEVI_NAME", "");
        tvHeaderext.setText(strDeviName + " आरती");
        tvHeaderext.setTypeface(customFont.setOpenSansSemiBold());
        tvAarti.setTypeface(customFont.setOpenSansRegular());
        // One aarti per devi in launcher order. Ids other than "1" to "8" take the last one, as
        // the sibling screens fall back to Siddhidatri.
        String[] description = getResources().getStringArray(R.array.description);
        List<String> ids = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8");
        int index = ids.indexOf(strDeviId);
        // For example, DEVI_ID "2" sits at position 1 and shows description[1]. "9" is not in the
        // list, so indexOf gives -1.
        tvAarti.setText(description[index == -1 ? description.length - 1 : index]);
        ivNameBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void Initilazation() {
        tvHeaderext = findViewById(R.id.tvHeaderext);
        tvAarti = findViewById(R.id.tvAarti);
        ivNameBack = findViewById(R.id.ivNameBack);
        mPreference = new MyPreference(this);
        customFont = new CustomFont(this);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, DeviHomeActivity.class));
        overridePendingTransition(0, 0);
        // Finishing removes this screen, so pressing back on the new DeviHomeActivity does not
        // return here.
        finish();
    }
}
