/*
 * Click handler for the exit prompt's yes button. It reads and writes the rate state through the
 * activity's shared PrefsHelper.
 */
package app.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorvovio.noorquranwarash.MainActivity;

public class ExitYesListener implements View.OnClickListener {

    public final MainActivity activity;

    public ExitYesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With rateState 0, yes opens this app's store page and sets rateState to 1. Any other
        // state closes the activity.
        if (activity.sharedHelper.getRateState() == 0) {
            String id = activity.getPackageName();
            try {
                // The market scheme goes to an installed store app. If there is none,
                // startActivity throws ActivityNotFoundException and the web listing opens
                // instead.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
            } catch (ActivityNotFoundException exception) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
            }
            // apply() writes in the background through the helper's single shared editor, so any
            // other puts still pending on that editor are saved too.
            activity.sharedHelper.editor.putInt("rateState", 1).apply();
        } else {
            activity.finish();
        }
    }
}
