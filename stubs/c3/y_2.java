package c3;

/** Glide ModelLoaderFactory's role: l = build. */
public interface y_2 {
    x_2 l(c0_2 multiFactory);
}
