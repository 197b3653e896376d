// Stand-in for the image loader's Option.CacheKeyUpdater: adds an option's value to a cache key digest.
package unnamed;

import java.security.MessageDigest;

public interface DigestKeyUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
