// Stand-in for the support library's back stack record: one transaction that adds a fragment.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class BackStackRecord {

    final FragmentManager manager;
    /** Whether this transaction may go on the back stack. */
    public boolean mAllowAddToBackStack = true;
    /** Whether it goes on the back stack when committed. */
    public boolean mAddToBackStack;
    /** Its name on the back stack. */
    public String mName;

    Fragment fragment;
    ViewGroup container;
    View view;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds fragment into the container view; op 1 (add) is the only one this stand-in knows. */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int op) {
        // Ignores tag and op, while androidx records both.
        this.fragment = fragment;
        this.container = manager.activity.findViewById(containerViewId);
    }

    /** Puts the fragment's view on top of its container, and this record on the back stack if asked. */
    public int commitInternal(boolean allowStateLoss) {
        fragment.mFragmentManager = manager;
        // Runs at once and calls only onCreateView, while androidx queues the commit and drives
        // the full fragment lifecycle.
        view = fragment.onCreateView(manager.activity.getLayoutInflater(), container, null);
        container.addView(view);
        if (!mAddToBackStack) {
            return -1;
        }
        manager.mBackStack.add(this);
        return manager.mBackStack.size() - 1;
    }

    void undo() {
        container.removeView(view);
    }
}
