package app.digest;

import java.security.MessageDigest;

/** Glide SafeKeyGenerator.PoolableDigestContainer's role. */
public class DigestContainer {
    public final MessageDigest messageDigest;

    public DigestContainer(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
