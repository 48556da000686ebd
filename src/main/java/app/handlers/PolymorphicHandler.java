/*
 * Serves as one callback object for many unrelated roles: font loading and selection, menu
 * presenter callbacks, profile-installer result logging, Volley JSON responses and errors for
 * several screens, image-slider clicks, bottom navigation, a small object pool and model-loader
 * factories. Each instance holds an int kind and one target object, and each method casts target
 * to the type its role needs, often after switching on kind to pick a branch. The font methods
 * share one path: selectClosest picks the best entry by a two-bit style value, the font is copied
 * to a temporary file, a Typeface is built from that file and the file is deleted. The network
 * callbacks update the owning activity's or fragment's lists and views, and on connection errors
 * they put an EmptyStateFragment into the main content container. A caller must build each
 * instance with the kind and target that the method it will call expects.
 */
package app.handlers;

import app.browse.SubCategoriesResponseListener;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.compat.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.profileinstaller.ProfileInstallReceiver;

import c3.h0_2;
import c3.l_2;
import c3.y_2;

import com.lanreza.app.R;
import com.lanreza.app.activity.CommentActivity;
import com.lanreza.app.activity.EditProfileImageActivity;
import com.lanreza.app.activity.FileDetailsActivity;
import com.lanreza.app.activity.MainActivity;
import com.lanreza.app.activity.ReviewActivity;
import com.lanreza.app.app.AppController;
import com.bumptech.glide.load.data.k_2;
import util.VolleyErrorLog;
import com.google.android.material.navigation.NavigationBarView;

import f0.g_2;
import f0.h_2;

import app.compat.MultiRoleHandler;
import app.compat.u0_2;
import app.compat.ResponseHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import l.b0_2;
import l.i0_2;
import l.m_2;

import m.q_2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.browse.AccountFragment;
import browse.DetailFragment;
import app.browse.EmptyStateFragment;
import app.browse.GameFragment;
import browse.GameSliderHolder;
import app.browse.HomeFragment;
import browse.HomeSliderHolder;
import browse.ListingFragment;
import app.browse.PageFragment;
import browse.ProfileFragment;
import app.browse.RegisterFragment;
import app.browse.ResultFragment;

import s6.i_2;

import model.CommentItem;
import model.ListingItemListener;
import model.ReviewItem;

import util.ApiUtils;
import helpers.TimeFormatter;

/**
 * Implements thirteen callback interfaces at once, so the same object can be handed to whichever
 * API asks for any of them; only the methods that match the stored kind and target run without a
 * cast failure.
 */
public class PolymorphicHandler implements m_2, b0_2, q_2, l1.d_2, Response.Listener, Response.ErrorListener, i_2, BaseSliderView.OnSliderClickListener, y_2, c3.a_2, c3.c_2, h0_2, NavigationBarView.OnItemSelectedListener {
    // Merged implementation of several roles; the active role is selected by kind.
    public final int kind;
    /**
     * Set once in a constructor and never reassigned; no method checks its type before casting, so
     * a mismatch shows up only as ClassCastException at call time.
     */
    public final Object target;

    public static volatile PolymorphicHandler instance;

    /**
     * The kind decides which container backs target, and every method casts target to the type its
     * role expects. Kind 5 needs the map, 24 the queue and 29 the ResponseHandler; any other kind used through
     * snapshot gets a HashSet. Using a method with an instance of another kind fails with
     * ClassCastException.
     */
    public PolymorphicHandler(int kind) {
        this.kind = kind;
        // In this class, the kind-5 map is filled by createFromFontInfo, the kind-24 queue backs
        // acquireItem and releaseItem, and the kind-29 ResponseHandler is what the default branch
        // of l wraps.
        switch (kind) {
            case 5:
                target = new ConcurrentHashMap<>();
                break;
            case 24:
                target = new ArrayDeque<>();
                break;
            case 29:
                target = new ResponseHandler();
                break;
            default:
                target = new HashSet<>();
                break;
        }
    }

    /**
     * Returns false for the menu that target.u already holds. For any other menu it copies ((i0_2)
     * menu).A.a into target.Q and forwards to target.w, returning false when w is null; a menu
     * that is not an i0_2 makes the cast throw.
     */
    @Override
    public final boolean h(l.o_2 menu) {
        if (menu == ((m.n_2) target).u) {
            return false;
        }
        ((m.n_2) target).Q = ((i0_2) menu).A.a;
        b0_2 callback = ((m.n_2) target).w;
        return callback != null ? callback.h(menu) : false;
    }

    /**
     * Target must be a ContentResolver for this kind; it is passed with the uri and a fixed 0 into
     * a new a_2 each call, so nothing is cached between calls.
     */
    @Override
    public final com.bumptech.glide.load.data.e_2 f(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) target, uri, 0);
    }

    /**
     * Does not use target or kind, so it works the same for every instance.
     */
    @Override
    public final k_2 g(AssetManager assetManager, String path) {
        return new k_2(assetManager, path, 0);
    }

    /**
     * Kind 9 is fixed here, and a null view is rejected before wrapping, so target is never null
     * for this constructor.
     */
    public PolymorphicHandler(TextView textView) {
        this.kind = 9;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        } else {
            target = new y0.i_2(textView);
        }
    }

    /**
     * Picks the entry of fontFamily.a closest to style through selectClosest, scored by a role-5
     * MultiRoleHandler built around this object, and returns null if there is none. The chosen
     * entry is loaded through g0.g_2.a and cached on success. Its native handle then maps to
     * fontFamily in target, so this needs the kind-5 map.
     */
    public Typeface createFromFontInfo(Context context, g_2 fontFamily, Resources resources, int style) {
        MultiRoleHandler bestFont = new MultiRoleHandler(5, this);
        h_2 matchEntry = (h_2) selectClosest(fontFamily.a, style, bestFont);
        if (matchEntry == null) {
            return null;
        }
        Typeface typeface = g0.g_2.a.createFromResource(context, resources, matchEntry.f, matchEntry.a, style);
        if (typeface != null) {
            // The cache key combines resources, the entry's f and a, a fixed 0 and style, so the
            // same file requested with another style gets its own entry.
            String cacheKey = g0.g_2.b(resources, matchEntry.f, matchEntry.a, 0, style);
            g0.g_2.b.c(cacheKey, typeface);
        }
        // The handle is read from Typeface's declared field native_instance by reflection; if the
        // field is missing or cannot be accessed, the error is logged and the handle stays 0 while
        // the typeface is still returned.
        long nativeInstance = 0L;
        if (typeface != null) {
            try {
                Field field = Typeface.class.getDeclaredField("native_instance");
                field.setAccessible(true);
                Object obj = field.get(typeface);
                nativeInstance = ((Number) obj).longValue();
            } catch (final NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            } catch (final IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        // A handle of 0 means either a null typeface or a failed reflective read, so key 0 is
        // never put in the map.
        if (nativeInstance != 0L) {
            ((ConcurrentHashMap<Long, g_2>) target).put(nativeInstance, fontFamily);
        }
        return typeface;
    }

    /**
     * Collections.unmodifiableSet returns a view, not a copy, so later changes to target show
     * through the result. The lock is held only while the wrapper is made, not while the caller
     * iterates it.
     */
    public final Set snapshot() {
        Set result;
        synchronized (((Set) target)) {
            result = Collections.unmodifiableSet(((Set) target));
        }
        return result;
    }

    /**
     * From API 25 the three values go into r0.f_2; on older releases they go into
     * SubCategoriesResponseListener together with the extra arguments 7 and 0.
     */
    public PolymorphicHandler(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 7;
        if (Build.VERSION.SDK_INT >= 25) {
            target = new r0.f_2(uri, clipDescription, linkUri);
        } else {
            target = new SubCategoriesResponseListener(uri, clipDescription, linkUri, 7, 0);
        }
    }

    /**
     * Accepts any pairing without checks. For example, kind 16 must come with a HomeSliderHolder
     * for onSliderClick, and kind 14 with a MainActivity for onNavigationItemSelected.
     */
    public PolymorphicHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 4 matches no case in this class's switches, so any switching method takes its default
     * branch for such an instance.
     */
    public PolymorphicHandler(o8.j0_2 target) {
        this.kind = 4;
        this.target = target;
    }

    /**
     * Returns false for every menu and item, whatever the kind.
     */
    @Override
    public final boolean d(l.o_2 menuBuilder, MenuItem menuItem) {
        return false;
    }

    /**
     * For an i0_2 menu, first calls c(false) on whatever menu.k() returns. It then forwards the
     * close to target.w with closeDisabled unchanged, and does nothing more when w is null.
     */
    @Override
    public final void b(l.o_2 menu, boolean closeDisabled) {
        if (menu instanceof i0_2) {
            menu.k().c(false);
        }
        b0_2 callback = ((m.n_2) target).w;
        if (callback != null) {
            callback.b(menu, closeDisabled);
        }
    }

    /**
     * Target must be a u0_2. When t.a.q() is true the panel is reported closed with 108. Otherwise
     * it is reported opened with 108 only if onPreparePanel(0, null, menu) returns true, so a
     * refused prepare sends neither call.
     */
    @Override
    public final void o(l.o_2 menu) {
        if (((u0_2) target).t.a.q()) {
            ((u0_2) target).u.onPanelClosed(108, menu);
        } else if (((u0_2) target).u.onPreparePanel(0, null, menu)) {
            ((u0_2) target).u.onMenuOpened(108, menu);
        }
    }

    /**
     * Returns null when n5.a_2.u gives no file, when the copy of resource id reports false, or
     * when Typeface.createFromFile throws a RuntimeException. Once a file has been obtained, the
     * finally block deletes it on every path, including a successful one.
     */
    public Typeface createFromResource(Context context, Resources resources, int id, String path, int style) {
        File tmpFile = n5.a_2.u(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!n5.a_2.f(tmpFile, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    @Override
    public final void r(int resultCode, Object data) {
        // Maps the code to a label used only for logging; the code itself is always passed on
        // unchanged to setResultCode on the target receiver.
        String diagnosticCode;
        switch (resultCode) {
            case 1:
                diagnosticCode = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                diagnosticCode = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                diagnosticCode = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                diagnosticCode = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                diagnosticCode = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                diagnosticCode = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                diagnosticCode = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                diagnosticCode = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            // Code 9 and any code not listed here log an empty label.
            default:
                diagnosticCode = "";
                break;
            case 10:
                diagnosticCode = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                diagnosticCode = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 are logged as errors, with data cast to Throwable, so for those
        // codes data must be a Throwable or null or the cast throws.
        if (resultCode == 6
                || resultCode == 7
                || resultCode == 8) {
            Log.e("ProfileInstaller", diagnosticCode, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", diagnosticCode);
        }
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    /**
     * Returns null for an empty array. Otherwise it opens the closest file's uri through the
     * content resolver and hands the stream to createFromStream. An IOException gives null, and
     * n5.a_2.d still receives the stream even when opening failed and it is null.
     */
    public Typeface createFromUris(Context context, l0.i_2[] fontFiles, int style) {
        if (fontFiles.length < 1) {
            return null;
        }
        l0.i_2 bestFont = selectFontFile(style, fontFiles);
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(bestFont.a);
            return createFromStream(context, inputStream);
        } catch (IOException e) {
            return null;
        } finally {
            n5.a_2.d(inputStream);
        }
    }

    /**
     * Scores with a role-6 ResponseHandler built around this object. The weight argument becomes
     * selectClosest's style bits, so only its two lowest bits count; for example, 3 and 7 select
     * the same file.
     */
    public l0.i_2 selectFontFile(int weight, l0.i_2[] uris) {
        ResponseHandler bestFont = new ResponseHandler(6, this);
        return (l0.i_2) selectClosest(uris, weight, bestFont);
    }

    /**
     * Same temporary-file path as createFromResource, but it copies from the stream through
     * n5.a_2.g. The stream is not closed here; createFromUris closes it.
     */
    public Typeface createFromStream(Context context, InputStream is) {
        File tmpFile = n5.a_2.u(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!n5.a_2.g(tmpFile, is)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    @Override
    public final void onSliderClick(BaseSliderView event) {
        switch (kind) {
            case 16: {
                HomeFragment fragment = ((HomeSliderHolder) target).fragment;
                String position = event.getBundle().getString("sliderTitle");
                int state = HomeFragment.sliderState;
                ((HomeSliderHolder) target).fragment.sliderUrl = event.getBundle().getString("sliderUrl");
                ((HomeSliderHolder) target).fragment.sliderBlogId = event.getBundle().getString("blogId");
                // A blogId other than "0" opens FileDetailsActivity with it as fileId, while "0"
                // opens sliderUrl through ACTION_VIEW. The bundle must carry blogId, because a
                // null value makes this equals call throw NullPointerException.
                if (!((HomeSliderHolder) target).fragment.sliderBlogId.equals("0")) {
                    Intent intent = new Intent(((HomeSliderHolder) target).fragment.i(), FileDetailsActivity.class);
                    intent.putExtra("fileId", ((HomeSliderHolder) target).fragment.sliderBlogId);
                    ((HomeSliderHolder) target).fragment.i().startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(((HomeSliderHolder) target).fragment.sliderUrl));
                    ((HomeSliderHolder) target).fragment.startActivity(intent);
                }
                break;
            }
            default: {
                GameFragment fragment = ((GameSliderHolder) target).fragment;
                String position = event.getBundle().getString("sliderTitle");
                int state = GameFragment.sliderState;
                ((GameSliderHolder) target).fragment.sliderUrl = event.getBundle().getString("sliderUrl");
                ((GameSliderHolder) target).fragment.blogId = event.getBundle().getString("blogId");
                if (!((GameSliderHolder) target).fragment.blogId.equals("0")) {
                    Intent intent = new Intent(((GameSliderHolder) target).fragment.i(), FileDetailsActivity.class);
                    intent.putExtra("fileId", ((GameSliderHolder) target).fragment.blogId);
                    ((GameSliderHolder) target).fragment.i().startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(((GameSliderHolder) target).fragment.sliderUrl));
                    ((GameSliderHolder) target).fragment.startActivity(intent);
                }
                break;
            }
        }
    }

    /**
     * Kind 14, MainActivity's bottom navigation: shows the Apps, Games or Blog screen with its title
     * on an emptied back stack.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = (MainActivity) target;
        int id = item.getItemId();
        // Any item id other than games or blog falls back to the Apps title and fragment, so an
        // unexpected id still shows Apps.
        activity.currentTitle = activity.getString(id == R.id.navigation_games ? R.string.nav_games : id == R.id.navigation_blog ? R.string.nav_blog : R.string.nav_apps);
        activity.currentFragment = id == R.id.navigation_games ? activity.gamesFragment : id == R.id.navigation_blog ? activity.blogFragment : activity.appsFragment;
        Bundle bundle = new Bundle();
        bundle.putString("theTitle", activity.currentTitle);
        bundle.putString("theKeywords", "");
        activity.currentFragment.setArguments(bundle);
        // The entry count is read once and one pop is queued per entry; since popBackStack is
        // asynchronous, the count would not drop inside the loop.
        for (int i = activity.fragmentManager.getBackStackEntryCount(); i > 0; i--) {
            activity.fragmentManager.popBackStack();
        }
        // The replace is committed after the pops are queued and is not added to the back stack,
        // so Back does not return to the previous tab.
        activity.fragmentManager.beginTransaction().replace(R.id.mainActivityRelativeLayoutContainer, activity.currentFragment).commit();
        // Returning true lets the navigation bar mark the tapped item as selected.
        return true;
    }

    /**
     * Polls the kind-24 queue under its lock and falls back to a new a3.b_2 when the pool is
     * empty, so callers always get an object; releaseItem puts objects back into the same pool.
     */
    public final a3.b_2 acquireItem() {
        a3.b_2 obj;
        synchronized (((Queue) target)) {
            obj = (a3.b_2) ((Queue) target).poll();
        }
        return obj == null ? new a3.b_2() : obj;
    }

    /**
     * Kind selects the screen: 12 for comments, 15 for reviews, 18 for a profile-image edit, and
     * any other kind for a PageFragment list. Each branch reads the "data" object and then hides
     * its progress indicator whether or not parsing succeeded.
     */
    public final void parseResponse(JSONObject jsonObject) {
        switch (kind) {
            case 12: {
                ((CommentActivity) target).commentCard.setVisibility(View.VISIBLE);
                try {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    JSONArray comments = dataObject.getJSONArray("comments");
                    // An empty list only shows a toast; the loop below then adds nothing.
                    if (comments.length() == 0) {
                        Toast.makeText((CommentActivity) target, ((CommentActivity) target).getString(R.string.txt_no_comment_found), Toast.LENGTH_LONG).show();
                    }
                    // Each comment is added to commentItems and the adapter's c() is called after
                    // every addition. If a later entry lacks a key, the comments already added
                    // stay in the list.
                    for(int i = 0; i < comments.length(); i++){
                        CommentItem commentRecyclerItem = new CommentItem();
                        JSONObject obj = comments.getJSONObject(i);
                        String id = obj.getString("id");
                        commentRecyclerItem.authorName = obj.getString("author_name");
                        commentRecyclerItem.comment = obj.getString("comment");
                        String date = obj.getString("created_at");
                        // Convert Date
                        commentRecyclerItem.createdAt = TimeFormatter.formatDate(((CommentActivity) target).getBaseContext(), date);
                        // Add Data
                        ((CommentActivity) target).commentItems.add(commentRecyclerItem);
                        ((CommentActivity) target).commentAdapter.c();
                    }
                } catch (JSONException e) {
                    // A missing key stops the loop at that entry, and the exception text is shown
                    // to the user in a long toast as well as being logged.
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText((CommentActivity) target, "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
                }
                ((CommentActivity) target).progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            case 15: {
                ((ReviewActivity) target).reviewCard.setVisibility(View.VISIBLE);
                try {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    JSONArray reviews = dataObject.getJSONArray("reviews");
                    if (reviews.length() == 0) {
                        Toast.makeText((ReviewActivity) target, ((ReviewActivity) target).getString(R.string.txt_no_review_found), Toast.LENGTH_LONG).show();
                    }
                    for(int i = 0; i < reviews.length(); i++){
                        ReviewItem reviewRecyclerItem = new ReviewItem();
                        JSONObject obj = reviews.getJSONObject(i);
                        String id = obj.getString("id");
                        reviewRecyclerItem.firstName = obj.getString("first_name");
                        reviewRecyclerItem.lastName = obj.getString("last_name");
                        reviewRecyclerItem.profileImage = obj.getString("profile_image");
                        String title = obj.getString("title");
                        reviewRecyclerItem.description = obj.getString("description");
                        reviewRecyclerItem.rating = obj.getString("rating");
                        String date = obj.getString("created_at");
                        // Convert Date
                        reviewRecyclerItem.createdAt = TimeFormatter.formatDate(((ReviewActivity) target).getBaseContext(), date);
                        // Add Data
                        ((ReviewActivity) target).reviewItems.add(reviewRecyclerItem);
                        ((ReviewActivity) target).reviewAdapter.c();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    Toast.makeText((ReviewActivity) target, "Volley Catch Error: " + e, Toast.LENGTH_LONG).show();
                }
                ((ReviewActivity) target).progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            case 18: {
                try {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    Log.d("MyTag", "dataObject: " + dataObject);
                    Toast.makeText(((ProfileFragment) target).i(), R.string.txt_profile_image_edited_successfully, Toast.LENGTH_LONG).show();
                    // Update Image App Controller -----------------------------------------------------------------------------------
                    ((AppController) ((ProfileFragment) target).i().getApplication()).profileImage = ((ProfileFragment) target).imageName + ".jpeg";
                    // Pop the backstack
                    final FragmentManager fragmentManager = ((ProfileFragment) target).m();
                    // The count is taken once and that many pops are queued before the
                    // AccountFragment transaction is committed, so the account screen ends up on
                    // an emptied back stack.
                    int count = fragmentManager.getBackStackEntryCount();
                    for (int i = 0; i < count; ++i) {
                        fragmentManager.popBackStack();
                    }
                    // Replace Fragment
                    Fragment newFragment = new AccountFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("theTitle", ((ProfileFragment) target).q(R.string.txt_my_account));
                    bundle.putString("theKeywords", "");
                    newFragment.setArguments(bundle);
                    BackStackRecord transaction = new BackStackRecord(((ProfileFragment) target).m());
                    transaction.k();
                    transaction.doAddOp(R.id.mainActivityRelativeLayoutContainer, newFragment, null, 2);
                    transaction.e(false);
                } catch (JSONException e) {
                    // Only a missing "data" object reaches here. The raw response is shown and
                    // logged, and the button and progress bar below are restored in both cases.
                    e.printStackTrace();
                    Toast.makeText(((ProfileFragment) target).i(), "" + jsonObject, Toast.LENGTH_LONG).show();
                    Log.d("MyTag", "Volley Catch Error 1: " + e);
                    Log.d("MyTag", "Volley Catch Error 2: " + jsonObject);
                }
                ((ProfileFragment) target).editButton.setEnabled(true);
                ((ProfileFragment) target).editButton.setText(R.string.txt_edit);
                ((ProfileFragment) target).progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            // Any kind other than 12, 15 or 18 treats target as a PageFragment, including kinds
            // that are not meant for this method.
            default: {
                try{
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray pages = data.getJSONArray("pages");
                    // The card is hidden for an empty list and shown again as soon as one page is
                    // added; the progress bar and frame layout are hidden afterwards either way.
                    if(pages.length()==0){
                        ((PageFragment) target).cardView.setVisibility(View.GONE);
                    }
                    for(int i = 0; i < pages.length(); i++){
                        ListingItemListener recyclerItem = new ListingItemListener();
                        JSONObject obj = pages.getJSONObject(i);
                        String id = obj.getString("id");
                        recyclerItem.title = obj.getString("title");
                        recyclerItem.pageContents = obj.getString("page_contents");
                        ((PageFragment) target).items.add(recyclerItem);
                        ((PageFragment) target).adapter.c();
                        ((PageFragment) target).cardView.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("MyTag", "Volley Catch Error: " + e);
                    ApiUtils.showErrorToast("Volley Catch Error: ", e, ((PageFragment) target).i(), Toast.LENGTH_LONG);
                }
                ((PageFragment) target).progressBar.setVisibility(View.INVISIBLE);
                ((PageFragment) target).frameLayout.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }

    /**
     * Every kind casts the response to JSONObject and passes it to parseResponse, which does the
     * per-kind work; a response of any other type throws ClassCastException.
     */
    @Override
    public final void onResponse(Object jsonObject) {
        switch (kind) {
            case 12:
                parseResponse((JSONObject) jsonObject);
                break;
            case 15:
                parseResponse((JSONObject) jsonObject);
                break;
            case 18:
                parseResponse((JSONObject) jsonObject);
                break;
            default:
                parseResponse((JSONObject) jsonObject);
                break;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Kinds 13 and 22 re-enable their button and hide the progress bar so the action can be
        // started again. Kinds 17 and 20, and any kind not listed, put an EmptyStateFragment with
        // the no-network texts into the main container instead.
        switch (kind) {
            case 13:
                // logError runs first because its result is an argument to logMessage, so the two
                // log lines always appear in that order.
                VolleyErrorLog.logMessage(error, VolleyErrorLog.logError("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
                ((EditProfileImageActivity) target).editButton.setEnabled(true);
                ((EditProfileImageActivity) target).editButton.setText(R.string.txt_edit);
                ((EditProfileImageActivity) target).progressBar.setVisibility(View.INVISIBLE);
                break;
            case 17: {
                VolleyErrorLog.logMessage(error, VolleyErrorLog.logError("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
                ((DetailFragment) target).progressBar.setVisibility(View.INVISIBLE);
                String theTitle = ((DetailFragment) target).q(R.string.txt_no_network);
                String theDescription = ((DetailFragment) target).q(R.string.txt_no_network_description);
                String theTryAgain = ((DetailFragment) target).q(R.string.txt_try_again);
                Fragment fragment = new EmptyStateFragment();
                Bundle bundle = new Bundle();
                // theTitle carries the fragment's own title, while the no-network heading goes in
                // messageTitle, so the empty state keeps the screen's title.
                bundle.putString("theTitle", ((DetailFragment) target).title);
                bundle.putString("messageImage", "img_no_internet_satellite");
                bundle.putString("messageTitle", theTitle);
                bundle.putString("messageDescription", theDescription);
                bundle.putString("messageButton", theTryAgain);
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = ((DetailFragment) target).m();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.doAddOp(R.id.mainActivityRelativeLayoutContainer, fragment, null, 2);
                transaction.e(false);
                break;
            }
            case 20: {
                VolleyErrorLog.logMessage(error, VolleyErrorLog.logError("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
                ((ListingFragment) target).progressBar.setVisibility(View.INVISIBLE);
                String theTitle = ((ListingFragment) target).q(R.string.txt_no_network);
                String theDescription = ((ListingFragment) target).q(R.string.txt_no_network_description);
                String theTryAgain = ((ListingFragment) target).q(R.string.txt_try_again);
                Fragment fragment = new EmptyStateFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", ((ListingFragment) target).title);
                bundle.putString("messageImage", "img_no_internet_satellite");
                bundle.putString("messageTitle", theTitle);
                bundle.putString("messageDescription", theDescription);
                bundle.putString("messageButton", theTryAgain);
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = ((ListingFragment) target).m();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.doAddOp(R.id.mainActivityRelativeLayoutContainer, fragment, null, 2);
                transaction.e(false);
                break;
            }
            case 22:
                VolleyErrorLog.logMessage(error, VolleyErrorLog.logError("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
                ((RegisterFragment) target).registerButton.setEnabled(true);
                ((RegisterFragment) target).registerButton.setText(R.string.txt_register);
                ((RegisterFragment) target).progressBar.setVisibility(View.INVISIBLE);
                break;
            default: {
                VolleyErrorLog.logMessage(error, VolleyErrorLog.logError("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
                ((ResultFragment) target).progressBar.setVisibility(View.INVISIBLE);
                String theTitle = ((ResultFragment) target).q(R.string.txt_no_network);
                String theDescription = ((ResultFragment) target).q(R.string.txt_no_network_description);
                String theTryAgain = ((ResultFragment) target).q(R.string.txt_try_again);
                Fragment fragment = new EmptyStateFragment();
                Bundle bundle = new Bundle();
                bundle.putString("theTitle", ((ResultFragment) target).title);
                bundle.putString("messageImage", "img_no_internet_satellite");
                bundle.putString("messageTitle", theTitle);
                bundle.putString("messageDescription", theDescription);
                bundle.putString("messageButton", theTryAgain);
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = ((ResultFragment) target).m();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.doAddOp(R.id.mainActivityRelativeLayoutContainer, fragment, null, 2);
                transaction.e(false);
                ((ResultFragment) target).isLoading = true;
                break;
            }
        }
    }

    /**
     * Reports InputStream as the data type, which matches what m builds from a byte array.
     */
    @Override
    public final Class a() {
        return InputStream.class;
    }

    /**
     * Only writes a debug log line; it uses neither kind nor target.
     */
    @Override
    public final void k() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Keeps at most 10 pooled objects: with 10 already queued, the object offered is not stored
     * and is left for garbage collection.
     */
    public final void releaseItem(a3.b_2 obj) {
        synchronized (((Queue) target)) {
            if (((Queue) target).size() < 10) {
                ((Queue) target).offer(obj);
            }
        }
    }

    @Override
    public final c3.x_2 l(c3.c0_2 multiModelLoaderFactory) {
        // Each loader kind needs its matching target: kind 25 an AssetManager, 27 a Resources, and
        // any other kind apart from 28 the ResponseHandler built for kind 29.
        switch (kind) {
            case 25:
                return new c3.b_2((AssetManager) target, this);
            case 27:
                // Kind 27 also asks the factory for a Uri-to-AssetFileDescriptor loader and passes
                // it into l_2 together with the Resources target.
                return new l_2((Resources) target, multiModelLoaderFactory.b(Uri.class, AssetFileDescriptor.class));
            case 28:
                // Kind 28 needs no particular target, since only this object is passed on.
                return new c3.i0_2(this);
            default:
                return new d3.a_2((ResponseHandler) target);
        }
    }

    /**
     * ByteArrayInputStream reads from the given array without copying it, so later changes to
     * bytes show through the stream.
     */
    @Override
    public final Object m(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Bit 0 of i sets want to 400 when clear and 700 when set, and bit 1 sets want2. Each
     * candidate scores twice the distance of scorer.h(obj) from want, plus 1 when scorer.k(obj)
     * differs from want2. An empty array returns null.
     */
    public static Object selectClosest(Object[] arr, int i, g0.m_2 scorer) {
        Object closest = null;
        int err = Integer.MAX_VALUE;
        int want = (i & 1) == 0 ? 400 : 700;
        boolean want2 = (i & 2) != 0;
        for (Object obj : arr) {
            int abs = Math.abs(scorer.h(obj) - want);
            int i4 = 0;
            if (scorer.k(obj) != want2) {
                i4 = 1;
            }
            // Doubling the distance means a mismatch on want2 (the +1) only breaks ties between
            // equal distances. For example, with i = 3 a candidate at 700 with k false scores 1,
            // while one at 600 with k true scores 200.
            int err2 = (abs * 2) + i4;
            // Only a strictly smaller score replaces the current choice, so among equal scores the
            // earliest candidate in arr wins.
            if (closest == null || err > err2) {
                closest = obj;
                err = err2;
            }
        }
        return closest;
    }
}
