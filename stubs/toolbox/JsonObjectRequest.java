package toolbox;

import com.android.volley.Response;

import org.json.JSONObject;

/** Volley's JsonObjectRequest as the code names it here (see o2.h_2). */
public class JsonObjectRequest extends o2.h_2 {
    public JsonObjectRequest(String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
    }
}
