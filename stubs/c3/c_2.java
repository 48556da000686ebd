package c3;

/** Glide ByteArrayLoader.Converter's role: a = getDataClass, m = convert. */
public interface c_2 {
    Class a();

    Object m(byte[] bytes);
}
