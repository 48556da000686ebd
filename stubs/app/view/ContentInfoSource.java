package app.view;

import android.content.ClipData;
import android.view.ContentInfo;

/** Core ContentInfoCompat.Compat's role. */
public interface ContentInfoSource {
    int getSource2();

    ClipData getClipData();

    int getFlags2();

    ContentInfo getContentInfo();
}
