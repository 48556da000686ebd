package volley;

/** Volley's DefaultRetryPolicy(timeoutMs) as the code names it here (see n2.e_2). */
public class DefaultRetryPolicy extends n2.e_2 {
    public DefaultRetryPolicy(int timeoutMs) { super(timeoutMs); }
}
