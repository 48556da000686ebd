package q4;

/** Stand-in for a Google Mobile Ads internal (the video controller binder); the SDK is not available. */
public interface x1_2 {
}
