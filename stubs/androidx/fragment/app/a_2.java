// Stand-in for the support library's back stack record: one transaction that adds a fragment.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class a_2 {

    final FragmentManager manager;
    /** Whether this transaction may go on the back stack. */
    public boolean h = true;
    /** Whether it goes on the back stack when committed. */
    public boolean g;
    /** Its name on the back stack. */
    public String i;

    Fragment fragment;
    ViewGroup container;
    View view;

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds fragment into the container view; op 1 (add) is the only one this stand-in knows. */
    public void e(int containerViewId, Fragment fragment, String tag, int op) {
        this.fragment = fragment;
        this.container = manager.activity.findViewById(containerViewId);
    }

    /** Puts the fragment's view on top of its container, and this record on the back stack if asked. */
    public int d(boolean allowStateLoss) {
        fragment.v = manager;
        view = fragment.onCreateView(manager.activity.getLayoutInflater(), container, null);
        container.addView(view);
        if (!g) {
            return -1;
        }
        manager.d_4.add(this);
        return manager.d_4.size() - 1;
    }

    void undo() {
        container.removeView(view);
    }
}
