// Stand-in for media3's ParsableBitArray: reads a byte array bit by bit, most significant bit first.
package unnamed;

public final class BitReader {
    public final byte[] data;
    /**
     * Nothing here checks positions or reads against byteLimit, unlike media3's ParsableBitArray,
     * which asserts that the offset stays within the limit.
     */
    public final int byteLimit;
    public int bytePosition;
    public int bitOffset;

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.byteLimit = limit;
    }

    public final int getBytePosition() {
        return bytePosition;
    }

    public final void setPosition(int bitPosition) {
        bytePosition = bitPosition / 8;
        bitOffset = bitPosition % 8;
    }

    public final boolean readBit() {
        boolean bit = (data[bytePosition] & (128 >> bitOffset)) != 0;
        skipBit();
        return bit;
    }

    public final void skipBit() {
        if (++bitOffset == 8) {
            bitOffset = 0;
            bytePosition++;
        }
    }

    public final int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public final void skipBits(int count) {
        setPosition(bytePosition * 8 + bitOffset + count);
    }

    public final void skipBytes(int count) {
        bytePosition += count;
    }

    // Reads length whole bytes from a byte boundary.
    public final void readBytes(byte[] target, int length) {
        // Copies from bytePosition and ignores bitOffset, while media3's readBytes throws unless
        // the position is byte-aligned.
        System.arraycopy(data, bytePosition, target, 0, length);
        bytePosition += length;
    }
}
