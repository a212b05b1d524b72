// Stand-in for the ad SDK's main thread handler.
package adsdk;

import android.os.Handler;
import android.os.Looper;

public class MainThread {

    public static final Handler handler = new Handler(Looper.getMainLooper());
}
