/*
 * Handles the buttons of the review-submitted dialog built by FileDetailsReviewListener. Mode 0 is
 * attached to Close and only lets the dialog dismiss. Mode 1 is attached to the show-reviews
 * button and calls the owning activity's showReviews.
 */
package app.listener;

import android.content.DialogInterface;

import com.lanreza.app.activity.FileDetailsActivity;

public final class FileDetailsDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FileDetailsReviewListener owner;

    public FileDetailsDialogClickListener(FileDetailsReviewListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                return;
            default:
                FileDetailsReviewListener reviewListener = this.owner;
                FileDetailsActivity activity = reviewListener.activity;
                int screenMode = FileDetailsActivity.screenMode;
                activity.showReviews();
        }
    }
}
