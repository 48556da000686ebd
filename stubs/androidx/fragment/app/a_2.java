package androidx.fragment.app;

import com.lanreza.app.R;

/** BackStackRecord (package-private in the library) as the code names it, over a real transaction. */
public class a_2 {
    public final FragmentTransaction t;

    public a_2(FragmentManager fm) { t = fm.beginTransaction(); }

    public final void doAddOp(int containerId, Fragment f, String tag, int op) { t.doAddOp(containerId, f, tag, op); }

    public final void f(int containerId, Fragment f, String tag, int op) { t.doAddOp(containerId, f, tag, op); }

    /** addToBackStack(null). */
    public final void c() { t.addToBackStack(null); }

    /** commitInternal(allowStateLoss). */
    public final int e(boolean allowStateLoss) { return allowStateLoss ? t.commitAllowingStateLoss() : t.commit(); }

    /** A call with no arguments and no effect here. */
    public final void k() { }

    /** replace in the one container, with no tag. */
    public final void j(Fragment f) { t.replace(R.id.mainActivityRelativeLayoutContainer, f); }
}
