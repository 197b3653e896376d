package unnamed;

import java.security.MessageDigest;

// Signature that adds nothing to the digest; used when no signature is present.
public final class EmptySignature implements DigestKeyed {
    /**
     * The class has no state, so one shared instance serves every use.
     */
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override // unnamed.DigestKeyed
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
