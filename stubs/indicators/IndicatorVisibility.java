package indicators;

import com.daimajia.slider.library.Indicators.PagerIndicator;

/** The slider's PagerIndicator.IndicatorVisibility as the code names it here (the constant used). */
public final class IndicatorVisibility {
    public static final PagerIndicator.IndicatorVisibility Visible = PagerIndicator.IndicatorVisibility.Visible;
}
