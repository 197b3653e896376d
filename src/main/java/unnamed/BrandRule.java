/*
 * Holds two sets, channel tokens and EPG aliases, and bases equality, hashing and the string form
 * on the contents of both sets.
 */
package unnamed;

import java.util.Set;

public final class BrandRule {
    public final Set channelTokens;
    public final Set epgAliases;

    public BrandRule(Set set, Set set2) {
        this.channelTokens = set;
        this.epgAliases = set2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof BrandRule) {
                BrandRule brandRule = (BrandRule) object;
                if (this.channelTokens.equals(brandRule.channelTokens) && this.epgAliases.equals(brandRule.epgAliases)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the channel-token set's hash times 31 plus the alias set's hash, so two
        // rules whose sets are equal hash alike.
        return this.epgAliases.hashCode() + ((this.channelTokens.hashCode() + 0) * 31);
    }

    @Override
    public final String toString() {
        return "BrandRule(channelTokens=" + this.channelTokens + ", epgAliases=" + this.epgAliases + ")";
    }
}
