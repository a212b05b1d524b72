// Stand-in for the ad SDK: ends initialisation and hands the status to every waiting listener.
package adsdk;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import java.util.ArrayList;

import adinit.OnInitCompleteListener;

public class InitStatusCallback implements Runnable {

    private final MobileAdsSettingManager manager;

    public InitStatusCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        ArrayList<OnInitCompleteListener> listeners;
        synchronized (manager.lock) {
            manager.isInitializing = false;
            manager.isInitialized = true;
            listeners = new ArrayList<>(manager.initListeners);
            manager.initListeners.clear();
        }
        for (OnInitCompleteListener listener : listeners) {
            listener.onInitComplete(manager.getInitializationStatus());
        }
    }
}
