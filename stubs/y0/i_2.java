package y0;

import android.widget.TextView;

/** Emoji2 EmojiTextViewHelper's internal helper role. */
public class i_2 {
    public final TextView textView;

    public i_2(TextView textView) {
        this.textView = textView;
    }
}
