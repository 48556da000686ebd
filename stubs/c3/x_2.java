package c3;

/** Glide ModelLoader's role. */
public interface x_2 {
}
