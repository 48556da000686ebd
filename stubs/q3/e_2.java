package q3;

import com.daimajia.slider.library.SliderLayout;

/** The slider's SliderLayout.Transformer under its obfuscated name (the constant used). */
public final class e_2 {
    public static final SliderLayout.Transformer Default = SliderLayout.Transformer.Default;
}
