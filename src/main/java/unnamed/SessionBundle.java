/*
 * An immutable holder grouping a MediaSourceHandle, a SourceCaller and a MediaSourceEventForwarder
 * so they travel together as one value.
 */
package unnamed;

public final class SessionBundle {
    public final MediaSourceHandle firstPart;
    public final SourceCaller secondPart;
    public final MediaSourceEventForwarder thirdPart;

    public SessionBundle(MediaSourceHandle firstPart, SourceCaller secondPart, MediaSourceEventForwarder thirdPart) {
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thirdPart = thirdPart;
    }
}
