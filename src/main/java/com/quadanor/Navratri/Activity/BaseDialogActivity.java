package com.quadanor.Navratri.Activity;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that ask before acting. The dialog's yes button hands its tag to
 * onButtonYesClick, which the subclasses override.
 */
public class BaseDialogActivity extends AppCompatActivity {

    public void showCustomDialog(Context context, String title, String message, String yes, String no,
                                 final String tag) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onButtonYesClick(tag);
                    }
                })
                .setNegativeButton(no, null)
                .show();
    }

    public void onButtonYesClick(String from) {
    }
}
