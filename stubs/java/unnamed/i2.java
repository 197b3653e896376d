// Stand-in for Kotlin's ByteArray.take under the name some first-commit files use; ByteUtil does the work.
package unnamed;

import java.util.List;

public final class i2 {

    public static List<Byte> T(byte[] bytes, int count) {
        return ByteUtil.take(bytes, count);
    }
}
