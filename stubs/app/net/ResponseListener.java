package app.net;

import com.android.volley.Response;

/** Volley's Response.Listener as the code names it here: onResponse hands on to onJsonResponse. */
public interface ResponseListener extends Response.Listener {
    void onJsonResponse(Object response);

    @Override
    default void onResponse(Object response) { onJsonResponse(response); }
}
