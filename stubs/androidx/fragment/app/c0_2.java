// Stand-in for the support library's fragment manager implementation.
package androidx.fragment.app;

import android.app.Activity;

public class c0_2 extends FragmentManager {

    public c0_2(Activity activity) {
        super(activity);
    }

    /** Pops the top of the back stack. */
    public void b() {
        A(new m_2(null, -1, 0), false);
    }
}
