package app.executor;

/** Glide GlideExecutor's role. */
public interface TaskExecutor {
}
