package n2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Volley's Response.ErrorListener under its obfuscated name: onErrorResponse hands on to c. */
public interface n_2 extends Response.ErrorListener {
    void c(q_2 error);

    @Override
    default void onErrorResponse(VolleyError error) { c(new q_2(error)); }
}
