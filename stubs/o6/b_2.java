package o6;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * MaterialAlertDialogBuilder under its obfuscated name: D title, y message, A negative button, x create,
 * p show; u stands for the builder's private AlertParams, whose positive button is applied on create.
 */
public class b_2 extends MaterialAlertDialogBuilder {
    public final g.g_2 u = new g.g_2();

    public b_2(Context context) { super(context); }

    public b_2 D(int titleId) { setTitle(titleId); return this; }

    public b_2 y(int messageId) { setMessage(messageId); return this; }

    public b_2 A(int textId, DialogInterface.OnClickListener listener) { setNegativeButton(textId, listener); return this; }

    public AlertDialog x() { return create(); }

    public AlertDialog p() { return show(); }

    @Override
    public AlertDialog create() {
        setPositiveButton(u.g, u.h);
        return super.create();
    }
}
