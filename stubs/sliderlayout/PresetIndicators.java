package sliderlayout;

import com.daimajia.slider.library.SliderLayout;

/** The slider's SliderLayout.PresetIndicators as the code names it here (the constant used). */
public final class PresetIndicators {
    public static final SliderLayout.PresetIndicators Right_Bottom = SliderLayout.PresetIndicators.Right_Bottom;
}
