package network;

import com.android.volley.Response;

/** Volley's Response.Listener as the code names it here. */
public interface ResponseListener extends Response.Listener {
}
