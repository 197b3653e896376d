// Stand-in for the image loader's pooled digest holder: a MessageDigest lent out to compute cache keys.
package unnamed;

import java.security.MessageDigest;

public final class DigestWrapper {
    public final MessageDigest messageDigest;

    public DigestWrapper(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
