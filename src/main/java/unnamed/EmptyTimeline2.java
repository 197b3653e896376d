package unnamed;

/**
 * A timeline with no windows and no periods. Every index lookup throws, since no index is valid,
 * and b returns -1 for any object.
 */
public final class EmptyTimeline2 extends xl0 {
    @Override
    public final int b(Object obj) {
        return -1;
    }

    @Override
    public final vl0 f(int i, vl0 period, boolean z) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int h() {
        return 0;
    }

    @Override
    public final Object l(int i) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final wl0 m(int i, wl0 window, long j) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int o() {
        return 0;
    }
}
