package app.listener;

import android.content.DialogInterface;

/**
 * Buttons of the comment-submitted dialog. Mode 0 (Close) does nothing; any other mode opens the
 * post's comments.
 */
public final class PostCommentDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PostCommentResponseListener owner;

    public PostCommentDialogClickListener(PostCommentResponseListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.mode != 0) {
            this.owner.activity.showComments();
        }
    }
}
