package d3;

/** Glide HttpGlideUrlLoader's role; modelCache is its ModelCache. */
public class a_2 implements c3.x_2 {
    public a_2(Object modelCache) {
    }
}
