// Stand-in for the ad SDK: hands the initialisation status to one listener.
package adclient;

import com.google.android.gms.internal.ads.h0_2;

import adinit.OnInitCompleteListener;

public class InitNotifier implements Runnable {

    private final h0_2 manager;
    private final OnInitCompleteListener listener;

    public InitNotifier(h0_2 manager, OnInitCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitComplete(manager.c());
    }
}
