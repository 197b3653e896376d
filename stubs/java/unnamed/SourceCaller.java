// Stand-in for media3's MediaSource.MediaSourceCaller (the parent that a child source reports its timeline to), as SessionBundle names it; no caller invokes it.
package unnamed;

public interface SourceCaller {
}
