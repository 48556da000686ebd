package n2;

import com.android.volley.VolleyError;

/** Volley's VolleyError under its obfuscated name, wrapping the error Volley delivered (same message and text). */
public class q_2 extends VolleyError {
    public q_2(VolleyError error) { super(error.getMessage(), error); }

    @Override
    public String toString() { return getCause().toString(); }
}
