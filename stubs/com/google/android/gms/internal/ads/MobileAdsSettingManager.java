// Stand-in for the ad SDK's initialisation state; it reaches no network.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;

import adinit.InitStatus;
import adinit.OnInitCompleteListener;
import adsdk.CompositeHelper;

public class MobileAdsSettingManager {

    private static MobileAdsSettingManager instance;

    /** Listeners waiting for the end of initialisation. */
    public final ArrayList<OnInitCompleteListener> initListeners = new ArrayList<>();
    public final Object lock = new Object();
    /** The client that initialises the SDK. */
    public CompositeHelper client;
    public boolean isInitializing;
    public boolean isInitialized;
    public CompositeHelper g;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** The SDK version. */
    public String b() {
        return "0";
    }

    /** The status handed to listeners. */
    public InitStatus getInitializationStatus() {
        return new InitStatus();
    }

    public void ensureClient(Context context) {
        if (client == null) {
            client = new CompositeHelper(this);
        }
    }
}
