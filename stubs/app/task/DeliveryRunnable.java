package app.task;

import app.net.Request;
import app.net.Response;
import app.widget.CompletionTask;

/** Volley ExecutorDelivery.ResponseDeliveryRunnable's role: runs the completion task, if any. */
public class DeliveryRunnable implements Runnable {
    public final CompletionTask task;

    /**
     * Request and response go unused; Volley delivers them.
     */
    public DeliveryRunnable(Request request, Response response, CompletionTask task, int kind, int unused) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task != null) {
            task.run();
        }
    }
}
