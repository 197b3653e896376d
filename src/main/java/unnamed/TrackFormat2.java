/*
 * Holds the attributes of a media track format in mutable public fields. The no-argument
 * constructor fills them with sentinel defaults, while the int constructor leaves every field at
 * Java's zero value.
 */
package unnamed;

import java.util.List;

public final class TrackFormat2 {

  public byte[] extraData;

  public DrmData drmInitData;

  public int sampleOffset;

  public int cachedHash;

  public String id;

  public String label;

  public String language;

  public int selectionFlags;

  public int roleFlags;

  public String codecs;

  public MetadataEntries metadata;

  public String containerMimeType;

  public String sampleMimeType;

  public String description;

  public List initializationData;

  public CryptoData cryptoInfo;

  public boolean flagged;

  public int encoding;

  public ImmutableList drmConfig;

  public int maxInputSize;

  public int maxSampleSize;

  public int bitrate;

  public int encoderDelay;

  public long subsampleOffsetUs;

  public int width;

  public int height;

  public int encoderPadding;

  public int rotationDegrees;

  public float frameRate;

  public float pixelAspectRatio;

  public int selectionPriority;

  public int channels;

  public int sampleRate;

  public int pcmEncoding;

  public int channelCount;

  public int accessibilityChannel;

  public int pixelAspectY;

  public int tileCountHorizontal;

  public int channelMask;

  public int flags;

  public int sampleRangeFlags;

  /** Creates a new instance with default values. */
  public TrackFormat2() {
    ImmutableList shared = ImmutableList.EMPTY;
    // Only this constructor gives drmConfig a non-null empty list; after the int constructor it
    // stays null, so readers must handle both cases.
    this.drmConfig = ImmutableList.EMPTY;
    // A value of -1 marks a size, count, rate or index that has not been set, since a real value
    // cannot be negative.
    this.maxInputSize = -1;
    this.maxSampleSize = -1;
    this.bitrate = -1;
    this.encoderDelay = -1;
    // Long.MAX_VALUE serves as the unset marker for this microsecond offset, because 0 would be a
    // valid offset.
    this.subsampleOffsetUs = Long.MAX_VALUE;
    this.width = -1;
    this.height = -1;
    this.encoderPadding = -1;
    this.rotationDegrees = -1;
    this.frameRate = -1.0F;
    // The aspect fields default to 1 instead of -1, so a neutral ratio leaves any width or height
    // scaled by it unchanged.
    this.pixelAspectRatio = 1.0F;
    this.selectionPriority = -1;
    this.channels = -1;
    this.sampleRate = -1;
    this.pcmEncoding = -1;
    this.channelCount = -1;
    this.accessibilityChannel = -1;
    this.pixelAspectY = 1;
    this.tileCountHorizontal = -1;
    this.channelMask = -1;
    // Zero means that no flag bits are set.
    this.flags = 0;
    this.sampleRangeFlags = 0;
  }

  /** Creates an instance that leaves every field at its zero value. */
  public TrackFormat2(int i) {}
}
