/*
 * Starts or stops auto-scrolling when the toggle changes: checking it applies the seek bar's
 * speed, and unchecking it calls the activity's stop routine.
 */
package app.screens;

import android.widget.CompoundButton;

import com.dorvovio.noorquranwarash.MainActivity;

public class AutoScrollToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public AutoScrollToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Progress 0 is replaced by 1, both in the applied speed and on the seek bar, so
            // switching on always starts at speed 1 or more.
            if (activity.scrollSeekBar.getProgress() == 0) {
                MainActivity.setScrollSpeed(activity, 1);
                activity.scrollSeekBar.setProgress(1);
            } else {
                MainActivity.setScrollSpeed(activity, activity.scrollSeekBar.getProgress());
            }
        } else {
            activity.stopScroll();
        }
    }
}
