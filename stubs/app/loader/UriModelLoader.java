package app.loader;

/** Glide UriLoader's role. */
public class UriModelLoader implements ModelLoader {
    /**
     * Discards the factory, unlike Glide's UriLoader.
     */
    public UriModelLoader(UriFetcherFactory factory) {
    }
}
