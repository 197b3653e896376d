// Stands for the image loader's data cache key: a source key with the request's signature.
package unnamed;

import java.security.MessageDigest;

/**
 * As in the image loader, the digest, equality and hash each combine the source key and then the
 * signature.
 */
public final class DataCacheKey implements DigestKeyed {
    public final DigestKeyed sourceKey;
    public final DigestKeyed signature;

    public DataCacheKey(DigestKeyed sourceKey, DigestKeyed signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        sourceKey.updateDigest(messageDigest);
        signature.updateDigest(messageDigest);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey key = (DataCacheKey) other;
        return sourceKey.equals(key.sourceKey) && signature.equals(key.signature);
    }

    @Override
    public final int hashCode() {
        return sourceKey.hashCode() * 31 + signature.hashCode();
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey=" + sourceKey + ", signature=" + signature + '}';
    }
}
