package j4;

/** Stand-in for Google Mobile Ads' LoadAdError (the SDK is not available). */
public class j_2 {
    public final int code;
    public final String message;

    public j_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() { return "LoadAdError{code=" + code + ", message=" + message + "}"; }
}
