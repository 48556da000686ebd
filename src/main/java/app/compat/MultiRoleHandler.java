/*
 * Implements twelve callback and factory interfaces in one class. The int kind chosen at
 * construction decides which role an instance plays and what type its single target field holds.
 * Most methods cast target to the type their role expects, so calling a method that belongs to
 * another kind fails with a ClassCastException. Network results arrive through onResponse or
 * onErrorResponse, which branch on kind to parse JSON into a fragment's lists or to reset the
 * buttons and progress bars of the screen held in target. The other kinds wrap a ContentInfo, a
 * big-endian ByteBuffer, an executor, an array pool or a content resolver for the loading,
 * byte-reading and delivery helpers.
 */
package app.compat;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanreza.app.R;
import com.lanreza.app.activity.EditProfileImageActivity;
import com.lanreza.app.activity.MainActivity;
import com.lanreza.app.activity.ReportAbuseActivity;
import com.lanreza.app.app.AppController;
import com.bumptech.glide.load.data.DataFetcher;
import util.VolleyErrorLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import app.accessibility.NodeInfo;
import app.accessibility.NodeProviderApi26;
import app.accessibility.NodeProviderLegacy;
import app.browse.BrowseFragment;
import app.browse.CategoriesFragment;
import app.browse.ChangeFragment;
import app.browse.EditFragment;
import app.browse.LanguagesFragment;
import app.browse.LoginFragment;
import app.browse.MessageFragment;
import app.browse.RegisterFragment;
import app.cache.ArrayPool;
import app.coordinator.CoordinatorLayoutParams;
import app.digest.DigestContainer;
import app.engine.EngineJob;
import app.engine.JobListener;
import app.engine.ResourceListener;
import app.executor.TaskExecutor;
import app.font.FontEntry;
import app.load.DataEncoder;
import app.load.EncodeOptions;
import app.loader.ArrayModelLoader;
import app.loader.ByteConverter;
import app.loader.LoaderFactory;
import app.loader.ModelLoader;
import app.loader.MultiLoaderFactory;
import app.loader.UriFetcherFactory;
import app.loader.UriModelLoader;
import app.model.Category;
import app.model.Language;
import app.net.HandlerExecutor;
import app.net.Request;
import app.net.Response;
import com.android.volley.VolleyError;
import app.os.HandlerApi28;
import app.pool.PoolFactory;
import app.task.DeliveryRunnable;
import app.typeface.FontStyleExtractor;
import util.ApiUtils;
import app.util.InstancePool;
import common.ObjectUtils;
import app.view.ContentInfoSource;
import app.view.InsetsImpl;
import app.view.InsetsListener;
import app.view.ViewFlags;
import app.view.ViewSupport;
import app.view.WindowInsetsInfo;
import app.widget.CompletionTask;
import app.widget.PageSelectionListener;
import app.widget.StateChangeListener;
import app.widget.ValueTuple;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared implementation of several callback roles; {@code kind} selects the role.
 */
public class MultiRoleHandler implements
        PageSelectionListener,
        StateChangeListener,
        InsetsListener,
        FontStyleExtractor,
        ContentInfoSource,
        com.android.volley.Response.Listener,
        com.android.volley.Response.ErrorListener,
        PoolFactory,
        ByteConverter,
        LoaderFactory,
        DataEncoder,
        UriFetcherFactory {

    // ------------------------------------------------------------------
    // Discriminator
    // ------------------------------------------------------------------
    public final int     kind;
    /**
     * Role payload whose runtime type depends on kind: for example a ContentInfo for kind 6, a
     * ByteBuffer for 9, an Executor wrapping a Handler for 12, or the activity or fragment whose
     * views a network callback updates.
     */
    public final Object  target;

    // ------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------
    public MultiRoleHandler(int kind, Object target) {
        // Stores the pair unchecked, so the caller must pass a target of the type that the methods
        // for that kind cast to; a null target only fails once a method dereferences it.
        this.kind   = kind;
        this.target = target;
    }

    public MultiRoleHandler(int kind) {
        this.kind = kind;
        // Builds target from kind alone: 11 gets an asynchronous Handler on the main looper, 26
        // gets a ConverterAdapter tied back to this instance, which createEncoder later uses, and
        // 27 gets an empty HashMap. Every other kind gets an accessibility node provider chosen by
        // API level, with 26 as the split.
        if (kind == 11) {
            Looper mainLooper = Looper.getMainLooper();
            // From API 28 the public async factory is used; older releases go through the
            // reflective helper, which may fall back to an ordinary Handler.
            this.target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? HandlerApi28.createAsync(mainLooper)
                    : callModernHandlerConstructor(mainLooper);
        } else if (kind == 26) {
            this.target = new ConverterAdapter(24, this);
        } else if (kind == 27) {
            this.target = new HashMap<>();
        } else {
            this.target = Build.VERSION.SDK_INT >= 26
                    ? new NodeProviderApi26(this)
                    : new NodeProviderLegacy(this);
        }
    }

    public MultiRoleHandler(ContentInfo info) {
        // Kind 6 is fixed for the ContentInfo wrapper. requireNonNull makes a null argument fail
        // here with a NullPointerException rather than later in getClipData or toString.
        this.kind   = 6;
        this.target = Objects.requireNonNull(info);

    }

    public MultiRoleHandler(ByteBuffer buffer) {
        this.kind   = 9;
        // Sets big-endian order on the caller's buffer itself, not on a copy, so the change is
        // visible to anyone else holding it, and readUnsignedInt decodes bytes most significant
        // first.
        this.target = buffer;
        ((ByteBuffer) target).order(ByteOrder.BIG_ENDIAN);
    }

    /** Creates an asynchronous handler through the hidden constructor before API 28. */
    private static Handler callModernHandlerConstructor(Looper looper) {
        try {
            // Looks up the three-argument constructor whose boolean requests asynchronous
            // messages; below API 28 it is not public, hence reflection.
            Constructor<Handler> ctor = Handler.class.getDeclaredConstructor(
                    Looper.class, Handler.Callback.class, boolean.class);
            // Passes a null callback and true so that posted messages are not held back by
            // synchronization barriers, matching what the API 28 path produces.
            return ctor.newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // Reflection failures are logged and fall through to the plain Handler at the end, so
            // the caller still gets a handler on the looper, only without the async flag.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
        } catch (InvocationTargetException e) {
            // An exception thrown by the constructor itself is unwrapped: unchecked causes are
            // rethrown unchanged and checked ones are wrapped, so such failures never reach the
            // fallback.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error)            throw (Error) cause;
            throw new RuntimeException(cause);
        }
        return new Handler(looper);
    }

    public MultiRoleHandler(Handler handler) {
        // Kind 12 wraps the handler in a HandlerExecutor so that deliverRequest can post through
        // the plain Executor interface.
        this.kind   = 12;
        this.target = new HandlerExecutor(handler);
    }

    // ------------------------------------------------------------------
    // Listener callbacks
    // ------------------------------------------------------------------

    @Override
    public void onStateChanged(int state) {}

    /**
     * Both paging callbacks have empty bodies, so every kind ignores state and page changes.
     */
    @Override
    public void onPageSelected(int i) {}

    // ------------------------------------------------------------------
    // ClipData / ContentInfo
    // ------------------------------------------------------------------

    @Override
    public final int getSource2() {
        // These four accessors all cast target to ContentInfo, so they only work on an instance
        // built with the ContentInfo constructor.
        return ((ContentInfo) target).getSource();
    }

    @Override
    public final ClipData getClipData() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return ((ContentInfo) target);
    }

    @Override
    public final String toString() {
        // Only kind 6 gets the ContentInfoCompat{...} form around the wrapped info's own text;
        // every other kind falls back to Object's class name and hash code.
        return switch (kind) {
            case 6  -> "ContentInfoCompat{" + ((ContentInfo) target) + "}";
            default -> super.toString();
        };
    }

    /**
     * Returns false for every id, attribute and argument bundle, so no command is reported as
     * handled.
     */
    public boolean onCommand(int id, int attrId, Bundle args) {
        return false;
    }

    // ------------------------------------------------------------------
    // Window insets
    // ------------------------------------------------------------------

    @Override
    public final WindowInsetsInfo onApplyInsets(View view, WindowInsetsInfo insets) {
        // Target must be the CoordinatorLayout the insets apply to. The body runs only when the
        // new insets differ from the layout's last ones, so repeated dispatches of equal insets
        // change nothing.
        CoordinatorLayout layout = (CoordinatorLayout) target;
        if (!ObjectUtils.areEqual(layout.getLastWindowInsets(), insets)) {
            // A positive top inset leaves a strip to paint. For example, a top inset of 63 keeps
            // drawing on, while a top inset of 0 with no background lets the layout skip drawing.
            boolean drawStatusBarBackground = insets.getTopInset() > 0;
            layout.setWillNotDraw(!drawStatusBarBackground && layout.getBackground() == null);
            InsetsImpl impl = insets.impl;
            // Consumed insets skip the child scan entirely.
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = layout.getChildAt(i);
                    WeakHashMap animatorMap = ViewSupport.animatorMap;
                    // The scan stops at the first child that fits system windows, has a behavior
                    // in its CoordinatorLayoutParams, and finds the insets consumed.
                    if (ViewFlags.getFitsSystemWindows(child)
                            && ((CoordinatorLayoutParams) child.getLayoutParams()).behavior != null
                            && impl.isConsumed()) {
                        break;
                    }
                }
            }
            // A layout pass is requested whenever the insets changed, whether or not the children
            // were scanned.
            layout.requestLayout();
        }
        // The insets are returned unchanged in every case.
        return insets;
    }

    // ------------------------------------------------------------------
    // ByteBuffer reads
    // ------------------------------------------------------------------

    public final long readUnsignedInt() {
        // Reads four bytes big-endian and masks the result to an unsigned long. For example, bytes
        // FF FF FF FE give getInt -2, and -2 & 0xFFFFFFFFL is 4294967294. Fewer than four
        // remaining bytes throw BufferUnderflowException.
        return ((ByteBuffer) target).getInt() & 0xFFFFFFFFL;
    }

    /**
     * Advances the position by n without reading anything. A negative n moves back, and a result
     * past the limit or below zero throws IllegalArgumentException.
     */
    public final void skipBytes(int n) {
        // The cast makes the call bind to Buffer.position(int), which links even on runtimes where
        // ByteBuffer has no covariant position override.
        ByteBuffer b = ((ByteBuffer) target);
        ((Buffer) b).position(b.position() + n);
    }

    // ------------------------------------------------------------------
    // Executor
    // ------------------------------------------------------------------

    public final void deliverRequest(Request request, Response response, CompletionTask callback) {
        // The delivered flag is set while holding the request's own lock, so threads that read it
        // under the same lock see it before the response is posted.
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        // The marker is added on the calling thread before the hand-off. The DeliveryRunnable then
        // runs on target's executor, which for kind 12 is the HandlerExecutor built in the Handler
        // constructor.
        request.addMarker("post-response");
        ((Executor) target).execute(new DeliveryRunnable(request, response, callback, 8, 0));
    }

    // ------------------------------------------------------------------
    // Volley-style callbacks
    // ------------------------------------------------------------------

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Every error kind first logs the error under MyTag. It then restores the screen held in
        // target by re-enabling its button with the normal label where it has one and hiding its
        // progress bar.
        switch (kind) {
            case 14: {
                VolleyErrorLog.logMessage(error, VolleyErrorLog.logError("Volley Error 1: ", error, "MyTag", "Volley Error 2: "), "MyTag");
                ReportAbuseActivity activity = (ReportAbuseActivity) target;
                activity.sendButton.setEnabled(true);
                activity.sendButton.setText(R.string.txt_submit);
                activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
            // Kind 15 expects a BrowseFragment. Besides hiding the spinner, it swaps in a
            // MessageFragment built from the no-network strings, so the user sees why nothing
            // loaded.
            case 15: {
                VolleyErrorLog.logMessage(error, VolleyErrorLog.logError("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
                ((BrowseFragment) target).progressBar.setVisibility(View.INVISIBLE);

                String messageTitle       = ((BrowseFragment) target).q(R.string.txt_no_network);
                String messageDescription = ((BrowseFragment) target).q(R.string.txt_no_network_description);
                String messageButton      = ((BrowseFragment) target).q(R.string.txt_try_again);
                Fragment noInternetFragment = new MessageFragment();
                Bundle noInternetBundle = new Bundle();
                noInternetBundle.putString("theTitle", ((BrowseFragment) target).q(R.string.txt_no_network));
                // The image is passed by its name, img_no_internet_satellite, not by a resource
                // id.
                noInternetBundle.putString("messageImage",       "img_no_internet_satellite");
                noInternetBundle.putString("messageTitle",       messageTitle);
                noInternetBundle.putString("messageDescription", messageDescription);
                noInternetBundle.putString("messageButton",      messageButton);
                noInternetFragment.setArguments(noInternetBundle);

                // The transaction is built on the FragmentManager returned by the target's m() and
                // places the message fragment in mainActivityRelativeLayoutContainer.
                FragmentManager fm = ((BrowseFragment) target).m();
                androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(fm);
                ft.f(R.id.mainActivityRelativeLayoutContainer, noInternetFragment, null, 2);
                ft.e(false);
                return;
            }
            // Kind 17 expects a ChangeFragment. It re-enables changeButton, hides the spinner,
            // then shows the same no-network message as kind 15.
            case 17: {
                VolleyErrorLog.logMessage(error, VolleyErrorLog.logError("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
                ((ChangeFragment) target).changeButton.setEnabled(true);
                ((ChangeFragment) target).changeButton.setText(R.string.txt_change);
                ((ChangeFragment) target).progressBar.setVisibility(View.INVISIBLE);

                // Header no Network alert
                String messageTitle       = ((ChangeFragment) target).q(R.string.txt_no_network);
                String messageDescription = ((ChangeFragment) target).q(R.string.txt_no_network_description);
                String messageButton      = ((ChangeFragment) target).q(R.string.txt_try_again);
                Fragment noInternetFragment = new MessageFragment();
                Bundle noInternetBundle = new Bundle();
                noInternetBundle.putString("theTitle", ((ChangeFragment) target).q(R.string.txt_no_network));
                noInternetBundle.putString("messageImage",       "img_no_internet_satellite");
                noInternetBundle.putString("messageTitle",       messageTitle);
                noInternetBundle.putString("messageDescription", messageDescription);
                noInternetBundle.putString("messageButton",      messageButton);
                noInternetFragment.setArguments(noInternetBundle);

                FragmentManager fm = ((ChangeFragment) target).m();
                androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(fm);
                ft.f(R.id.mainActivityRelativeLayoutContainer, noInternetFragment, null, 2);
                ft.e(false);
                return;
            }
            // Kind 18 does the same for an EditFragment and its editButton.
            case 18: {
                VolleyErrorLog.logMessage(error, VolleyErrorLog.logError("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
                ((EditFragment) target).editButton.setEnabled(true);
                ((EditFragment) target).editButton.setText(R.string.txt_edit);
                ((EditFragment) target).progressBar.setVisibility(View.INVISIBLE);

                // Header no Network alert
                String messageTitle       = ((EditFragment) target).q(R.string.txt_no_network);
                String messageDescription = ((EditFragment) target).q(R.string.txt_no_network_description);
                String messageButton      = ((EditFragment) target).q(R.string.txt_try_again);
                Fragment noInternetFragment = new MessageFragment();
                Bundle noInternetBundle = new Bundle();
                noInternetBundle.putString("theTitle", ((EditFragment) target).q(R.string.txt_no_network));
                noInternetBundle.putString("messageImage",       "img_no_internet_satellite");
                noInternetBundle.putString("messageTitle",       messageTitle);
                noInternetBundle.putString("messageDescription", messageDescription);
                noInternetBundle.putString("messageButton",      messageButton);
                noInternetFragment.setArguments(noInternetBundle);

                FragmentManager fm = ((EditFragment) target).m();
                androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(fm);
                ft.f(R.id.mainActivityRelativeLayoutContainer, noInternetFragment, null, 2);
                ft.e(false);
                return;
            }
            // Any other kind is cast to LoginFragment. It only resets loginButton and the spinner,
            // and no message fragment is shown.
            default: {
                VolleyErrorLog.logMessage(error, VolleyErrorLog.logError("VolleyError 1: ", error, "MyTag", "VolleyError 2: "), "MyTag");
                ((LoginFragment) target).loginButton.setEnabled(true);
                ((LoginFragment) target).loginButton.setText(R.string.txt_login);
                ((LoginFragment) target).progressBar.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }

    @Override
    public final void onResponse(Object response) {
        // Every success response must be a JSONObject; anything else throws ClassCastException
        // before the kind-based routing starts.
        handleResponse((JSONObject) response);
    }

    // ------------------------------------------------------------------
    // Factory methods
    // ------------------------------------------------------------------

    @Override
    public final Object createHasher() {
        // Kind 23 unpacks a ValueTuple of four executors, two listeners and a pool into a new
        // EngineJob. Every field is cast, so a tuple filled with the wrong types fails here.
        return switch (kind) {
            case 23 -> {
                ValueTuple c = (ValueTuple) target;
                yield new EngineJob(
                        (TaskExecutor) c.diskCacheExecutor, (TaskExecutor) c.sourceExecutor,
                        (TaskExecutor) c.sourceUnlimitedExecutor, (TaskExecutor) c.animationExecutor,
                        (JobListener) c.jobListener, (ResourceListener) c.resourceListener,
                        (InstancePool) c.pool);
            }
            default -> {
                try {
                    // Every other kind returns a new SHA-256 digest wrapper on each call. Java
                    // platforms are required to provide SHA-256, so the checked exception is only
                    // rethrown as unchecked.
                    yield new DigestContainer(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }

    @Override
    public final ModelLoader createEncoder(MultiLoaderFactory options) {
        return switch (kind) {
            // Kind 26 pairs an ArrayModelLoader with the ConverterAdapter its constructor stored
            // in target; other kinds return a UriModelLoader around this instance. The options
            // argument is unused in both branches.
            case 26 -> new ArrayModelLoader(1, (ConverterAdapter) target);
            default -> new UriModelLoader((MultiRoleHandler) this);
        };
    }

    @Override
    public final DataFetcher createFetcher(Uri uri) {
        // Target must be a ContentResolver, and each call creates a new fetcher for the given Uri.
        return new com.bumptech.glide.load.data.o_2((ContentResolver) target, uri, 1);
    }

    @Override
    public final Class getClipDataClass() {
        // Returns ByteBuffer.class whatever the kind.
        return ByteBuffer.class;
    }

    // ------------------------------------------------------------------
    // Public wrapper methods
    // ------------------------------------------------------------------

    @Override
    public final int getItemSize(Object item) {
        // The item must be a FontEntry; its weight field is returned as is.
        return ((FontEntry) item).weight;
    }

    @Override
    public final boolean isCached(Object item) {
        // The item must be a FontEntry; its italic flag is returned as is.
        return ((FontEntry) item).italic;
    }

    /**
     * Both lookups return null for any input.
     */
    public NodeInfo getTabAt(int position) {
        return null;
    }

    public NodeInfo getTabOrDefault(int tabId) {
        return null;
    }



    // ------------------------------------------------------------------
    // Instance helpers
    // ------------------------------------------------------------------

    @Override
    public final boolean writeStreamToFile(Object istream, File output, EncodeOptions options) {
        // Borrows a 65536-byte buffer from the ArrayPool in target and copies the stream to the
        // file in chunks. For example, a 100000-byte stream whose reads fill the buffer is written
        // as 65536 bytes and then 34464 bytes.
        boolean success = false;
        byte[] bytes = (byte[]) ((ArrayPool) target).get(65536, byte[].class);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(output);
            int read;
            // Each write covers exactly the bytes the last read returned, so a short read never
            // writes stale data from the buffer's tail.
            while ((read = ((InputStream) istream).read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }
            // Closing inside the try means a failure while closing counts as a failure. The second
            // close in finally only matters when an earlier write threw.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // When the file could not be opened, outputStream is still null and only the buffer is
            // released. The buffer goes back to the pool on every exit path.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) { }
            }
            ((ArrayPool) target).put(bytes);
        }
        return success;
    }

    @Override
    public final Object wrapBytes(byte[] bytes) {
        // ByteBuffer.wrap does not copy the array, so later changes to bytes show through the
        // returned buffer.
        return ByteBuffer.wrap(bytes);
    }

    // ------------------------------------------------------------------
    // Response router
    // ------------------------------------------------------------------

    public final void handleResponse(final JSONObject response) {
        // Routes by kind to a screen-specific parser: 13 for the profile image, 16 for categories,
        // 19 for languages, and any other kind to the registration handler, which casts target to
        // RegisterFragment.
        switch (kind) {
            case 13 -> handleResponse13(response);
            case 16 -> handleCategoriesResponse(response);
            case 19 -> handleResponse19(response);
            default -> handleRegisterResponse(response);
        }
    }

    /** Parses {"data":{"categories":[...]}} */
    private void handleCategoriesResponse(JSONObject response) {
        // A missing data or categories key, or an item missing a string field, jumps to the catch.
        // Items added before the failing one stay in the list.
        try {
            // Get the data response
            JSONObject dataObject = response.getJSONObject("data");

            JSONArray ApiArray = dataObject.getJSONArray("categories");

            // An empty array shows the no-data MessageFragment titled with the fragment's own
            // title; the loop below then runs zero times.
            if (ApiArray.length()==0) {

                String messageTitle = ((CategoriesFragment) target).q(R.string.txt_no_data);
                String messageDescription = ((CategoriesFragment) target).q(R.string.txt_no_data_description);
                String messageButton = ((CategoriesFragment) target).q(R.string.txt_go_back);
                Fragment notFoundFragment = new MessageFragment();
                Bundle notFoundBundle = new Bundle();
                notFoundBundle.putString("theTitle",  ((CategoriesFragment) target).title);
                notFoundBundle.putString("messageImage", "img_no_data_found");
                notFoundBundle.putString("messageTitle", messageTitle);
                notFoundBundle.putString("messageDescription", messageDescription);
                notFoundBundle.putString("messageButton",  messageButton);
                notFoundFragment.setArguments(notFoundBundle);

                FragmentManager fm = ((CategoriesFragment) target).m();
                androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fm);


                fragmentTransaction.f(R.id.mainActivityRelativeLayoutContainer, notFoundFragment,null, 2);
                fragmentTransaction.e(false);

            }



            // Read all the keys from the response
            for (int i=0; i<ApiArray.length(); i++) {

                // Get the ApiObject object
                Category theData = new Category();
                // Each Category is added and the adapter notified inside the loop, so n items
                // trigger n refreshes.
                JSONObject ApiObject = ApiArray.getJSONObject(i);


                // getString also turns numeric JSON values into text, so an id sent as 7 is stored
                // as "7".
                theData.id       = ApiObject.getString("id");
                theData.parentId = ApiObject.getString("parent_id");
                theData.typeId   = ApiObject.getString("type_id");
                theData.title    = ApiObject.getString("title");
                theData.image    = ApiObject.getString("image");
                ApiObject.getString("color");

                ((CategoriesFragment) target).categories.add(theData);
                ((CategoriesFragment) target).adapter.notifyDataSetChanged();

            }
        } catch (JSONException e) {
            // JSON errors are printed, logged and shown in a long toast. The progress bar below is
            // hidden whether parsing succeeded or failed with a JSONException.
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            ApiUtils.showErrorToast("Volley Catch Error: ", e, ((CategoriesFragment) target).i(), Toast.LENGTH_LONG);
        }

        ((CategoriesFragment) target).progressBar.setVisibility(View.INVISIBLE);
    }

    /** Parses {"data":{...}} */
    private void handleResponse13(JSONObject jsonObject) {

        try {
            // Only the presence of a data object is checked; its content is logged but not read.
            JSONObject dataObject = jsonObject.getJSONObject("data");
            Log.d("MyTag", "dataObject: " + dataObject);
            // On success profileImage becomes imageName plus ".jpeg", and then MainActivity is
            // started.
            Toast.makeText(((EditProfileImageActivity) target), R.string.txt_profile_image_edited_successfully,Toast.LENGTH_LONG).show();
            ((AppController) ((EditProfileImageActivity) target).getApplication()).profileImage = ((EditProfileImageActivity) target).imageName + ".jpeg";

            // MainActivity is started from the target activity, and this code does not finish the
            // target.
            Intent mainIntent = new Intent(((EditProfileImageActivity) target), MainActivity.class);
            ((EditProfileImageActivity) target).startActivity(mainIntent);

        } catch (JSONException e) {
            // On a JSON error the raw response text is shown in a long toast and logged under
            // MyTag; the edit button and spinner are reset either way.
            e.printStackTrace();
            Toast.makeText(((EditProfileImageActivity) target),""+jsonObject,Toast.LENGTH_LONG).show();
            Log.d("MyTag", "Volley Catch Error 1: " + e);
            Log.d("MyTag", "Volley Catch Error 2: " + jsonObject);
        }

        ((EditProfileImageActivity) target).editButton.setEnabled(true);
        ((EditProfileImageActivity) target).editButton.setText(R.string.txt_edit);
        ((EditProfileImageActivity) target).progressBar.setVisibility(View.INVISIBLE);
    }

    /** Parses {"data":{"languages":[...]}} */
    private void handleResponse19(JSONObject response) {

        ((LanguagesFragment) target).contentLayout.setVisibility(View.VISIBLE);


        // contentLayout is made visible before parsing, so it stays shown even when the no-data
        // message or an error follows.
        try {
            JSONObject dataObject = response.getJSONObject("data");

            JSONArray ApiArray = dataObject.getJSONArray("languages");

            // Empty results get the same no-data message as the categories parser, titled with
            // this fragment's title.
            if (ApiArray.length()==0) {

                String messageTitle = ((LanguagesFragment) target).q(R.string.txt_no_data);
                String messageDescription = ((LanguagesFragment) target).q(R.string.txt_no_data_description);
                String messageButton = ((LanguagesFragment) target).q(R.string.txt_go_back);
                Fragment notFoundFragment = new MessageFragment();
                Bundle notFoundBundle = new Bundle();
                notFoundBundle.putString("theTitle",  ((LanguagesFragment) target).title);
                notFoundBundle.putString("messageImage", "img_no_data_found");
                notFoundBundle.putString("messageTitle", messageTitle);
                notFoundBundle.putString("messageDescription", messageDescription);
                notFoundBundle.putString("messageButton",  messageButton);
                notFoundFragment.setArguments(notFoundBundle);

                FragmentManager fm = ((LanguagesFragment) target).m();
                androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fm);


                fragmentTransaction.f(R.id.mainActivityRelativeLayoutContainer, notFoundFragment,null, 2);
                fragmentTransaction.e(false);

            }

            // Read all the keys from the response
            for (int i=0; i<ApiArray.length(); i++) {

                // Get the ApiObject object
                Language theData = new Language();
                // A missing title, locale, direction or default key stops the remaining items. The
                // default flag is stored as a string, not a boolean.
                JSONObject ApiObject = ApiArray.getJSONObject(i);

                ApiObject.getString("id");
                theData.title     = ApiObject.getString("title");
                theData.locale    = ApiObject.getString("locale");
                theData.direction = ApiObject.getString("direction");
                theData.isDefault = ApiObject.getString("default");

                ((LanguagesFragment) target).languages.add(theData);
                ((LanguagesFragment) target).adapter.notifyDataSetChanged();

            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("MyTag", "Volley Catch Error: " + e);
            ApiUtils.showErrorToast("Volley Catch Error: ", e, ((LanguagesFragment) target).i(), Toast.LENGTH_LONG);
        }

        ((LanguagesFragment) target).progressBar.setVisibility(View.INVISIBLE);
    }

    /** Parses {"data":{"user":[...]}} and opens the login screen */
    private void handleRegisterResponse(JSONObject response) {
        // getJSONObject(0) throws when the user array is empty. An empty result therefore takes
        // the failure path, with the raw response in a toast instead of the success message.
        try {
            JSONObject dataObject = response.getJSONObject("data");
            dataObject.getJSONArray("user").getJSONObject(0);
            Toast.makeText(((RegisterFragment) target).i(), R.string.txt_you_have_successfully_register, Toast.LENGTH_LONG).show();
            Log.d("MyTag", "Registered: " + dataObject);

            Fragment loginFragment = new LoginFragment();
            Bundle loginBundle = new Bundle();
            loginBundle.putString("theTitle", ((RegisterFragment) target).q(R.string.txt_login));
            loginBundle.putString("theKeywords", "");
            loginFragment.setArguments(loginBundle);

            // Unlike the other parsers, the fragment manager comes from getSupportFragmentManager
            // on the object i() returns, and the new LoginFragment gets an empty theKeywords
            // string.
            FragmentManager fm = ((RegisterFragment) target).i().getSupportFragmentManager();
            androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fm);
            fragmentTransaction.f(R.id.mainActivityRelativeLayoutContainer, loginFragment, null, 2);
            fragmentTransaction.e(false);

        } catch (JSONException e) {
            // Whatever the outcome, the register button label, its enabled state and the spinner
            // are reset after the try.
            e.printStackTrace();
            Toast.makeText(((RegisterFragment) target).i(), "" + response, Toast.LENGTH_LONG).show();
            Log.d("MyTag", "Volley Catch Error 1: " + e);
            Log.d("MyTag", "Volley Catch Error 2: " + response);
        }

        ((RegisterFragment) target).registerButton.setEnabled(true);
        ((RegisterFragment) target).registerButton.setText(R.string.txt_register);
        ((RegisterFragment) target).progressBar.setVisibility(View.INVISIBLE);
    }
}
