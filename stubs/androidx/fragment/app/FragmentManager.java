// Stand-in for the support library's FragmentManager: a back stack of committed transactions.
package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;

public class FragmentManager {

    final Activity activity;

    /** The back stack, oldest entry first. */
    public ArrayList<a_2> d_4 = new ArrayList<>();

    FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Runs the operation at once. */
    public void A(m_2 operation, boolean allowStateLoss) {
        operation.run();
    }

    /** Pops the back stack. This stand-in pops the top entry only: it keeps no names or ids. */
    public class m_2 {

        public m_2(String name, int id, int flags) {
        }

        void run() {
            if (!d_4.isEmpty()) {
                d_4.remove(d_4.size() - 1).undo();
            }
        }
    }
}
