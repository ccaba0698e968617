package talnelor.maxvideo.player.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class MyUtils {

    /**
     * Stores an int in the app's shared preferences.
     */
    public static void putGlobalPrefInt(Context context, String key, int value) {
        // apply writes to disk later, but reads made right after already see the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
