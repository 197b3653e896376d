// Stand-in for media3's AV1 OBU: the unit type and its payload.
package unnamed;

import java.nio.ByteBuffer;

public final class HeaderUnit {
    public final int type;
    public final ByteBuffer payload;

    public HeaderUnit(int type, ByteBuffer payload) {
        this.type = type;
        this.payload = payload;
    }
}
