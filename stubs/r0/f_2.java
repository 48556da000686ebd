package r0;

import android.content.ClipDescription;
import android.net.Uri;

/** Core InputContentInfoCompat's API 25 impl role. */
public class f_2 {
    public f_2(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
