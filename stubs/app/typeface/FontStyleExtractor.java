package app.typeface;

/** Core TypefaceCompatBaseImpl.StyleExtractor's role; the same role as g0.m_2, under its readable names. */
public interface FontStyleExtractor extends g0.m_2 {
    int getItemSize(Object font);

    boolean isCached(Object font);

    default int h(Object font) {
        return getItemSize(font);
    }

    default boolean k(Object font) {
        return isCached(font);
    }
}
