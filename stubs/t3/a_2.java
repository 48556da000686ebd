package t3;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/** The slider's BaseSliderView.OnSliderClickListener under its obfuscated name: a slide tap calls j(slide). */
public interface a_2 extends BaseSliderView.OnSliderClickListener {
    void j(b_2 slide);

    @Override
    default void onSliderClick(BaseSliderView slide) { j((b_2) slide); }
}
