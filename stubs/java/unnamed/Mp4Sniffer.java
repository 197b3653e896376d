// Stand-in for media3's Mp4 Sniffer: accepts an input whose first box is 'ftyp' with an MP4 (or, if asked, HEIF) brand.
package unnamed;

import java.io.IOException;

public final class Mp4Sniffer {
    public static final String[] BRANDS = {"isom", "iso2", "iso3", "iso4", "iso5", "iso6", "mp41", "mp42", "avc1", "hvc1", "hev1",
            "av01", "3gp4", "3gp5", "3gp6", "3g2a", "qt  ", "M4V ", "M4A ", "M4VP", "dash", "MSNV", "f4v "};
    public static final String[] HEIF_BRANDS = {"heic", "heix", "mif1", "msf1"};

    public static boolean sniffUnfragmented(ExtractorInput input, boolean acceptHeic) throws IOException {
        ParsableByteArray header = new ParsableByteArray(8);
        if (!input.peekFully(header.data, 0, 8, true)) {
            return false;
        }
        long size = header.readUnsignedInt();
        if (header.readInt() != 1718909296 || size < 16 || size > 4096) {
            return false;
        }
        ParsableByteArray body = new ParsableByteArray((int) size - 8);
        input.peekFully(body.data, 0, body.limit);
        // The major brand, the minor version (skipped), then the compatible brands.
        for (int offset = 0; offset + 4 <= body.limit; offset += offset == 0 ? 8 : 4) {
            String brand = new String(body.data, offset, 4, java.nio.charset.StandardCharsets.US_ASCII);
            for (String known : BRANDS) {
                if (known.equals(brand)) {
                    return true;
                }
            }
            if (acceptHeic) {
                for (String known : HEIF_BRANDS) {
                    if (known.equals(brand)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
