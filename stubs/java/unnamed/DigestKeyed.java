// Stands for the image loader's cache key: anything that can feed its identity into a digest.
package unnamed;

import java.security.MessageDigest;

public interface DigestKeyed {
    void updateDigest(MessageDigest messageDigest);
}
