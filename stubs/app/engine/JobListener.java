package app.engine;

/** Glide EngineJobListener's role. */
public interface JobListener {
}
