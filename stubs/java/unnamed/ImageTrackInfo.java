// Stands for the track selector's image track info that MultiComparator kind 4 ranks candidate lists by (its score i).
package unnamed;

public final class ImageTrackInfo {
    public final int i;

    public ImageTrackInfo(int i) {
        this.i = i;
    }
}
