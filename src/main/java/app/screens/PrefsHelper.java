/*
 * Typed access to one private preferences file that the activity and its listeners share.
 */
package app.screens;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The "noorWarsh" settings. Defaults are those of the settings' defaults button.
 */
public class PrefsHelper {

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PrefsHelper(Context context) {
        preferences = context.getSharedPreferences("noorWarsh", Context.MODE_PRIVATE);
        // One editor serves every caller. Puts from different places pile up on it until some
        // apply or commit writes them all.
        editor = preferences.edit();
    }

    public int getRateState() {
        return preferences.getInt("rateState", 0);
    }

    public int getFontSize() {
        return preferences.getInt("fontSize", 15);
    }

    public int backgroundColor() {
        // Colours are ARGB ints with alpha 0xFF. A missing key gives the default shown.
        return preferences.getInt("bgColor", 0xFFffffff);
    }

    public int getBarsColor() {
        return preferences.getInt("barsColor", 0xFF5C0B0B);
    }

    public int getFontColor() {
        return preferences.getInt("fontColor", 0xFF000000);
    }
}
