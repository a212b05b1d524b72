/*
 * Click handler that opens the store page for this app's own package, read from the fragment's
 * context at click time.
 */
package app.screens;

import android.view.View;

public class OpenOwnAppListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    public OpenOwnAppListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openStore(fragment.requireContext().getPackageName());
    }
}
