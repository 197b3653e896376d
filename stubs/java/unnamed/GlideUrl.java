// Stands for the image loader's URL model: a URL string that is also its own cache key.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class GlideUrl implements DigestKeyed {
    public final String url;

    public GlideUrl(String url) {
        this.url = url;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(url.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof GlideUrl && url.equals(((GlideUrl) other).url);
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    @Override
    public final String toString() {
        return url;
    }
}
