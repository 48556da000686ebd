package app.net;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs each task through the handler. */
public class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
