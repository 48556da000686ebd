package app.font;

/** Core FontResourcesParserCompat.FontFileResourceEntry's role. */
public class FontEntry {
    public int weight;
    public boolean italic;
}
