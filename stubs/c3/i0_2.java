package c3;

/** Glide UriLoader's role. */
public class i0_2 implements x_2 {
    public i0_2(h0_2 factory) {
    }
}
