// Stands for the track selector's image track info that MultiComparator kind 4 ranks candidate lists by (its score).
package unnamed;

public final class ImageTrackInfo {
    public final int score;

    public ImageTrackInfo(int score) {
        this.score = score;
    }
}
