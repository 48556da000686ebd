package app.engine;

import app.executor.TaskExecutor;
import app.util.InstancePool;

/** Glide EngineJob's role. */
public class EngineJob {
    /**
     * Ignores all arguments, which Glide's EngineJob stores.
     */
    public EngineJob(TaskExecutor diskCacheExecutor, TaskExecutor sourceExecutor, TaskExecutor sourceUnlimitedExecutor,
            TaskExecutor animationExecutor, JobListener jobListener, ResourceListener resourceListener, InstancePool pool) {
    }
}
