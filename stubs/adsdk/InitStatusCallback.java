// Stand-in for the ad SDK: ends initialisation and hands the status to every waiting listener.
package adsdk;

import com.google.android.gms.internal.ads.h0_2;

import java.util.ArrayList;

import adinit.OnInitCompleteListener;

public class InitStatusCallback implements Runnable {

    private final h0_2 manager;

    public InitStatusCallback(h0_2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        ArrayList<OnInitCompleteListener> listeners;
        synchronized (manager.b) {
            manager.d = false;
            manager.e = true;
            listeners = new ArrayList<>(manager.a);
            manager.a.clear();
        }
        for (OnInitCompleteListener listener : listeners) {
            listener.onInitComplete(manager.c());
        }
    }
}
