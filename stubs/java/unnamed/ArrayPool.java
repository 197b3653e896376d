// Stands for the image loader's byte-array pool: buffers are handed out by size and taken back, up to 4 MB in all.
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class ArrayPool {
    public static final int MAX_SIZE = 4 * 1024 * 1024;
    public final TypedProvider keyPool = new TypedProvider(0);
    public final HashMap<ArrayPoolKey, ArrayDeque<byte[]>> arrays = new HashMap<>();
    public int currentSize;

    public final synchronized byte[] get(int size) {
        ArrayPoolKey key = key(size);
        ArrayDeque<byte[]> free = arrays.get(key);
        key.release();
        byte[] array = free != null ? free.poll() : null;
        if (array == null) {
            return new byte[size];
        }
        currentSize -= size;
        return array;
    }

    public final synchronized void put(byte[] array) {
        if (currentSize + array.length > MAX_SIZE) {
            return;
        }
        ArrayPoolKey key = key(array.length);
        ArrayDeque<byte[]> free = arrays.get(key);
        if (free == null) {
            // The lookup key goes back to its pool; the map keeps a key of its own.
            ArrayPoolKey stored = new ArrayPoolKey(keyPool);
            stored.size = key.size;
            stored.arrayType = key.arrayType;
            arrays.put(stored, free = new ArrayDeque<>());
        }
        key.release();
        free.push(array);
        currentSize += array.length;
    }

    public final ArrayPoolKey key(int size) {
        ArrayPoolKey key = (ArrayPoolKey) keyPool.get();
        key.size = size;
        key.arrayType = byte[].class;
        return key;
    }
}
