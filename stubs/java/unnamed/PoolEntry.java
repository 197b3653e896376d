// Stands for the image loader's pooled key: release hands it back to its key pool.
package unnamed;

public interface PoolEntry {
    void release();
}
