/*
 * Holds the pieces of one ad display: the activity as context, an interstitial loaded at
 * construction, and a dialog that the caller must set before AdDismissRunnable runs.
 */
package app.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import adsdk.InterstitialAd;

/**
 * The loaded interstitial, and the short loading dialog that MainActivity.showAd() shows before it.
 */
public class AdsDialogHolder {

    public final Context context;
    public Dialog dialog;
    public InterstitialAd loadedAd;

    public AdsDialogHolder(Activity activity) {
        context = activity;
        loadedAd = InterstitialAd.load(activity);
    }
}
