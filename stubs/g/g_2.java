package g;

import android.content.DialogInterface;

/** AlertController.AlertParams (package-private in appcompat) under its obfuscated name: g, h = the positive button's text and listener. */
public class g_2 {
    public CharSequence g;
    public DialogInterface.OnClickListener h;
}
