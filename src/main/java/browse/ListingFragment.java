package browse;

import android.widget.ProgressBar;

/** What PolymorphicHandler's kind-20 error (the pages request) reads of app.browse.PageFragment, which extends it. */
public class ListingFragment extends androidx.fragment.app.q_2 {
    public String title;
    public ProgressBar progressBar;
}
