/*
 * Click handler that asks the settings fragment to open the store page of one fixed app package.
 */
package app.screens;

import android.view.View;

public class OpenGoldAppListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public OpenGoldAppListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openStore("com.dorvovio.quranalkarem");
    }
}
