package n2;

import com.android.volley.Response;

/** Volley's Response.Listener under its obfuscated name: onResponse hands on to e. */
public interface o_2 extends Response.Listener {
    void e(Object response);

    @Override
    default void onResponse(Object response) { e(response); }
}
