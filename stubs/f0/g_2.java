package f0;

/** Core FontResourcesParserCompat.FontFamilyFilesResourceEntry's role: a = its entries. */
public class g_2 {
    public h_2[] a;
}
