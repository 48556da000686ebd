package browse;

import app.browse.GameFragment;

/** The games slider's listener (app.browse.HomeDataListener) as PolymorphicHandler's default slide tap reads it. */
public class GameSliderHolder {
    public GameFragment fragment;
}
