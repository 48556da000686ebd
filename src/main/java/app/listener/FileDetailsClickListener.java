/*
 * Handles clicks that FileDetailsResponseListener attaches to the file details screen. Mode 0
 * (show-reviews text) calls the activity's showReviews. Any other mode (the download button) opens
 * the downloadUrl stored by that listener and marks the button as downloading.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanreza.app.R;
import com.lanreza.app.activity.FileDetailsActivity;

public final class FileDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final FileDetailsResponseListener owner;

    public FileDetailsClickListener(FileDetailsResponseListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FileDetailsResponseListener responseListener;
        switch (this.mode) {
            case 0:
                responseListener = this.owner;
                FileDetailsActivity activity = responseListener.activity;
                int screenMode = FileDetailsActivity.screenMode;
                activity.showReviews();
                return;
            default:
                responseListener = this.owner;
                // ACTION_VIEW lets the system choose an app for the URL. The button is disabled
                // and relabelled only after startActivity returns, so repeated taps start just one
                // download. If startActivity throws because no app handles the URL, the button
                // stays enabled.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(responseListener.activity.downloadUrl));
                responseListener.activity.startActivity(intent);
                responseListener.activity.downloadButton.setEnabled(false);
                responseListener.activity.downloadButton.setText(R.string.txt_downloading);
        }
    }
}
