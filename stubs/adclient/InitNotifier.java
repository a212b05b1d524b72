// Stand-in for the ad SDK: hands the initialisation status to one listener.
package adclient;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import adinit.OnInitCompleteListener;

public class InitNotifier implements Runnable {

    private final MobileAdsSettingManager manager;
    private final OnInitCompleteListener listener;

    public InitNotifier(MobileAdsSettingManager manager, OnInitCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitComplete(manager.getInitializationStatus());
    }
}
