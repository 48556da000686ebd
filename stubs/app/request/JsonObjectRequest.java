package app.request;

import com.android.volley.Response;

import org.json.JSONObject;

/** Volley's JsonObjectRequest as the code names it here (see request.JsonObjectRequest). */
public class JsonObjectRequest extends request.JsonObjectRequest {
    public JsonObjectRequest(String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
    }
}
