/*
 * Handles the exit dialog's button using the stored rate state: at 0 it closes the activity and
 * records 1 under "rateState", and at any other value it only dismisses the dialog.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;

import com.dorvovio.noorquranwarash.MainActivity;

public class ExitDialogListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public ExitDialogListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (activity.sharedHelper.getRateState() == 0) {
            activity.finish();
            activity.sharedHelper.editor.putInt("rateState", 1).apply();
        } else {
            dialog.dismiss();
        }
    }
}
