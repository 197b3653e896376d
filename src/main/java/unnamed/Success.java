/*
 * Carries a message and a metadata map. The shown constructor always sets the map to the empty
 * map, and equality, hashing and the string form use both fields.
 */
package unnamed;

import java.util.Map;
import java.util.Collections;

public final class Success extends StreamEvent {
    public final String message;
    public final Map metadata;

    public Success(String message) {
        this.message = message;
        this.metadata = Collections.emptyMap();
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Success) {
                Success success = (Success) object;
                if (this.message.equals(success.message) && this.metadata.equals(success.metadata)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With the empty map, whose hash is 0 under the Map contract, this works out to 31 times
        // the message's hash.
        return this.metadata.hashCode() + ((this.message.hashCode() + 0) * 31);
    }

    @Override
    public final String toString() {
        return "Success(message=" + this.message + ", metadata=" + this.metadata + ")";
    }
}
