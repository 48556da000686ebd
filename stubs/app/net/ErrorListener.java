package app.net;

import com.android.volley.Response;

/** Volley's Response.ErrorListener as the code names it here: onErrorResponse hands on to showNetworkError. */
public interface ErrorListener extends Response.ErrorListener {
    void showNetworkError(VolleyError error);

    @Override
    default void onErrorResponse(com.android.volley.VolleyError error) { showNetworkError(new VolleyError(error)); }
}
