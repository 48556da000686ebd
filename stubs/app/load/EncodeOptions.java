package app.load;

/** Glide Options' role. */
public class EncodeOptions {
}
