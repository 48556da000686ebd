package app.engine;

/** Glide EngineResource.ResourceListener's role. */
public interface ResourceListener {
}
