/*
 * A metadata entry that reports an atom whose size is below a minimum header size. The two
 * constructors set kind to 0 or 1, and toString builds the custom AtomSizeTooSmall text only for
 * kind 0.
 */
package unnamed;

public final class AtomSizeTooSmallInfo implements MetadataEntry {
    public int minHeaderSize;
    public long size;
    public int type;
    public final int kind;

    public AtomSizeTooSmallInfo(int i, int i2, long j) {
        this.kind = 0;
        this.type = i;
        this.size = j;
        this.minHeaderSize = i2;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("AtomSizeTooSmall{type=");
                // The type int is formatted through DisplayUtils.typeToString instead of being
                // printed as a raw number.
                sb.append(DisplayUtils.typeToString(this.type));
                sb.append(", size=");
                sb.append(this.size);
                sb.append(", minHeaderSize=");
                sb.append(this.minHeaderSize);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 1 leaves type, size and minHeaderSize at zero, and toString then falls back to Object's
     * default text.
     */
    public AtomSizeTooSmallInfo() {
        this.kind = 1;
    }
}
