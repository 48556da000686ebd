package app.net;

/** Volley's VolleyError as the code names it here (see n2.q_2). */
public class VolleyError extends n2.q_2 {
    public VolleyError(com.android.volley.VolleyError error) { super(error); }
}
