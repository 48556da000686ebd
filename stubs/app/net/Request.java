package app.net;

/** Volley Request's delivery state. */
public class Request {
    public final Object lock = new Object();
    public boolean responseDelivered;

    public void addMarker(String tag) {
    }
}
