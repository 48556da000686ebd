package t3;

import android.content.Context;

/** The slider's TextSliderView under its obfuscated name (fields in b_2). */
public class c_2 extends b_2 {
    public c_2(Context context) { super(context); }
}
