package browse;

import android.widget.ProgressBar;

/**
 * What PolymorphicHandler's kind-17 error reads of a screen whose request failed; it then shows the
 * no-network screen under the screen's title. app.browse.LanguagesFragment and ProfileFragment extend it.
 */
public class DetailFragment extends androidx.fragment.app.q_2 {
    public String title;
    public ProgressBar progressBar;
}
