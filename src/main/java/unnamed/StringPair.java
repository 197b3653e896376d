/*
 * An immutable pair of strings compared by value. The first string goes through
 * DisplayUtils.normalize before it is stored, so equality and hashing see that form, while the
 * second string is kept as given.
 */
package unnamed;

import java.util.Objects;

public final class StringPair {
    public final String first;
    public final String second;

    static {
        DisplayUtils.reserveKey(0);
        DisplayUtils.reserveKey(1);
    }

    public StringPair(String first, String second) {
        this.first = DisplayUtils.normalize(first);
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StringPair stringPair = (StringPair) obj;
        return Objects.equals(this.first, stringPair.first) && Objects.equals(this.second, stringPair.second);
    }

    public final int hashCode() {
        String str = this.first;
        // The hash combines both strings, and a null first string contributes 0.
        return (str != null ? str.hashCode() : 0) + (this.second.hashCode() * 31);
    }
}
