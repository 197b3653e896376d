// Stand-in for media3's Format: what is known about one track (ids, mime types, codecs, bitrate, size, language).
package unnamed;

import java.util.List;

public final class TrackFormat {
    public final String id;
    public final String label;
    public final String languageCode;
    public final int selectionFlags;
    public final int roleFlags;
    public final int bitrate;
    public final String codecs;
    public final MetadataEntries metadata;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final List initializationData;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int channelCount;
    public final int sampleRate;
    // An image track's tile grid (columns x rows of tiles per sample); -1 when not set.
    public int columns = -1;
    public int rows = -1;

    /**
     * Unlike media3's Format, the language is not normalized and the tile grid is not taken from
     * the builder, so columns and rows start at -1.
     */
    public TrackFormat(TrackFormat2 builder) {
        this.id = builder.id;
        this.label = builder.label;
        this.languageCode = builder.language;
        this.selectionFlags = builder.selectionFlags;
        this.roleFlags = builder.roleFlags;
        this.bitrate = builder.bitrate;
        this.codecs = builder.codecs;
        this.metadata = builder.metadata;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.initializationData = builder.initializationData;
        this.width = builder.width;
        this.height = builder.height;
        this.frameRate = builder.frameRate;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
    }

    /**
     * The tile grid is not carried over to the builder either.
     */
    public final TrackFormat2 buildUpon() {
        TrackFormat2 builder = new TrackFormat2();
        builder.id = id;
        builder.label = label;
        builder.language = languageCode;
        builder.selectionFlags = selectionFlags;
        builder.roleFlags = roleFlags;
        builder.bitrate = bitrate;
        builder.codecs = codecs;
        builder.metadata = metadata;
        builder.containerMimeType = containerMimeType;
        builder.sampleMimeType = sampleMimeType;
        builder.initializationData = initializationData;
        builder.width = width;
        builder.height = height;
        builder.frameRate = frameRate;
        builder.channelCount = channelCount;
        builder.sampleRate = sampleRate;
        return builder;
    }
}
