package n2;

import com.android.volley.DefaultRetryPolicy;

/** Volley's DefaultRetryPolicy(timeoutMs) under its obfuscated name; R8 folded the default retries and backoff. */
public class e_2 extends DefaultRetryPolicy {
    public e_2(int timeoutMs) { super(timeoutMs, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT); }
}
