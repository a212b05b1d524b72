/*
 * The constructor does all the work: it adds one new banner view after any children the container
 * already holds.
 */
package app.screens;

import android.app.Activity;
import android.widget.LinearLayout;

import adsdk.BannerAd;

/**
 * Puts a banner from the ad SDK into the given container.
 */
public class ContainerLoader {

    public ContainerLoader(Activity activity, LinearLayout container) {
        container.addView(new BannerAd(activity));
    }
}
