/*
 * Seek bar listener for the auto scroll level. Every change goes to MainActivity.setScrollSpeed,
 * the count label and the switch.
 */
package app.screens;

import android.widget.SeekBar;

import com.dorvovio.noorquranwarash.MainActivity;

public class ScrollSpeedSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MainActivity activity;

    public ScrollSpeedSeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress sets the scroll speed. Any value above zero checks the switch, and zero
        // unchecks it.
        MainActivity.setScrollSpeed(activity, progress);
        // The empty string turns the int into text, because setText(int) would read the number as
        // a resource id.
        activity.scrollCountLabel.setText("" + progress);
        // fromUser is ignored, so setProgress called from code takes this same path.
        if (progress > 0) {
            activity.autoScrollSwitch.setChecked(true);
        } else {
            activity.autoScrollSwitch.setChecked(false);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
