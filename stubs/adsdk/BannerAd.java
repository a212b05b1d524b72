// Stand-in for the ad SDK's banner view: a plain labelled strip.
package adsdk;

import android.content.Context;
import android.widget.TextView;

public class BannerAd extends TextView {

    public BannerAd(Context context) {
        super(context);
        setText("Ad");
    }
}
