package app.loader;

/** Glide ModelLoader's role. */
public interface ModelLoader {
}
