// Stand-in for the ad SDK's feature flags: initialisation is on.
package adsdk;

import android.content.Context;

public class FlagRegistry {

    public static Flag<Boolean> initFlag;

    public static void init(Context context) {
        if (initFlag == null) {
            initFlag = new Flag<>(Boolean.TRUE);
        }
    }

    public <T> T get(Flag<T> flag) {
        return flag.value;
    }
}
