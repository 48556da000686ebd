package app.compat;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanreza.app.R;
import com.lanreza.app.activity.CommentActivity;
import com.lanreza.app.activity.ReportAbuseActivity;
import com.lanreza.app.activity.ReviewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import fragment.ChangePasswordFragment;

/**
 * One listener class for several screens; kind picks the screen and fixes the target's type:
 * answers 12 (ReportAbuseActivity's report) and 16 (ChangePasswordFragment's new password), errors
 * 11 (CommentActivity's list) and 13 (ReviewActivity's list). As PolymorphicHandler's library
 * branches use it, kind 6 scores a font file (weight, italic) and the no-argument one is a plain
 * holder (Glide's model cache).
 */
public class ResponseHandler implements Response.Listener<JSONObject>, Response.ErrorListener, g0.m_2 {
    public final int kind;
    public final Object target;

    public ResponseHandler() {
        this(0, null);
    }

    public ResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Success is an answer with "data"; otherwise the raw answer is shown. The button is restored either way. */
    @Override
    public final void onResponse(JSONObject response) {
        if (kind == 12) {
            ReportAbuseActivity activity = (ReportAbuseActivity) target;
            try {
                response.getJSONObject("data");
                Toast.makeText(activity, R.string.txt_your_report_has_been_sent, Toast.LENGTH_LONG).show();
                activity.finish();
            } catch (JSONException e) {
                Toast.makeText(activity, "" + response, Toast.LENGTH_LONG).show();
            }
            activity.sendButton.setEnabled(true);
            activity.sendButton.setText(R.string.txt_submit);
            activity.progressBar.setVisibility(View.INVISIBLE);
        } else {
            ChangePasswordFragment fragment = (ChangePasswordFragment) target;
            try {
                response.getJSONObject("data");
                Toast.makeText(fragment.i(), R.string.txt_password_changed_successfully, Toast.LENGTH_LONG).show();
                // Back to My account, which opened this screen.
                fragment.m().popBackStack();
            } catch (JSONException e) {
                Toast.makeText(fragment.i(), "" + response, Toast.LENGTH_LONG).show();
            }
            fragment.changeButton.setEnabled(true);
            fragment.changeButton.setText(R.string.txt_change);
            fragment.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /** The list screens only hide their progress; their card stays hidden. */
    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d("MyTag", "Volley Error 1: " + error);
        Log.d("MyTag", "Volley Error 2: " + error.getMessage());
        (kind == 11 ? ((CommentActivity) target).progressBar : ((ReviewActivity) target).progressBar).setVisibility(View.INVISIBLE);
    }

    @Override
    public final int h(Object font) {
        return ((l0.i_2) font).c;
    }

    @Override
    public final boolean k(Object font) {
        return ((l0.i_2) font).d;
    }
}
