/*
 * Click listener that opens the developer's store listing through the settings fragment it was
 * built with.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class OpenDeveloperListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public OpenDeveloperListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the developer's store page; the store app takes this link, else a browser does.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=dorvovio")));
    }
}
