// Stand-in for the support library's activity: an Activity that holds a fragment manager.
package base;

import android.app.Activity;

import androidx.fragment.app.c0_2;

public class BaseActivity extends Activity {

    public final c0_2 j = new c0_2(this);

    /** The fragment manager. */
    public c0_2 n() {
        return j;
    }
}
