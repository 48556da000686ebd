package app.compat;

import androidx.fragment.app.FragmentManager;

/** The fragment library's BackStackRecord as the code names it (the real one is package-private): see androidx.fragment.app.a_2. */
public class BackStackRecord extends androidx.fragment.app.a_2 {
    public BackStackRecord(FragmentManager fm) { super(fm); }
}
