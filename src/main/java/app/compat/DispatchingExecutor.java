package app.compat;

import java.util.concurrent.Executor;

import app.thread.MainThread;

/**
 * Runs each task according to the mode fixed at construction; the mode never changes afterwards.
 */
public final class DispatchingExecutor implements Executor {

    public final int mode;

    public DispatchingExecutor(int mode) {
        this.mode = mode;
    }

    /**
     * mode 0 runs on a new thread, mode 1 posts to the main thread,
     * any other mode runs on the calling thread.
     */
    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                new Thread(runnable).start();
                break;
            case 1:
                MainThread.getHandler().post(runnable);
                break;
            // Mode 2 and every unknown mode run the task synchronously, so the caller blocks until
            // it returns and sees its exceptions.
            case 2:
            default:
                runnable.run();
                break;
        }
    }
}
