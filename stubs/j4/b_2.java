package j4;

/**
 * Stand-in for Google Mobile Ads' AdListener (the SDK is not available): a closed, b failed to load,
 * c impression, d loaded, e opened, v clicked.
 */
public abstract class b_2 {
    public void a() { }

    public void b(j_2 error) { }

    public void c() { }

    public void d() { }

    public void e() { }

    public void v() { }
}
