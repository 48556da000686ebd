package app.compat;

/** The app's base activity. */
public class BaseActivity extends g.n_2 {
}
