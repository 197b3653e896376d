/*
 * Implements several single-method interfaces in one class, with variant choosing what apply and
 * createExtractors return. The static helpers only throw exceptions with messages built from their
 * arguments.
 */
package unnamed;

import android.util.Pair;

import java.io.FileNotFoundException;

public final class MultiTypeDelegate implements Function2, Consumer, ExtractorProvider, FramePredicate {
    public final int variant;

    public MultiTypeDelegate(int variant) {
        this.variant = variant;
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalArgument(Object message) {
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable cause) {
        // The leading empty string makes the three objects concatenate as text, with a null shown
        // as "null".
        throw new IllegalStateException("" + obj + obj2 + obj3, cause);
    }

    /**
     * The message is prefix followed by suffix.
     */
    public static void throwFileNotFound(Object suffix, String prefix) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * Only checks that payload is non-null, since getClass throws a NullPointerException
     * otherwise.
     */
    @Override
    public void accept(Object item) {
        ((ConsumedItem) item).payload.getClass();
    }

    // Matches the "COMM" and "MLLT" frame ids (three-character ids when the first argument is 2).
    @Override
    public boolean matchesTagId(int i2, int i3, int i4, int i5, int i6) {
        return i3 == 67 && i4 == 79 && i5 == 77 && (i6 == 77 || i2 == 2) || i3 == 77 && i4 == 76 && i5 == 76 && (i6 == 84 || i2 == 2);
    }

    @Override
    public Object apply(Object obj) {
        // Variants 0 and 1 take a Pair's first and second. Variant 2 maps each info entry through
        // a variant-13 delegate, which falls to the default case and reads TileRowSpec.type, and
        // copies the results into an ImmutableList. Variant 4 returns the argument cast to
        // MappedItem, and every other variant reads TileRowSpec.type.
        switch (this.variant) {
            case 0:
                return ((Pair) obj).first;
            case 1:
                return ((Pair) obj).second;
            case 2:
                return ImmutableList.copyOf(CommonUtils.map(((SampleOutput) obj).getInfo().entries, new MultiTypeDelegate(13)));
            case 4:
                return (MappedItem) obj;
            default:
                return ((TileRowSpec) obj).type;
        }
    }

    @Override
    public Extractor[] createExtractors() {
        MediaComponentFactory mediaComponentFactory = Defaults2.EMPTY;
        // Each call returns a new one-element array holding a fresh extractor. Variants 5 and 14
        // also take Defaults2.EMPTY, and unlisted variants get a DefaultExtractor.
        switch (this.variant) {
            case 5:
                return new Extractor[] {new Mp4Extractor(mediaComponentFactory, 16)};
            case 6:
                return new Extractor[] {new PacketExtractor()};
            case 7:
                return new Extractor[] {new ChunkExtractor()};
            case 14:
                return new Extractor[] {new ExtractorBundle(1, mediaComponentFactory, new TimestampAdjuster(0L), new TagMatcher(ImmutableList.EMPTY))};
            default:
                return new Extractor[] {new DefaultExtractor()};
        }
    }
}
