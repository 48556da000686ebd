package browse;

import app.browse.GameFragment;

/** The games screen as PolymorphicHandler's default slide tap reads it; app.browse.HomeDataListener hands one on. */
public class GameSliderHolder {
    public GameFragment fragment;
}
