package unnamed;

// Header holding a track format, reported with a fixed type tag.
public final class TypeTagProvider implements TypedHeader {

    public final TrackFormat dataSpec;

    public TypeTagProvider(TrackFormat dataSpec) {
        this.dataSpec = dataSpec;
    }

    @Override // unnamed.TypedHeader
    public final int getType() {
        // A fixed tag that is the same for every instance and does not depend on dataSpec.
        return 1718776947;
    }
}
