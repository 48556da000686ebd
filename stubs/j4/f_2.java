package j4;

/** Stand-in for Google Mobile Ads' AdSize under its obfuscated name: h = BANNER (see app.ads.AdSize). */
public final class f_2 {
    public static final app.ads.AdSize h = app.ads.AdSize.BANNER;
}
