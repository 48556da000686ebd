package network;

import com.android.volley.Response;

/** Volley's Response.ErrorListener as the code names it here. */
public interface ErrorListener extends Response.ErrorListener {
    void onErrorResponse(VolleyError error);

    @Override
    default void onErrorResponse(com.android.volley.VolleyError error) { onErrorResponse(new VolleyError(error)); }
}
