// Stand-in for media3's Id3Decoder.FramePredicate: whether an ID3 frame (major version, then the id's four characters) is to be decoded.
package unnamed;

public interface FramePredicate {
    boolean matchesTagId(int majorVersion, int id0, int id1, int id2, int id3);
}
