// Stand-in for media3's DefaultExtractorsFactory: the stand-in player reads HLS playlists itself and needs no extractor list.
package unnamed;

public final class StreamExtractorsFactory {
}
