package t3;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

/**
 * The slider's BaseSliderView under its obfuscated name, its private fields (R8 turned the setters into
 * field writes) public here: b bundle, c image url, d click listener, e errorDisappear, g description,
 * h scale type as ordinal + 1 (Fit by default). They go to the real setters when the slide is shown.
 */
public class b_2 extends TextSliderView {
    public Bundle b;
    public String c;
    public a_2 d;
    public boolean e;
    public String g;
    public int h = ScaleType.Fit.ordinal() + 1;

    public b_2(Context context) { super(context); }

    @Override
    public View getView() {
        bundle(b);
        image(c);
        setOnSliderClickListener(d);
        errorDisappear(e);
        description(g);
        setScaleType(ScaleType.values()[h - 1]);
        return super.getView();
    }
}
