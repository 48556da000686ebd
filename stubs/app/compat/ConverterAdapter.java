package app.compat;

/** Glide ByteArrayLoader.ByteBufferFactory's converter role. */
public class ConverterAdapter {
    public ConverterAdapter(int kind, Object converter) {
    }
}
