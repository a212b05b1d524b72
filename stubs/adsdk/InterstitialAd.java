// Stand-in for the ad SDK's interstitial ad: it loads at once and shows a plain dialog.
package adsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {

    public static InterstitialAd load(Context context) {
        return new InterstitialAd();
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton(android.R.string.ok, null).show();
    }
}
