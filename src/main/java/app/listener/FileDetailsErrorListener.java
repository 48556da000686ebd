/*
 * Volley callbacks for FileDetailsActivity requests. Errors are logged and then restore the screen
 * according to mode: mode 0 re-enables the add-review button, restores its label and hides the
 * progress bar, while any other mode only hides the progress bar. A successful response is only
 * logged.
 */
package app.listener;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.util.Log;
import android.view.View;

import com.lanreza.app.R;
import com.lanreza.app.activity.FileDetailsActivity;

import org.json.JSONObject;

public final class FileDetailsErrorListener implements Response.ErrorListener, Response.Listener {
    public final int mode;
    public final FileDetailsActivity activity;

    public FileDetailsErrorListener(FileDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.mode) {
            case 0:
                StringBuilder sb = new StringBuilder("VolleyError 1: ");
                sb.append(volleyError);
                Log.d("MyTag", sb.toString());
                Log.d("MyTag", "VolleyError 2: " + volleyError.getMessage());
                // Re-enabling and relabelling the button after a failed review request lets the
                // user submit again.
                this.activity.addReviewButton.setEnabled(true);
                this.activity.addReviewButton.setText(R.string.txt_add_review);
                this.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                StringBuilder sb2 = new StringBuilder("Volley Error 1: ");
                sb2.append(volleyError);
                Log.d("MyTag", sb2.toString());
                Log.d("MyTag", "Volley Error 2: " + volleyError.getMessage());
                this.activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // obj must be a JSONObject or the cast throws ClassCastException. The response reaches the
        // log and nothing else.
        Log.d("MyTag", "Download Plus On: " + ((JSONObject) obj));
    }
}
