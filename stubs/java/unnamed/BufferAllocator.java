// Stand-in for media3's DefaultAllocator: the load control's allocator; the stand-in player allocates no sample buffers.
package unnamed;

public final class BufferAllocator {
    public final int kind;

    public BufferAllocator(int kind) {
        this.kind = kind;
    }
}
