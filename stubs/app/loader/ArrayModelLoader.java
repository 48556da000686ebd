package app.loader;

/** Glide ByteArrayLoader's role. */
public class ArrayModelLoader implements ModelLoader {
    /**
     * Discards the converter that Glide keeps.
     */
    public ArrayModelLoader(int kind, Object converter) {
    }
}
