package app.loader;

/** Glide MultiModelLoaderFactory's role. */
public interface MultiLoaderFactory {
}
