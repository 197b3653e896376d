/*
 * Holds a per-instance cache and an initially empty atomic pending reference, plus one static
 * placeholder route built only from Object.class types and a pass-through transcoder.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultHolder {
    public static final LoadRoute EMPTY_VALUE = new LoadRoute(Object.class, Object.class, Object.class, Collections.singletonList(new DecodeStep(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new PassThroughTranscoder(6), null)), null);
    public final IndexedSource cache;
    public final AtomicReference pending;

    public ResultHolder() {
        this.cache = new IndexedSource();
        this.pending = new AtomicReference();
    }
}
