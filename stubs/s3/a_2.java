package s3;

import com.daimajia.slider.library.Indicators.PagerIndicator;

/** The slider's PagerIndicator.IndicatorVisibility under its obfuscated name (the constant used). */
public final class a_2 {
    public static final PagerIndicator.IndicatorVisibility Visible = PagerIndicator.IndicatorVisibility.Visible;
}
