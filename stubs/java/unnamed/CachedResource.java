// Stands for the image loader's resource: a loaded value with its class and byte size; release gives it up.
package unnamed;

public interface CachedResource {
    Object get();

    Class getType();

    int getSize();

    void release();
}
