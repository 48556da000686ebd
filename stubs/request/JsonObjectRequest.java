package request;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import org.json.JSONObject;

/** Volley's JsonObjectRequest as the code names it here; retryPolicy is the policy Volley uses. */
public class JsonObjectRequest extends o2.h_2 {
    public RetryPolicy retryPolicy = C;

    public JsonObjectRequest(String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
    }

    @Override
    public RetryPolicy getRetryPolicy() { return retryPolicy; }
}
