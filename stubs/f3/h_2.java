package f3;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Glide's CenterCrop under its obfuscated name. */
public class h_2 extends CenterCrop {
}
