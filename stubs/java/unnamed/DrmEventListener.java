// Stand-in for media3's DrmSessionEventListener: the app plays no DRM content, so no DRM event is ever reported.
package unnamed;

public interface DrmEventListener {
}
