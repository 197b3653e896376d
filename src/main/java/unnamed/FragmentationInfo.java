/*
 * Holds a mode and an enabled flag, with the mode fixed by the constructor used. The two shared
 * constants use mode 0, the only mode that toString describes. Mode 1 derives the flag by reading
 * up to four bytes of a header unit bit by bit against a sequence config, and throws
 * UnsupportedHeaderException on configurations it does not handle. Mode 3 only sets up media
 * helpers from an activity and leaves the flag false.
 */
package unnamed;

import android.os.Looper;

import java.nio.ByteBuffer;

import online.evsaza.tv.MainActivity;

public final class FragmentationInfo implements FlagHolder {
    /**
     * UNEXPECTED carries enabled true and EXPECTED carries false, matching toString, which prints
     * expected as the negated flag.
     */
    public static final FragmentationInfo UNEXPECTED = new FragmentationInfo(0, true);
    public static final FragmentationInfo EXPECTED = new FragmentationInfo(0, false);
    public final int mode;
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        int currentMode = this.mode;

        switch (currentMode) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("IncorrectFragmentation{").append("expected=");
                sb.append(!this.enabled);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public FragmentationInfo(SequenceConfig config, HeaderUnit unit) throws UnsupportedHeaderException {
        this.mode = 1;
        ActivityHelper2.checkArgument(unit.type == 6 || unit.type == 3);
        ByteBuffer payload = unit.payload;
        // At most four bytes are copied, and through a read-only view, so the position of the
        // unit's own buffer does not move.
        int length = Math.min(4, payload.remaining());
        byte[] bytes = new byte[length];
        payload.asReadOnlyBuffer().get(bytes);
        BitReader reader = new BitReader(bytes, length);
        if (config.reducedHeader) {
            throw new UnsupportedHeaderException();
        }
        // A set first bit skips all parsing and leaves enabled at its default of false; a clear
        // showFrame bit sets it to true.
        if (!reader.readBit()) {
            int frameType = reader.readBits(2);
            boolean showFrame = reader.readBit();
            if (config.decoderModelPresent) {
                throw new UnsupportedHeaderException();
            }
            if (showFrame) {
                boolean flag = true;
                // flag stays true for frame types 3 and 0 and is read from the stream for the
                // other types.
                if (frameType != 3 && frameType != 0) {
                    flag = reader.readBit();
                }
                reader.skipBit();
                if (!config.screenContentForced) {
                    throw new UnsupportedHeaderException();
                }
                if (reader.readBit()) {
                    if (!config.integerMvForced) {
                        throw new UnsupportedHeaderException();
                    }
                    reader.skipBit();
                }
                if (config.frameIdsPresent) {
                    throw new UnsupportedHeaderException();
                }
                if (frameType != 3) {
                    reader.skipBit();
                }
                reader.skipBits(config.orderHintBits);
                // Only frame type 1 can get here with flag false, because types 3 and 0 keep flag
                // true and type 2 is excluded. So the three bits are skipped only in that case.
                if (frameType != 2 && frameType != 0 && !flag) {
                    reader.skipBits(3);
                }
                // Frame types 3 and 0 count as 255 without any read, so enabled is true. Other
                // types read eight bits and are enabled only when those bits are non-zero; for
                // example, a read of 0 gives false.
                this.enabled = (frameType == 3 || frameType == 0 ? 255 : reader.readBits(8)) != 0;
            } else {
                this.enabled = true;
            }
        }
    }

    public FragmentationInfo(MainActivity mainActivity, Looper looper, Clock clock) {
        this.mode = 3;
        new MediaComponentFactory(mainActivity.getApplicationContext());
        clock.createHandler(looper, null);
        clock.createHandler(Looper.getMainLooper(), null);
    }

    public FragmentationInfo(int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }
}
