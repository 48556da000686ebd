package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** androidx Fragment as the code names it: the short members the app calls, handed on to Fragment. */
public class q_2 extends Fragment {
    /** The arguments, read as a field (getArguments()). */
    public Bundle x;

    public final FragmentActivity i() { return getActivity(); }

    public final Context k() { return getContext(); }

    public final FragmentManager m() { return getParentFragmentManager(); }

    public final String q(int resId) { return getString(resId); }

    public final void L(Bundle args) { setArguments(args); }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        x = args;
    }

    /** onCreateView without the savedInstanceState. */
    public View w(LayoutInflater inflater, ViewGroup container) { return null; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return w(inflater, container);
    }
}
