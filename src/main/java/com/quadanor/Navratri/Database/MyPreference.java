/*
 * Wraps the app's private "NavratriPreference" file. The constructor makes one editor, and every
 * save goes into it. Reads go straight to the file, so a saved string is not returned until
 * commitPreference writes it synchronously.
 */
package com.quadanor.Navratri.Database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences. Saves are kept in one editor and written by commitPreference.
 */
public class MyPreference {

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public MyPreference(Context context) {
        sharedPreferences = context.getSharedPreferences("NavratriPreference", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public String getStringFromPreference(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void saveStringInPreference(String key, String value) {
        editor.putString(key, value);
    }

    public void commitPreference() {
        editor.commit();
    }
}
