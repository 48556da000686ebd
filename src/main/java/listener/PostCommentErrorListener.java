/*
 * Runs when the request for an added comment fails, acting on the PostDetailsActivity given to the
 * constructor. It writes two "MyTag" debug lines, the whole error and then its message, which may
 * print as null. It then enables that activity's add-comment button again with its
 * R.string.txt_add_comment label and hides its progress bar and frame layout.
 */
package listener;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanreza.app.R;
import com.lanreza.app.activity.PostDetailsActivity;

/** Error of an added comment (ClickHandler kind 3): the add-comment button is usable again. */
public final class PostCommentErrorListener implements Response.ErrorListener {
    public final PostDetailsActivity activity;

    public PostCommentErrorListener(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d("MyTag", "VolleyError 1: " + error);
        Log.d("MyTag", "VolleyError 2: " + error.getMessage());
        this.activity.addCommentButton.setEnabled(true);
        this.activity.addCommentButton.setText(R.string.txt_add_comment);
        this.activity.progressBar.setVisibility(View.INVISIBLE);
        this.activity.frameLayout.setVisibility(View.INVISIBLE);
    }
}
