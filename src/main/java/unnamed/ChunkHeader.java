/*
 * Plain mutable holder for a chunk's offset, size and two flags.
 */
package unnamed;

public final class ChunkHeader {
  public int offset;

  public int size;

  public boolean isCompressed;

  public boolean isLast;
}
