/*
 * Immutable record of one live stream entry with value equality over all nine fields, so two
 * channel lists fetched at different times can be compared by content.
 */
package unnamed;

public final class LiveChannel {
    public final int streamId;
    public final int number;
    public final String name;
    public final String logo;
    public final long addedAt;
    public final String epgChannelId;
    public final boolean tvArchive;
    public final int tvArchiveDuration;
    /**
     * hashCode calls this field's hashCode directly, so it must be non-null; the short constructor
     * supplies "".
     */
    public final String directSource;

    public LiveChannel(int streamId, int number, String name, String logo, long addedAt, String epgChannelId,
            boolean tvArchive, int tvArchiveDuration, String directSource) {
        this.streamId = streamId;
        this.number = number;
        this.name = name;
        this.logo = logo;
        this.addedAt = addedAt;
        this.epgChannelId = epgChannelId;
        this.tvArchive = tvArchive;
        this.tvArchiveDuration = tvArchiveDuration;
        this.directSource = directSource;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveChannel)) {
            return false;
        }
        LiveChannel channel = (LiveChannel) other;
        if (streamId != channel.streamId) {
            return false;
        }
        if (number != channel.number) {
            return false;
        }
        if (!CommonUtils.safeEquals(name, channel.name)) {
            return false;
        }
        if (!CommonUtils.safeEquals(logo, channel.logo)) {
            return false;
        }
        if (addedAt != channel.addedAt) {
            return false;
        }
        if (!CommonUtils.safeEquals(epgChannelId, channel.epgChannelId)) {
            return false;
        }
        if (tvArchive != channel.tvArchive) {
            return false;
        }
        if (tvArchiveDuration != channel.tvArchiveDuration) {
            return false;
        }
        if (!CommonUtils.safeEquals(directSource, channel.directSource)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in with a multiplier of 31 in declaration order, the same fields equals
        // compares, so equal channels hash equal.
        int result = Integer.hashCode(this.streamId) * 31;
        int hash = DrawableUtils.hashCombineString(DrawableUtils.hashCombineLong(DrawableUtils.hashCombineString(DrawableUtils.hashCombineString(
                DrawableUtils.hashCombineInt(number, result, 31), 31, this.name), 31, logo), 31, addedAt), 31, epgChannelId);
        // The boolean is folded in inline rather than through a helper, then the result is
        // multiplied by 31 for the next field.
        int withArchive = (Boolean.hashCode(tvArchive) + hash) * 31;
        int withDuration = DrawableUtils.hashCombineInt(tvArchiveDuration, withArchive, 31);
        // directSource is added last without a further multiply.
        return this.directSource.hashCode() + withDuration;
    }

    @Override
    public String toString() {
        // Produces text such as "LiveChannel(streamId=5, number=1, name=..., ...)", listing every
        // field in declaration order.
        StringBuilder builder = DrawableUtils.buildDescription("LiveChannel(streamId=", streamId, ", number=", number, ", name=");
        Helpers.appendPair(builder, name, ", logo=", logo, ", addedAt=");
        return builder.append(addedAt).append(", epgChannelId=").append(epgChannelId).append(", tvArchive=").append(tvArchive)
                .append(", tvArchiveDuration=").append(tvArchiveDuration).append(", directSource=").append(directSource).append(")").toString();
    }

    // Fills the remaining fields with their defaults; addedAt becomes 0 when bit 0x10 of the mask is set.
    public LiveChannel(int streamId, int number, String name, String logo, long addedAt, int defaultsMask) {
        // Only bit 0x10 matters: a mask of 0x11 gives 0x11 & 0x10 = 0x10, so addedAt becomes 0,
        // while 0x0F gives 0, so the passed addedAt is kept. The EPG id and direct source are
        // always "", with no archive and duration 0.
        this(streamId, number, name, logo, (defaultsMask & 0x10) != 0 ? 0L : addedAt, "", false, 0, "");
    }
}
