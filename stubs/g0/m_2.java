package g0;

/** Core TypefaceCompatBaseImpl.StyleExtractor's role: h = weight, k = italic. */
public interface m_2 {
    int h(Object font);

    boolean k(Object font);
}
