package unnamed;

// Header holding a DataSpec, reported with a fixed type tag.
public final class TypeTagProvider implements TypedHeader {

    public final DataSpec dataSpec;

    public TypeTagProvider(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
    }

    @Override // unnamed.TypedHeader
    public final int getType() {
        // A fixed tag that is the same for every instance and does not depend on dataSpec.
        return 1718776947;
    }
}
