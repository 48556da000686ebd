package o2;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** Volley's JsonObjectRequest under its obfuscated name. C is the retry policy (R8 inlined setRetryPolicy into a write of it). */
public class h_2 extends JsonObjectRequest {
    public RetryPolicy C;

    public h_2(String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
        C = super.getRetryPolicy();
    }

    @Override
    public RetryPolicy getRetryPolicy() { return C; }
}
