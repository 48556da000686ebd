package app.loader;

/** Glide ModelLoaderFactory's role: createEncoder = build. */
public interface LoaderFactory {
    ModelLoader createEncoder(MultiLoaderFactory multiFactory);
}
