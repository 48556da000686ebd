package q3;

import com.daimajia.slider.library.SliderLayout;

/** The slider's SliderLayout.PresetIndicators under its obfuscated name (the constant used). */
public final class d_2 {
    public static final SliderLayout.PresetIndicators Right_Bottom = SliderLayout.PresetIndicators.Right_Bottom;
}
