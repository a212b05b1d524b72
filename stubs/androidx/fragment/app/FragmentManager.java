// Stand-in for the support library's FragmentManager: a back stack of committed transactions.
package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;

public class FragmentManager {

    final Activity activity;

    /** The back stack, oldest entry first. */
    public ArrayList<BackStackRecord> mBackStack = new ArrayList<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Pops the top of the back stack. */
    public void popBackStack() {
        enqueueAction(new PopBackStackState(null, -1, 0), false);
    }

    /** Runs the operation at once. */
    public void enqueueAction(PopBackStackState operation, boolean allowStateLoss) {
        // Runs synchronously, whereas the real manager queues the action for later on the main
        // thread.
        operation.run();
    }

    /** Pops the back stack. This stand-in pops the top entry only: it keeps no names or ids. */
    public class PopBackStackState {

        public PopBackStackState(String name, int id, int flags) {
        }

        void run() {
            if (!mBackStack.isEmpty()) {
                mBackStack.remove(mBackStack.size() - 1).undo();
            }
        }
    }
}
