/*
 * Handles the reply to a comment submitted from PostDetailsActivity. When the reply has a "data"
 * object, it clears the name, email and comment inputs and shows a dialog. The dialog's positive
 * button is labelled with commentCount and uses PostCommentDialogClickListener mode 1, and its
 * Close button uses mode 0. Every outcome, including a parse failure and a network error,
 * re-enables the add-comment button, restores its label, and hides progressBar and frameLayout.
 */
package app.listener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lanreza.app.R;
import com.lanreza.app.activity.PostDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class PostCommentResponseListener implements Response.ErrorListener, Response.Listener {
    public final PostDetailsActivity activity;

    public PostCommentResponseListener(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject response;
        response = (JSONObject) obj;
        try {
            // The presence of "data" is the success test. A reply without it throws, and the raw
            // response is shown in a toast instead of the dialog.
            response.getJSONObject("data");
            this.activity.authorNameInput.setText("");
            this.activity.authorEmailInput.setText("");
            this.activity.commentInput.setText("");
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity);
            builder.setTitle(R.string.txt_add_comment);
            builder.setMessage(R.string.txt_your_comment_has_been_submitted_and_will_be_displayed_after_admin_approval);
            // commentCount was stored by PostDetailsResponseListener at the last post load, so the
            // label shows the count from then.
            String showCommentsText = this.activity.getBaseContext().getResources().getString(R.string.txt_show_comments, this.activity.commentCount);
            PostCommentDialogClickListener showCommentsListener = new PostCommentDialogClickListener(this, 1);
            builder.setPositiveButton(showCommentsText, showCommentsListener);
            builder.setNegativeButton(R.string.txt_close, new PostCommentDialogClickListener(this, 0));
            builder.create();
            builder.show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "" + response, Toast.LENGTH_LONG).show();
            Log.d("MyTag", "Volley Catch Error 1: " + e);
            Log.d("MyTag", "Volley Catch Error 2: " + response);
        }
        // These resets run after both the dialog and a parse failure, so the form can be submitted
        // again.
        this.activity.addCommentButton.setEnabled(true);
        this.activity.addCommentButton.setText(R.string.txt_add_comment);
        this.activity.progressBar.setVisibility(View.INVISIBLE);
        this.activity.frameLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // A network error shows a long toast, logs, and applies the same button and loading-view
        // reset as a completed response.
        Toast.makeText(this.activity.getApplicationContext(), "Volley Error: " + volleyError.getMessage(), Toast.LENGTH_LONG).show();
        Log.d("MyTag", "Volley Error 1: " + volleyError);
        Log.d("MyTag", "Volley Error 2: " + volleyError.getMessage());
        this.activity.addCommentButton.setEnabled(true);
        this.activity.addCommentButton.setText(R.string.txt_add_comment);
        this.activity.progressBar.setVisibility(View.INVISIBLE);
        this.activity.frameLayout.setVisibility(View.INVISIBLE);
    }
}
