package app.browse;

/** A screen MainActivity builds and discards; no code shows or fills it. */
public class FavoritesFragment extends androidx.fragment.app.q_2 {
}
