package sliderview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import t3.a_2;

/** The slider's TextSliderView as the code names it here, its fields under readable names (see t3.b_2; fitImage is errorDisappear). */
public class SliderItem extends t3.b_2 {
    public Bundle bundle;
    public String imageUrl;
    public a_2 clickListener;
    public boolean fitImage;
    public String title;
    public int scaleType = h;

    public SliderItem(Context context) { super(context); }

    @Override
    public View getView() {
        b = bundle;
        c = imageUrl;
        d = clickListener;
        e = fitImage;
        g = title;
        h = scaleType;
        return super.getView();
    }
}
