/*
 * Decodes one metadata buffer in one of two binary layouts, chosen by kind. Kind 0 reads a
 * bit-packed section that must begin with byte 116 and walks its entries and their nested
 * descriptors. From each entry it builds an AppInfoEntry out of the entry code and two ASCII
 * strings found in descriptors 2 and 21. It returns null when the first byte differs or no entry
 * carried both strings. Any other kind reads two null-terminated strings, two longs and the
 * remaining bytes into a single EventEntry.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public final class MetadataDecoder extends BaseDecoder {
    public final int kind;

    public MetadataDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final MetadataEntries decode(DecoderInput input, ByteBuffer buffer) {
        switch (this.kind) {
            case 0:
                {
                    byte tableId = buffer.get();
                    MetadataEntries result = null;
                    // Only a first byte of 116 is decoded; any other value returns null.
                    if (tableId == 116) {
                        byte[] data = buffer.array();
                        int limit = buffer.limit();
                        BitReader reader = new BitReader(data, limit);
                        reader.skipBits(12);
                        int sectionLength = reader.readBits(12);
                        // The section ends at the byte position after the 12-bit length plus that
                        // length, minus 4 trailing bytes the entry loop never reads. Example:
                        // position 3 and length 40 give an end at byte 39.
                        int sectionEnd = reader.getBytePosition() + sectionLength - 4;
                        reader.skipBits(44);
                        // Skips a variable-length block whose 12-bit size is read first.
                        reader.skipBytes(reader.readBits(12));
                        reader.skipBits(16);
                        ArrayList list = new ArrayList<>();
                        // Each entry is 48 skipped bits, an 8-bit code, 4 skipped bits, then a
                        // 12-bit length for its descriptor loop.
                        while (reader.getBytePosition() < sectionEnd) {
                            reader.skipBits(48);
                            int entryCode = reader.readBits(8);
                            reader.skipBits(4);
                            int descriptorsLength = reader.readBits(12);
                            int descriptorsEnd = reader.getBytePosition() + descriptorsLength;
                            String prefix = null;
                            String suffix = null;
                            // Each descriptor begins with an 8-bit tag and an 8-bit length; tags
                            // other than 2 and 21 are skipped by jumping to descriptorEnd.
                            while (reader.getBytePosition() < descriptorsEnd) {
                                int descriptorTag = reader.readBits(8);
                                int descriptorLength = reader.readBits(8);
                                int descriptorEnd = reader.getBytePosition() + descriptorLength;
                                if (descriptorTag == 2) {
                                    int transportId = reader.readBits(16);
                                    reader.skipBits(8);
                                    // Only a 16-bit value of 3 is read further. Each record there
                                    // is a length-prefixed ASCII string plus a count of
                                    // length-prefixed extensions, which are skipped. When there
                                    // are several records, the last string wins.
                                    if (transportId == 3) {
                                        while (reader.getBytePosition() < descriptorEnd) {
                                            int textLength = reader.readBits(8);
                                            Charset charset = StandardCharsets.US_ASCII;
                                            byte[] textBytes = new byte[textLength];
                                            reader.readBytes(textBytes, textLength);
                                            prefix = new String(textBytes, charset);
                                            int extensionCount = reader.readBits(8);
                                            for (int index = 0; index < extensionCount; index++) {
                                                reader.skipBytes(reader.readBits(8));
                                            }
                                        }
                                    }
                                } else if (descriptorTag == 21) {
                                    Charset charset = StandardCharsets.US_ASCII;
                                    byte[] textBytes = new byte[descriptorLength];
                                    reader.readBytes(textBytes, descriptorLength);
                                    suffix = new String(textBytes, charset);
                                }
                                // Positions are in bits. Seeking to the recorded end keeps the
                                // reader aligned whether a descriptor was fully read, partly read
                                // or skipped.
                                reader.setPosition(descriptorEnd * 8);
                            }
                            reader.setPosition(descriptorsEnd * 8);
                            // Entries missing either string are dropped; the two strings are
                            // joined with no separator.
                            if (prefix != null && suffix != null) {
                                String combined = prefix.concat(suffix);
                                list.add(new AppInfoEntry(entryCode, combined));
                            }
                        }
                        // An empty list gives null rather than an empty result.
                        if (!list.isEmpty()) {
                            result = new MetadataEntries(list);
                        }
                    }
                    return result;
                }
            default:
                {
                    // Fields are read in order: the scheme and value strings, then two longs, then
                    // every byte left before the limit as the payload. getClass throws
                    // NullPointerException if either string is null.
                    ParsableByteArray reader = new ParsableByteArray(buffer.array(), buffer.limit());
                    String scheme = reader.readNullTerminatedString();
                    scheme.getClass();
                    String value = reader.readNullTerminatedString();
                    value.getClass();
                    long first = reader.readLong();
                    long second = reader.readLong();
                    byte[] payload = Arrays.copyOfRange(reader.data, reader.position, reader.limit);
                    MetadataEntry[] entries = {new EventEntry(scheme, value, first, second, payload)};
                    return new MetadataEntries(entries);
                }
        }
    }
}
