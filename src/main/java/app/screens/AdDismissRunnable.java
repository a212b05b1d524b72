/*
 * Ends an ad wait using the dialog and the interstitial kept by one AdsDialogHolder.
 */
package app.screens;

import android.app.Activity;

public class AdDismissRunnable implements Runnable {

    public final AdsDialogHolder holder;

    public AdDismissRunnable(AdsDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Closes the loading dialog, then shows the ad.
        holder.dialog.dismiss();
        // The cast holds because AdsDialogHolder's constructor only takes an Activity.
        holder.loadedAd.show((Activity) holder.context);
    }
}
