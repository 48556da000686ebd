package app.browse;

import android.widget.ProgressBar;

/** What MultiRoleHandler's categories error, kind 15, reads of the categories screen (CategoriesFragment extends it). */
public class BrowseFragment extends androidx.fragment.app.q_2 {
    public ProgressBar progressBar;
}
