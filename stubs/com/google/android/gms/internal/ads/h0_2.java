// Stand-in for the ad SDK's initialisation state; it reaches no network.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;

import adinit.InitStatus;
import adinit.OnInitCompleteListener;
import adsdk.CompositeHelper;

public class h0_2 {

    private static h0_2 instance;

    /** Listeners waiting for the end of initialisation. */
    public final ArrayList<OnInitCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    /** The client that initialises the SDK. */
    public CompositeHelper c;
    /** Initialising. */
    public boolean d;
    /** Initialised. */
    public boolean e;
    public CompositeHelper g;

    public static synchronized h0_2 a() {
        if (instance == null) {
            instance = new h0_2();
        }
        return instance;
    }

    /** The SDK version. */
    public String b() {
        return "0";
    }

    /** The status handed to listeners. */
    public InitStatus c() {
        return new InitStatus();
    }

    public void d(Context context) {
        if (c == null) {
            c = new CompositeHelper(this);
        }
    }
}
