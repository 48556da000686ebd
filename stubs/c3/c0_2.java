package c3;

/** Glide MultiModelLoaderFactory's role: b = build(modelClass, dataClass). */
public interface c0_2 {
    x_2 b(Class modelClass, Class dataClass);
}
