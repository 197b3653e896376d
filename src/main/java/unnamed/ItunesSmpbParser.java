/*
 * Reads encoder delay and padding from iTunSMPB metadata entries. applyFromMetadata first tries
 * comment entries described as "iTunSMPB", then domain text entries of "com.apple.iTunes" with
 * that description, and stops at the first entry parseSmpbLine accepts. Successful parses store
 * both values in the public fields; otherwise they keep their previous values, -1 on a new parser.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses iTunSMPB metadata to extract encoder delay and padding (trailing samples).
 */
public final class ItunesSmpbParser {
    // Pattern for finding encoder delay and padding in iTunSMPB lines.
    public static final Pattern SMPB_PATTERN = Pattern.compile(
            "^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    
    /**
     * -1 marks that no usable iTunSMPB line has been parsed yet.
     */
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    public ItunesSmpbParser() {
    }

    /**
     * find() with the ^ anchor only matches at the start of the text: a space, eight hex digits,
     * then two captured eight-hex-digit groups. For example " 00000000 00000840 000001CA" gives
     * delay 2112 and padding 458. A value above 7FFFFFFF overflows parseInt and is caught,
     * returning false, and a line where both values are zero also returns false without changing
     * the fields.
     */
    public final boolean parseSmpbLine(String line) {
        Matcher matcher = SMPB_PATTERN.matcher(line);
        if (matcher.find()) {
            try {
                int delay = Integer.parseInt(matcher.group(1), 16);
                int padding = Integer.parseInt(matcher.group(2), 16);
                // Sanity check on delay and padding.
                if (delay > 0 || padding > 0) {
                    this.encoderDelay = delay;
                    this.encoderPadding = padding;
                    return true;
                }
            } catch (NumberFormatException e) {
                // Ignore invalid format.
            }
        }
        return false;
    }

    /**
     * Reads encoder delay and padding from the iTunSMPB entries of the given metadata.
     */
    public final void applyFromMetadata(MetadataEntries metadata) {
        // Only CommentEntry instances described exactly as "iTunSMPB" are collected.
        ImmutableList.Builder commentEntries = ImmutableList.builder();
        MetadataEntry[] entries = metadata.entries;
        for (MetadataEntry entry : entries) {
            MetadataEntry commentEntry = null;
            if (CommentEntry.class.isAssignableFrom(entry.getClass())) {
                MetadataEntry candidate = (MetadataEntry) CommentEntry.class.cast(entry);
                if (((CommentEntry) candidate).description.equals("iTunSMPB")) {
                    commentEntry = candidate;
                }
            }
            if (commentEntry != null) {
                commentEntries.add(commentEntry);
            }
        }

        // Prefer comment entries, ...
        ListItr commentIterator = commentEntries.build().listIterator(0);
        // The first comment entry that parses ends the method, so the domain entries are never
        // examined.
        while (commentIterator.hasNext()) {
            if (parseSmpbLine(((CommentEntry) commentIterator.next()).text)) {
                return;
            }
        }

        // ... but fall back to domain text entries if necessary.
        ImmutableList.Builder domainEntries = ImmutableList.builder();
        // Domain text entries qualify only when both the domain and the description match.
        for (MetadataEntry entry : entries) {
            MetadataEntry domainEntry;
            if (DomainTextEntry.class.isAssignableFrom(entry.getClass())) {
                domainEntry = (MetadataEntry) DomainTextEntry.class.cast(entry);
                DomainTextEntry textEntry = (DomainTextEntry) domainEntry;
                if (!(textEntry.domain.equals("com.apple.iTunes")
                        && textEntry.description.equals("iTunSMPB"))) {
                    domainEntry = null;
                }
            } else {
                domainEntry = null;
            }
            if (domainEntry != null) {
                domainEntries.add(domainEntry);
            }
        }
        ListItr domainIterator = domainEntries.build().listIterator(0);
        // The empty loop body relies on the condition: it stops at the first successful parse or
        // when the entries run out.
        while (domainIterator.hasNext() && !parseSmpbLine(((DomainTextEntry) domainIterator.next()).text)) {
        }
    }
}
