// Stand-in for the ad SDK's helper: the client that initialises the SDK (nothing to set up,
// so it reports at once on the main thread), and Arabic-Indic digits.
package adsdk;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

import wrapper.ValueWrapper;

public class CompositeHelper {

    public static CompositeHelper instance;

    private InitStatusCallback callback;

    public CompositeHelper(int kind, Object value) {
    }

    public CompositeHelper(MobileAdsSettingManager manager) {
    }

    public void init(Context context, Object options) {
    }

    /** Registers the callback that initialisation ends in. */
    public void N1(InitStatusCallback callback) throws RemoteException {
        this.callback = callback;
    }

    public void s1(AdapterRegistry registry) throws RemoteException {
    }

    /** Initialises. */
    public void b() throws RemoteException {
        MainThread.handler.post(callback);
    }

    public void x1(Object unitId, ValueWrapper<?> context) throws RemoteException {
    }

    /** Turns the digits 0-9 into Arabic-Indic digits. */
    public String formatDigits(String text) {
        StringBuilder digits = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            digits.append(c >= '0' && c <= '9' ? (char) ('\u0660' + c - '0') : c);
        }
        return digits.toString();
    }
}
