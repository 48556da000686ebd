package util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

/** Request helpers. */
public class ApiUtils {
    /** Shows (View.VISIBLE) the progress view of a request and returns its new, empty JSON body. */
    public static JSONObject showProgressAndCreateJson(View progress, int visibility) {
        progress.setVisibility(visibility);
        return new JSONObject();
    }

    /** Toasts prefix + the exception for duration (Toast.LENGTH_SHORT or LENGTH_LONG). */
    public static void showErrorToast(String prefix, Exception e, Context context, int duration) {
        Toast.makeText(context, prefix + e, duration).show();
    }
}
