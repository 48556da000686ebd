package util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

/** Request helpers, called under several names. */
public class ApiUtils {
    /** Shows (visibility 0) the progress view of a request and returns its new, empty JSON body. */
    public static JSONObject showProgressAndCreateJson(View progress, int visibility) {
        progress.setVisibility(visibility);
        return new JSONObject();
    }

    public static JSONObject createRequestParams(View progress, int visibility) {
        return showProgressAndCreateJson(progress, visibility);
    }

    public static JSONObject createParams(View progress, int visibility) {
        return showProgressAndCreateJson(progress, visibility);
    }

    public static JSONObject buildParams(View progress, int visibility) {
        return showProgressAndCreateJson(progress, visibility);
    }

    public static JSONObject prepareRequestBody(View progress, int visibility) {
        return showProgressAndCreateJson(progress, visibility);
    }

    public static JSONObject startRequest(View progress, int visibility) {
        return showProgressAndCreateJson(progress, visibility);
    }

    /** Toasts prefix + the exception for duration (Toast.LENGTH_SHORT or LENGTH_LONG). */
    public static void showErrorToast(String prefix, Exception e, Context context, int duration) {
        Toast.makeText(context, prefix + e, duration).show();
    }

    public static void showError(String prefix, Exception e, Context context, int duration) {
        showErrorToast(prefix, e, context, duration);
    }

    public static void logException(String prefix, Exception e, Context context, int duration) {
        showErrorToast(prefix, e, context, duration);
    }

    public static void showToast(String prefix, Exception e, Context context, int duration) {
        showErrorToast(prefix, e, context, duration);
    }
}
