package app.loader;

/** Glide ByteArrayLoader.Converter's role: getClipDataClass = getDataClass, wrapBytes = convert. */
public interface ByteConverter {
    Class getClipDataClass();

    Object wrapBytes(byte[] bytes);
}
