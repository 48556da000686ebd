package sliderlayout;

import com.daimajia.slider.library.SliderLayout;

/** The slider's SliderLayout.Transformer as the code names it here (the constant used). */
public final class Transformer {
    public static final SliderLayout.Transformer Default = SliderLayout.Transformer.Default;
}
