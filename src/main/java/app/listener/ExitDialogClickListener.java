/*
 * Handles the buttons of MainActivity's exit dialog. Mode 0 does nothing, so the dialog simply
 * dismisses, while any other mode finishes every activity in the task's affinity and then ends the
 * process with System.exit(0).
 */
package app.listener;

import android.content.DialogInterface;

import com.lanreza.app.activity.MainActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public ExitDialogClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                return;
            default:
                this.activity.finishAffinity();
                System.exit(0);
        }
    }
}
