/*
 * Routes a click to one of many behaviours, chosen by the kind code fixed at construction, and
 * casts the stored target to the type that code expects. The form kinds (2, 3, 5, 12, 13 and 15)
 * read their inputs and stop at the first failed check with a toast. When every check passes they
 * hide the keyboard and put the submit button into a waiting state. They then either queue a
 * Volley JSON request on the AppController queue, with dedicated response and error listeners, or
 * open a search result screen. Other kinds forward dialog button messages, collapse a toolbar
 * action view, show comments, recreate an activity, go back, or run a menu item action.
 */
package app.compat;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import app.compat.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanreza.app.R;
import com.lanreza.app.activity.FileDetailsActivity;
import com.lanreza.app.activity.PostDetailsActivity;
import com.lanreza.app.activity.ReportAbuseActivity;
import com.lanreza.app.app.AppController;
import com.google.android.material.datepicker.MaterialCalendar;

import callback.ProfileUpdateListener;
import config.ApiConfig;
import app.browse.EmptyStateFragment;
import fragment.ChangePasswordFragment;
import fragment.EditProfileFragment;
import app.browse.PageFragment;
import app.browse.ResultFragment;
import app.browse.SearchFragment;
import listener.ConfigListener;
import app.listener.FileDetailsErrorListener;
import app.listener.FileDetailsReviewListener;
import listener.LocaleListener;
import listener.PostCommentErrorListener;
import app.listener.PostCommentResponseListener;
import app.listener.PostDetailsResponseListener;
import listener.ThemeListener;
import menu.MenuEntry;
import navigation.MenuItemView;
import navigation.MenuPresenter;
import com.android.volley.toolbox.JsonObjectRequest;
import util.ApiUtils;
import com.android.volley.DefaultRetryPolicy;
import widget.ExpandedItemPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 through 16 have their own case, and any other value
     * falls through to the menu item default.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on; its required type depends on kind, for
     * example an AlertController for kind 0 or a ChangePasswordFragment for kind 12.
     */
    public final Object target;
    /**
     * Nothing is checked here, so a target whose type does not match kind only fails with
     * ClassCastException when a click casts it.
     */
    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // onClick runs on the main thread, and the network kinds only enqueue their request, so it
        // returns before any response arrives.
        switch (kind) {
            case 0:
                // The clicked view is matched against the controller's three buttons, and a button
                // counts only if its stored message is set.
                AlertController controller = (AlertController) this.target;
                Message message;
                if (view == controller.positiveButton && controller.positiveMessage != null) {
                    // Message.obtain(Message) sends a copy, so the stored template stays intact
                    // and can be sent again on a later click.
                    message = Message.obtain(controller.positiveMessage);
                } else if (view == controller.negativeButton && controller.negativeMessage != null) {
                    message = Message.obtain(controller.negativeMessage);
                } else if (view == controller.neutralButton && controller.neutralMessage != null) {
                    message = Message.obtain(controller.neutralMessage);
                } else {
                    message = null;
                }
                if (message != null) {
                    // sendToTarget delivers the copy to the Handler recorded as its target.
                    message.sendToTarget();
                }
                // Sent on every click, even when no button message matched: what 1, carrying the
                // dialog, to the controller's handler.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
            case 1:
                // Collapses whatever action view the toolbar currently has expanded.
                Toolbar toolbar = (Toolbar) this.target;
                toolbar.collapseActionView();
                break;
            case 2:
                FileDetailsActivity fileDetailsActivity = (FileDetailsActivity) this.target;
                // Logged-in user
                AppController appController = (AppController) fileDetailsActivity.getApplication();
                String userId = appController.userId;
                // Without an application-level user id nothing is sent, and a long toast asks the
                // user to log in.
                if(userId != null) {
                    // Title and description are compared to "" without trimming, so text of only
                    // spaces counts as filled in.
                    String title = fileDetailsActivity.reviewTitleInput.getText().toString();
                    String description = fileDetailsActivity.reviewDescriptionInput.getText().toString();
                    float rating = fileDetailsActivity.ratingBar.getRating();
                    String message2 = "";
                    // Checks run in order and stop at the first failure; with both fields empty,
                    // only the title message appears.
                    if (title.equals("")) {
                        message2 = fileDetailsActivity.getString(R.string.txt_please_enter_title);
                        Toast.makeText(fileDetailsActivity, message2, Toast.LENGTH_SHORT).show();
                    } else if (description.equals("")) {
                        message2 = fileDetailsActivity.getString(R.string.txt_please_enter_description);
                        Toast.makeText(fileDetailsActivity, message2, Toast.LENGTH_SHORT).show();
                    } else {
                        InputMethodManager imm = (InputMethodManager) fileDetailsActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden only while an input method is accepting text,
                        // using the window token of the view that currently has focus.
                        if (imm.isAcceptingText()) {
                            imm.hideSoftInputFromWindow(fileDetailsActivity.getCurrentFocus().getWindowToken(), 0); // hide keyboard
                        }
                        // A disabled button fires no clicks, so further taps cannot queue a second
                        // review while this one is pending.
                        fileDetailsActivity.addReviewButton.setEnabled(false);
                        fileDetailsActivity.addReviewButton.setText(R.string.txt_please_wait);

                        // Set Visible
                        fileDetailsActivity.progressBar.setVisibility(View.VISIBLE);

                        // Get JSONObject from ApiUtils Class
                        JSONObject apiParams = ApiUtils.showProgressAndCreateJson(fileDetailsActivity.progressBar, View.VISIBLE);

                        // Let pass API inputs parameters
                        try {
                            apiParams.put("api_id", "YOUR_API_ID");
                            apiParams.put("api_key", "YOUR_API_KEY");
                            apiParams.put("user_id", fileDetailsActivity.userId);
                            apiParams.put("content_id",fileDetailsActivity.contentId);
                            apiParams.put("reply_content_id",0);
                            apiParams.put("title",title);
                            apiParams.put("description",description);
                            apiParams.put("rating",rating);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Request API
                        FileDetailsReviewListener responseListener = new FileDetailsReviewListener(fileDetailsActivity, 0);
                        FileDetailsErrorListener errorListener = new FileDetailsErrorListener(fileDetailsActivity, 0);
                        // Given a non-null body, this constructor sends a POST to the rating URL.
                        JsonObjectRequest jsonObj = new JsonObjectRequest(ApiConfig.ratingUrl, apiParams, responseListener, errorListener);
                        // The timeout starts at 40000 ms. Volley grows it by timeout times
                        // multiplier on each retry, so the one default retry with multiplier 1
                        // waits 80000 ms.
                        jsonObj.setRetryPolicy(new DefaultRetryPolicy(40000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        // Queued on the request queue reached through the AppController singleton.
                        AppController.getInstance().addToRequestQueue(jsonObj);
                    }
                } else {
                    String message2 = fileDetailsActivity.getString(R.string.txt_please_login_to_your_account);
                    Toast.makeText(fileDetailsActivity.getApplicationContext(), message2, Toast.LENGTH_LONG).show();
                }
                break;
            case 3:
                PostDetailsActivity postDetailsActivity = (PostDetailsActivity) this.target;
                // No login check comes first here; the name and email typed into the form identify
                // the comment's author.
                String authorName = postDetailsActivity.authorNameInput.getText().toString();
                String authorEmail = postDetailsActivity.authorEmailInput.getText().toString();
                String comment = postDetailsActivity.commentInput.getText().toString();
                String message3 = "";
                // Checks run in order: name, email presence, email format through
                // ApiConfig.isValidEmail, comment presence, then comment length. For example, a
                // valid name and email with the comment "ok" (2 characters) fail only the last
                // check.
                if (authorName.equals("")) {
                    message3 = "Please enter your full name.";
                    Toast.makeText(postDetailsActivity, message3, Toast.LENGTH_SHORT).show();

                } else if (authorEmail.equals("")) {
                    message3 = "Please enter your email address.";
                    Toast.makeText( postDetailsActivity, message3, Toast.LENGTH_SHORT).show();

                } else if (!ApiConfig.isValidEmail(authorEmail)) {
                    message3 = "Please enter a valid email address.";
                    Toast.makeText( postDetailsActivity, message3, Toast.LENGTH_SHORT).show();

                } else if (comment.equals("")) {
                    message3 = "Please enter your comment.";
                    Toast.makeText( postDetailsActivity, message3, Toast.LENGTH_SHORT).show();

                } else if (comment.length() < 3) {
                    message3 = "Your comment should be at least 3 characters.";
                    Toast.makeText( postDetailsActivity, message3, Toast.LENGTH_SHORT).show();

                }
                else {
                    // Add Comment Button

                    InputMethodManager imm1 = (InputMethodManager)  postDetailsActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm1.isAcceptingText()) {
                        imm1.hideSoftInputFromWindow(postDetailsActivity.getCurrentFocus().getWindowToken(), 0); // hide keyboard
                    }
                    // The button is disabled as in the review flow, so a pending comment cannot be
                    // submitted twice.
                    postDetailsActivity.addCommentButton.setEnabled(false);
                    postDetailsActivity.addCommentButton.setText(R.string.txt_please_wait);

                    // Set ProgressBar and FrameLayout visible
                    postDetailsActivity.progressBar.setVisibility(View.VISIBLE);
                    postDetailsActivity.frameLayout.setVisibility(View.VISIBLE);

                    postDetailsActivity.frameLayout.setVisibility(View.VISIBLE);

                    // Get JSONObject from ApiUtils Class
                    JSONObject apiParams3 = ApiUtils.showProgressAndCreateJson(postDetailsActivity.progressBar, View.VISIBLE);

                    // Let pass API inputs parameters
                    try {
                        apiParams3.put("api_id", "YOUR_API_ID");
                        apiParams3.put("api_key", "YOUR_API_KEY");
                        // The post id comes from the activity; reply_post_id 0 and
                        // category_type_id 3 are the same for every comment sent from here.
                        apiParams3.put("post_id", postDetailsActivity.postId);
                        apiParams3.put("reply_post_id", 0);
                        apiParams3.put("category_type_id", 3);
                        apiParams3.put("author_name", authorName);
                        apiParams3.put("author_email", authorEmail);
                        apiParams3.put("comment", comment);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Request API
                    PostCommentResponseListener listener = new PostCommentResponseListener(postDetailsActivity);
                    PostCommentErrorListener errorListener1 = new PostCommentErrorListener(postDetailsActivity);
                    JsonObjectRequest jsonObj1 = new JsonObjectRequest(ApiConfig.commentUrl, apiParams3, listener, errorListener1);
                    // Same 40000 ms starting timeout and default retries as the review request.
                    jsonObj1.setRetryPolicy(new DefaultRetryPolicy(40000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    AppController.getInstance().addToRequestQueue(jsonObj1);
                }
                break;
            case 4:
                // Takes the activity stored on the details response listener and asks it to show
                // its comments.
                PostDetailsResponseListener postDetailsResponseListener = (PostDetailsResponseListener) this.target;
                PostDetailsActivity postDetailsActivity1 = postDetailsResponseListener.activity;
                int defaultPage = PostDetailsActivity.DEFAULT_PAGE;
                postDetailsActivity1.showComments();
                break;
            case 5:
                // Reporting requires userEmail on the activity; when it is null, a login toast is
                // shown instead.
                ReportAbuseActivity reportAbuseActivity = (ReportAbuseActivity) this.target;
                String userEmail = reportAbuseActivity.userEmail;
                String message4;
                if(userEmail != null) {
                    String reportAbuse = reportAbuseActivity.reportInput.getText().toString();
                    // Only an exactly empty description is rejected; any other text, even a single
                    // space, is sent.
                    if (reportAbuse.equals("")) {
                        message4 = reportAbuseActivity.getString(R.string.txt_please_enter_report_abuse_description);
                        Toast.makeText( reportAbuseActivity, message4, Toast.LENGTH_SHORT).show();

                    } else {
                        // Send Button

                        // Hide Keyboard
                        InputMethodManager imm2 = (InputMethodManager)  reportAbuseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm2.isAcceptingText()) {
                            imm2.hideSoftInputFromWindow(reportAbuseActivity.getCurrentFocus().getWindowToken(), 0); // hide keyboard
                        }

                        reportAbuseActivity.sendButton.setEnabled(false);
                        reportAbuseActivity.sendButton.setText(R.string.txt_please_wait);

                        // Get JSONObject from ApiUtils Class
                        JSONObject apiParams2 = ApiUtils.showProgressAndCreateJson( reportAbuseActivity.progressBar, View.VISIBLE);

                        // Let pass API inputs parameters
                        try {
                            apiParams2.put("api_id", "YOUR_API_ID");
                            apiParams2.put("api_key", "YOUR_API_KEY");
                            apiParams2.put("user_id", reportAbuseActivity.userEmail);
                            apiParams2.put("content_id",reportAbuseActivity.contentId);
                            apiParams2.put("report_abuse",reportAbuse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Request API
                        ResponseHandler responseListener = new ResponseHandler(12, reportAbuseActivity);
                        RequestErrorListener errorListener = new RequestErrorListener(14, reportAbuseActivity);
                        JsonObjectRequest jsonObj3 = new JsonObjectRequest(ApiConfig.reportAbuseUrl, apiParams2, responseListener, errorListener);
                        // No retry policy is set, so Volley's default policy applies here, unlike
                        // the 40000 ms review and comment requests.
                        AppController.getInstance().addToRequestQueue(jsonObj3);
                    }
                } else {
                    message4 = reportAbuseActivity.getString(R.string.txt_please_login_to_your_account);
                    Toast.makeText(reportAbuseActivity.getApplicationContext(), message4, Toast.LENGTH_LONG).show();
                }
                break;

            // Kinds 6 through 11 each only call recreate() on the activity held by the listener in
            // target: 6 and 8 expect a ThemeListener, 7, 9 and 11 a LocaleListener, and 10 a
            // ConfigListener.
            case 6:
                ((ThemeListener) target).activity.recreate();
                break;
            case 7:
                ((LocaleListener) target).activity.recreate();
                break;

            case 8:
                ((ThemeListener) target).activity.recreate();
                break;
            case 9:
                ((LocaleListener) target).activity.recreate();
                break;

            case 10:
                ((ConfigListener) target).activity.recreate();
                break;

            case 11:
                ((LocaleListener) target).activity.recreate();
                break;

            case 12:
                // Checks run in order: old password, new password presence, a length of at least
                // 6, confirmation presence, then exact equality. For example, the new password
                // "abc12" (5 characters) is rejected before the confirmation is looked at.
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.target;

                // Inputs EditText to String
                String oldPassword = changePasswordFragment.oldPasswordInput.getText().toString();
                String newPassword = changePasswordFragment.newPasswordInput.getText().toString();
                String confirmNewPassword = changePasswordFragment.confirmPasswordInput.getText().toString();
                String message5 = "";
                if (oldPassword.equals("")) {
                    message5 = "Please enter old password.";
                    Toast.makeText(changePasswordFragment.i(), message5, Toast.LENGTH_SHORT).show();
                } else if (newPassword.equals("")) {
                    message5 = "Please enter your new password.";
                    Toast.makeText(changePasswordFragment.i(), message5, Toast.LENGTH_SHORT).show();

                } else if (newPassword.length() < 6) {
                    message5 = "Your new password should be at least 6 characters.";
                    Toast.makeText(changePasswordFragment.i(), message5, Toast.LENGTH_SHORT).show();

                } else if (confirmNewPassword.equals("")) {
                    message5 = "Please enter confirm new password.";
                    Toast.makeText(changePasswordFragment.i(), message5, Toast.LENGTH_SHORT).show();

                } else if (!newPassword.equals(confirmNewPassword)) {
                    message5 = "New password does not matches with confirm password.";
                    Toast.makeText(changePasswordFragment.i(), message5, Toast.LENGTH_SHORT).show();

                } else {
                    // Submit Button
                    InputMethodManager imm3 = (InputMethodManager) changePasswordFragment.i().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm3.isAcceptingText()) {
                        imm3.hideSoftInputFromWindow(changePasswordFragment.i().getCurrentFocus().getWindowToken(), 0); // hide keyboard
                    }
                    changePasswordFragment.submitButton.setEnabled(false);
                    changePasswordFragment.submitButton.setText(R.string.txt_please_wait);


                    // Get JSONObject from ApiUtils Class
                    JSONObject apiParams7 = ApiUtils.showProgressAndCreateJson(changePasswordFragment.progressView, View.VISIBLE);

                    // The id sent with the request is read from the application object at submit
                    // time, not from the fragment.
                    AppController appController5 = (AppController) changePasswordFragment.i().getApplication();
                    String userIdL3 = appController5.userId;

                    // Let pass API inputs parameters
                    try {
                        apiParams7.put("api_id", "YOUR_API_ID");
                        apiParams7.put("api_key", "YOUR_API_KEY");
                        apiParams7.put("id", userIdL3);
                        apiParams7.put("old_password", oldPassword);
                        apiParams7.put("new_password", newPassword);
                        apiParams7.put("confirm_new_password", confirmNewPassword);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Request API
                    ResponseHandler responseListener = new ResponseHandler(16, changePasswordFragment);
                    RequestErrorListener errorListener = new RequestErrorListener(17, changePasswordFragment);
                    JsonObjectRequest jsonObj4 = new JsonObjectRequest(ApiConfig.changePasswordUrl, apiParams7, responseListener, errorListener);
                    AppController.getInstance().addToRequestQueue(jsonObj4);
                }
                break;
            case 13:
                // First name, last name and mobile must each be non-empty, checked in that order;
                // the mobile number's format is not checked.
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                // Inputs EditText to String
                String firstName = editProfileFragment.firstNameInput.getText().toString();
                String lastName = editProfileFragment.lastNameInput.getText().toString();
                String mobile = editProfileFragment.mobileInput.getText().toString();
                String message6 = "";
                if (firstName.equals("")) {
                    message6 = "Please enter your first name.";
                    Toast.makeText(editProfileFragment.i(), message6, Toast.LENGTH_SHORT).show();
                } else if (lastName.equals("")) {
                    message6 = "Please enter your last name.";
                    Toast.makeText(editProfileFragment.i(), message6, Toast.LENGTH_SHORT).show();

                } else if (mobile.equals("")) {
                    message6 = "Please enter your mobile number.";
                    Toast.makeText(editProfileFragment.i(), message6, Toast.LENGTH_SHORT).show();

                } else {
                    // Submit Button
                    InputMethodManager imm4 = (InputMethodManager) editProfileFragment.i().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm4.isAcceptingText()) {
                        imm4.hideSoftInputFromWindow(editProfileFragment.i().getCurrentFocus().getWindowToken(), 0); // hide keyboard
                    }
                    editProfileFragment.submitButton.setEnabled(false);
                    editProfileFragment.submitButton.setText(R.string.txt_please_wait);


                    // Get JSONObject from ApiUtils Class
                    JSONObject apiParams10 = ApiUtils.showProgressAndCreateJson(editProfileFragment.progressView, View.VISIBLE);

                    AppController appController10 = (AppController) editProfileFragment.i().getApplication();
                    String userIdL10 = appController10.userId;

                    // Let pass API inputs parameters
                    try {
                        apiParams10.put("api_id", "YOUR_API_ID");
                        apiParams10.put("api_key", "YOUR_API_KEY");
                        apiParams10.put("id", userIdL10);
                        apiParams10.put("first_name", firstName);
                        apiParams10.put("last_name", lastName);
                        apiParams10.put("mobile", mobile);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Request API
                    ProfileUpdateListener responseListener = new ProfileUpdateListener();
                    responseListener.fragment = editProfileFragment;
                    responseListener.firstName = firstName;
                    responseListener.lastName = lastName;
                    responseListener.mobile = mobile;

                    // The error listener uses code 18 with the fragment.
                    RequestErrorListener errorListener = new RequestErrorListener(18, editProfileFragment);
                    JsonObjectRequest jsonObj9 = new JsonObjectRequest(ApiConfig.updateProfileUrl, apiParams10, responseListener, errorListener);
                    AppController.getInstance().addToRequestQueue(jsonObj9);
                }
                break;
            case 14:
                EmptyStateFragment baseFragment = (EmptyStateFragment) this.target;
                // Go back one entry when there is one (this message, which no entry holds, is removed
                // first); otherwise replace the container with a new PageFragment titled after this fragment.
                if (baseFragment.m().getBackStackEntryCount() > 0){
                    // Popping in Backstack
                    Log.i("MyTag","Popping backstack");
                    baseFragment.m().beginTransaction().remove(baseFragment).commit();
                    // popBackStackImmediate first executes pending transactions, so the removal
                    // committed just above takes effect before the pop.
                    baseFragment.m().popBackStackImmediate();
                } else {
                    // Nothing in Backstack
                    Log.i("MyTag", "Nothing on backstack, calling super");

                    // The new page receives this fragment's title as theTitle and an empty string
                    // as theKeywords.
                    String param1 = baseFragment.title;
                    String param2 = "";

                    // Go to PageFragment Fragment
                    Fragment fragment = new PageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("theTitle", param1);
                    bundle.putString("theKeywords", param2);
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = baseFragment.m();
                    BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                    fragmentTransaction.f(R.id.mainActivityRelativeLayoutContainer, fragment, null,2);
                    fragmentTransaction.c();
                    fragmentTransaction.e(false);
                }
                break;

            case 15:
                // An empty keyword, or one shorter than 3 characters, is rejected with a localized
                // message; for example "ab" fails and "abc" passes.
                SearchFragment searchFragment = (SearchFragment) this.target;
                // Inputs EditText to String
                String keyword = searchFragment.keywordInput.getText().toString();
                String message7 = "";
                if (keyword.equals("")) {
                    message7 = searchFragment.q(R.string.txt_please_enter_keyword);
                    Toast.makeText(searchFragment.i(), message7, Toast.LENGTH_SHORT).show();

                } else if (keyword.length() < 3) {
                    message7 = searchFragment.q(R.string.txt_keywords_should_be_at_least_3_characters);
                    Toast.makeText(searchFragment.i(), message7, Toast.LENGTH_SHORT).show();

                } else {

                    // Search Button
                    InputMethodManager imm5 = (InputMethodManager) searchFragment.i().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm5.isAcceptingText()) {
                        imm5.hideSoftInputFromWindow(searchFragment.i().getCurrentFocus().getWindowToken(), 0); // hide keyboard
                    }
                    searchFragment.searchButton.setEnabled(false);
                    searchFragment.searchButton.setText(R.string.txt_please_wait);

                    // Show ProgressBar
                    searchFragment.progressView.setVisibility(View.VISIBLE);

                    // The radio buttons set fileType to "1" for all or "2" for files. If neither
                    // is checked, fileType keeps its earlier value; if both were checked, "2"
                    // would win because it is assigned last.
                    if( searchFragment.radioAll.isChecked() ){
                        searchFragment.fileType = "1";
                    }
                    if( searchFragment.radioFiles.isChecked() ){
                        searchFragment.fileType = "2";
                    }

                    String title = searchFragment.q(R.string.txt_search);
                    // The search URL, keyword and chosen type go to the result screen as
                    // arguments; this branch itself makes no request.
                    String phpFileName = ApiConfig.searchUrl;

                    // Go to Search ResultFragment Fragment
                    Fragment fragment2 = new ResultFragment();
                    Bundle args = new Bundle();
                    args.putString("theTitle", title);
                    args.putString("theFileType","searchFiles");
                    args.putString("theTypeId",searchFragment.fileType);
                    args.putString("theURL", phpFileName);
                    args.putString("theKeyword",keyword);
                    fragment2.setArguments(args);
                    FragmentManager fragmentManager2 = searchFragment.m();
                    BackStackRecord fragmentTransaction2 = new BackStackRecord(fragmentManager2);
                    fragmentTransaction2.k();
                    fragmentTransaction2.f(R.id.mainActivityRelativeLayoutContainer, fragment2, null,2);
                    fragmentTransaction2.c();
                    fragmentTransaction2.e(false);
                }
                break;
            case 16:
                MaterialCalendar calendar = (MaterialCalendar)this.target;
                break;
            default:
                // Any kind without its own case, including negatives and values above 16, lands
                // here; the clicked view must be a MenuItemView and the target a MenuPresenter.
                MenuEntry itemData = ((MenuItemView) view).getItemData();
                MenuPresenter menuPresenter = (MenuPresenter) this.target;
                boolean handled = menuPresenter.menuBuilder.performItemAction(itemData, menuPresenter.menuView, 0);
                // When the menu builder does not handle the action, the item is marked as checked
                // instead.
                if (!handled) {
                    itemData.setChecked(true);
                }
        }
    }
}
