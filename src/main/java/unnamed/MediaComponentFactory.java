/*
 * Implements several factory and reader interfaces in one class. The int kind chosen at
 * construction changes behaviour only in setDataSource and build. setDataSource points a
 * MediaMetadataRetriever at an asset descriptor, a ByteBuffer or a ParcelFileDescriptor. build
 * wraps a loader taken from the request for a chosen model and data class pair. createEncoder
 * creates, configures and starts a MediaCodec and wraps it. The other members return fixed
 * results: an UnseekableMap, no supported cue formats, a length of -1, a new SHA-256 digest
 * wrapper, and empty digest-update and seek bodies.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.view.Surface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MediaComponentFactory
        implements CodecAdapterFactory, DigestKeyUpdater, ResourceFactory, ModelLoaderFactory, CueParserFactory, TrackReader {
    public final int kind;

    public MediaComponentFactory(final int i) {
        this.kind = i;
    }

    public MediaComponentFactory(final Context context) {
        // The context is not stored. Kind 22 matches no case in either switch, so it takes both
        // default branches.
        this.kind = 22;
    }

    public void setDataSource(final MediaMetadataRetriever mediaMetadataRetriever, final Object obj) {
        switch (this.kind) {
            case 16: {
                final AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
                // The start offset and length limit reading to the asset's region within the
                // descriptor's file.
                mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                break;
            }
            case 17: {
                mediaMetadataRetriever.setDataSource(new BufferDataSource((ByteBuffer) obj));
                break;
            }
            default: {
                // Every kind other than 16 and 17 expects a ParcelFileDescriptor here, and any
                // other object fails the cast with a ClassCastException.
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                break;
            }
        }
    }

    public static MediaCodec createCodec(final CodecConfiguration config) throws IOException {
        final String name = config.codecInfo.name;
        // The trace section is named after the codec, so creation time can be told apart per codec
        // in a system trace.
        Trace.beginSection("createCodec:" + name);
        final MediaCodec byCodecName = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return byCodecName;
    }

    @Override
    public final void updateDigest(final byte[] array, final Object o, final MessageDigest messageDigest) {
    }

    @Override
    public final SeekMap2 seekInfo() {
        return new UnseekableMap(-9223372036854775807L);
    }

    @Override
    public final CueParser createParser(final TrackFormat format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public final long readLength(final ExtractorInput input) {
        return -1L;
    }

    @Override
    public final Object create() {
        try {
            // Each call builds a fresh MessageDigest, so the wrappers never share digest state.
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        }
        catch (final NoSuchAlgorithmException cause) {
            // Java platforms must support SHA-256, so this only turns the checked exception into
            // an unchecked one.
            throw new RuntimeException(cause);
        }
    }

    @Override
    public final CodecAdapter createEncoder(final CodecConfiguration config) throws IOException {
        MediaCodec codec = null;
        Exception failure;
        try {
            codec = createCodec(config);
            Trace.beginSection("configureCodec");
            final Surface surface = (Surface) config.surface;
            int flags;
            // Flag 8 is passed only when no surface is given, the codec info sets detachedSurface,
            // and the device runs API level 35 or later; otherwise the flags are 0.
            if (surface == null && config.codecInfo.detachedSurface && Build.VERSION.SDK_INT >= 35) {
                flags = 8;
            }
            else {
                flags = 0;
            }
            codec.configure((MediaFormat) config.contents, surface, (MediaCrypto) config.crypto, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            // The codec is handed to OutputHolder only after configure and start have both
            // succeeded.
            return new OutputHolder(codec, config.policyStore);
        }
        catch (final IOException ex) {
            failure = ex;
        }
        catch (final RuntimeException ex2) {
            failure = ex2;
        }
        // A codec that was created but failed to configure or start is released so it does not
        // hold codec resources. The original exception is then rethrown with its own type.
        if (codec != null) {
            codec.release();
        }
        if (failure instanceof IOException) {
            throw (IOException) failure;
        }
        throw (RuntimeException) failure;
    }

    @Override
    public final void seek(final long n) {
    }

    @Override
    public final boolean supportsFormat(final TrackFormat format) {
        return false;
    }

    @Override
    public final ModelLoader build(final FetchRequest request) {
        switch (this.kind) {
            default: {
                // Covers every kind not listed below, including 22.
                return new UrlStreamLoader(request.loaderFor(GlideUrl.class, InputStream.class));
            }
            case 9: {
                return new DelegatingLoader(request.loaderFor(Uri.class, AssetFileDescriptor.class), 0);
            }
            case 10: {
                return new DelegatingLoader(request.loaderFor(Uri.class, ParcelFileDescriptor.class), 0);
            }
            case 14: {
                // Kind 14 asks for the same model and data pair as the default branch, but wraps
                // it in a DelegatingLoader with a second argument of 1.
                return new DelegatingLoader(request.loaderFor(GlideUrl.class, InputStream.class), 1);
            }
            case 11: {
                return new DelegatingLoader(request.loaderFor(Uri.class, InputStream.class), 0);
            }
        }
    }

    @Override
    public final int cueReplacementBehavior(final TrackFormat format) {
        return 1;
    }
}
