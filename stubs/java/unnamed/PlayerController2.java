// Stands for AndroidX's SparseArrayCompat: int keys kept sorted with their values; removed slots are marked and compacted later.
package unnamed;

import java.util.Arrays;

public class PlayerController2 {
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
    public int size;
    public boolean garbage;

    public void gc() {
        int kept = 0;
        for (int i = 0; i < this.size; i++) {
            if (this.values[i] != CollectionUtil.DELETED) {
                this.keys[kept] = this.keys[i];
                this.values[kept] = this.values[i];
                kept++;
            }
        }
        Arrays.fill(this.values, kept, this.size, null);
        this.size = kept;
        this.garbage = false;
    }

    public int size() {
        if (this.garbage) {
            gc();
        }
        return this.size;
    }

    public Object get(int key) {
        int index = Arrays.binarySearch(this.keys, 0, this.size, key);
        return index < 0 || this.values[index] == CollectionUtil.DELETED ? null : this.values[index];
    }

    public Object valueAt(int index) {
        if (this.garbage) {
            gc();
        }
        return this.values[index];
    }

    public void put(int key, Object value) {
        int index = Arrays.binarySearch(this.keys, 0, this.size, key);
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        index = ~index;
        if (index < this.size && this.values[index] == CollectionUtil.DELETED) {
            this.keys[index] = key;
            this.values[index] = value;
            return;
        }
        if (this.garbage && this.size >= this.keys.length) {
            gc();
            index = ~Arrays.binarySearch(this.keys, 0, this.size, key);
        }
        if (this.size >= this.keys.length) {
            // Full arrays grow to twice the size, at least 4, while AndroidX sizes them with its
            // ideal-array-size rule.
            int capacity = Math.max(this.size * 2, 4);
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
        System.arraycopy(this.keys, index, this.keys, index + 1, this.size - index);
        System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
        this.keys[index] = key;
        this.values[index] = value;
        this.size++;
    }
}
