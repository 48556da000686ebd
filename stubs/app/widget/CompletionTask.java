package app.widget;

/** The task run after a delivered response. */
public interface CompletionTask extends Runnable {
}
