package app.compat;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/** Appcompat AlertController's button state. */
public class AlertController {
    public View positiveButton;
    public Message positiveMessage;
    public View negativeButton;
    public Message negativeMessage;
    public View neutralButton;
    public Message neutralMessage;
    public Handler handler;
    public Object dialog;
}
