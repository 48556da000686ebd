package l0;

import android.net.Uri;

/** Core FontsContractCompat.FontInfo's role: a = uri, c = weight, d = italic. */
public class i_2 {
    public Uri a;
    public int c;
    public boolean d;
}
