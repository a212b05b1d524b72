// Stand-in for the support library's Fragment: only the members this app calls.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    /** The manager that added this fragment; null until a transaction commits it. */
    public FragmentManager mFragmentManager;

    /** The host activity, or null while not added. */
    public final Activity getActivity() {
        return mFragmentManager == null ? null : mFragmentManager.activity;
    }

    /** The host activity as a context; the fragment must be added. */
    public final Context requireContext() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return mFragmentManager.activity;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * Goes straight to the host context, unlike the real Fragment's host callback; unattached,
     * both throw IllegalStateException.
     */
    public void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }
}
