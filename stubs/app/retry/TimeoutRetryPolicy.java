package app.retry;

/** Volley's DefaultRetryPolicy(timeoutMs) as the code names it here (see n2.e_2). */
public class TimeoutRetryPolicy extends n2.e_2 {
    public TimeoutRetryPolicy(int timeoutMs) { super(timeoutMs); }
}
