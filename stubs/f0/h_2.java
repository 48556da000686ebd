package f0;

/** Core FontResourcesParserCompat.FontFileResourceEntry's role: f = resource id, a = file name; weight and italic come from FontEntry. */
public class h_2 extends app.font.FontEntry {
    public int f;
    public String a;
}
