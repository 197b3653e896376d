/*
 * Decides whether an EPG pair of current and next programs belongs to a live channel.
 * isMatchingProgram runs a chain of checks, and any of them can reject: stream id and current
 * timing, the EPG ids the programs carry, a brand rule found through the channel name, and the
 * next program. normalizeTitle and stripNonAlphanumeric give every comparison the same folded
 * form.
 */
package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public final class ChannelMatcher {
    /**
     * Normalizes first, so case, accents and punctuation don't matter: "Programação sem título"
     * becomes "programacao sem titulo" and is rejected like a blank title.
     */
    public static boolean isValidProgramTitle(String rawTitle) {
        String normalized = normalizeTitle(rawTitle);
        return !StringUtils.isBlank(normalized) && !CollectionUtil.setOf(new String[]{"programacao sem titulo", "sem programa", "null", "undefined"}).contains(normalized);
    }

    public static boolean isMatchingProgram(LiveChannel channel, final EpgPair pair) {

        long currentTime = System.currentTimeMillis();
        String channelEpgId = StringUtils.trim(channel.epgChannelId).toString();

        // Rejects at once unless the channel's EPG id is neither blank nor the text "null", the
        // stream ids are equal, and the current entry is valid, covers now and has a real title.
        if (!StringUtils.isBlank(channelEpgId) && !channelEpgId.equalsIgnoreCase("null") && pair.streamId == channel.streamId && pair.current != null && pair.current.isValid() && pair.current.containsTime(currentTime) && isValidProgramTitle(pair.current.title)) {
            List<String> allowedIds = new ArrayList<>();
            String id = pair.current.channelId;
            // Only non-blank ids from the current and next entries are collected; if neither entry
            // carries one, the id check below is skipped.
            if (id != null && !StringUtils.isBlank(id)) allowedIds.add(id);
            if (pair.next != null && pair.next.channelId != null && !StringUtils.isBlank(pair.next.channelId)) {
                allowedIds.add(pair.next.channelId);
            }

            // Every EPG id the programs carry must belong to the channel.
            if (!allowedIds.isEmpty()) {
                Iterator<String> idIterator = allowedIds.iterator();
                while (idIterator.hasNext()) {
                    String programId = idIterator.next();
                    // Both sides are stripped before comparing, so "Globo.BR" and "globo br" both
                    // become "globobr" and match.
                    if (!stripNonAlphanumeric(programId).equals(stripNonAlphanumeric(channelEpgId))) {
                        return false;
                    }
                }
            }

            String normalizedTitle = normalizeTitle(channel.name);
            String strippedEpgId = stripNonAlphanumeric(channelEpgId);
            Iterator<BrandRule> iterator = CHANNEL_ALIASES.iterator();
            BrandRule brandRule = null;

            // Takes the first rule with a token at a word start in the channel name; the leading
            // spaces stop "xglobo" from matching "globo". Order matters: "GloboNews HD" also
            // contains " globo", but the globonews rule comes first.
            label38:
            while (iterator.hasNext()) {
                BrandRule rule = iterator.next();
                if (rule.channelTokens.isEmpty()) {
                    continue;
                }
                Iterator<String> iterator2 = rule.channelTokens.iterator();
                while (iterator2.hasNext()) {
                    String channelToken = iterator2.next();
                    if (StringUtils.contains(" " + normalizedTitle, " " + normalizeTitle(channelToken), false)) {
                        brandRule = rule;
                        break label38;
                    }
                }
            }

            // A channel named after a known brand needs one of that brand's EPG ids.
            if (brandRule != null) {
                // A matched rule with no EPG aliases rejects every program.
                if (brandRule.epgAliases.isEmpty()) {
                    return false;
                }
                boolean aliasFound = false;
                Iterator<String> aliasIterator = brandRule.epgAliases.iterator();
                while (aliasIterator.hasNext()) {
                    String alias = aliasIterator.next();
                    // Substring test on the stripped id, so id "SporTV2.br" (stripped to
                    // "sportv2br") satisfies alias "sportv".
                    if (StringUtils.contains(strippedEpgId, stripNonAlphanumeric(alias), false)) {
                        aliasFound = true;
                        break;
                    }
                }
                if (!aliasFound) {
                    return false;
                }
            }
            EpgEntry upcoming = pair.next;

            // A next entry, when present, must be valid, carry a real title and start no earlier
            // than the current entry ends.
            return upcoming == null || upcoming.isValid() && isValidProgramTitle(upcoming.title) && upcoming.startTimeMs >= pair.current.endTimeMs;
        } else {
            return false;
        }
    }

    /**
     * Runs normalizeTitle, then also drops spaces and '&': "A&E Brasil" becomes "aebrasil".
     */
    public static String stripNonAlphanumeric(String value) {
        String normalized = normalizeTitle(value);
        Pattern pattern = Pattern.compile("[^a-z0-9]+");
        return pattern.matcher(normalized).replaceAll("");

    }

    /**
     * NFD decomposition plus removal of combining marks drops accents. The text is then lowercased
     * with Locale.ROOT, each run of characters other than a-z, 0-9 and '&' becomes one space, and
     * the result is trimmed: "Canal  Ação-HD" becomes "canal acao hd". Letters outside a-z also
     * turn into spaces.
     */
    public static String normalizeTitle(String value) {
        String decomposed = Normalizer.normalize(value, Normalizer.Form.NFD);

        Pattern pattern = Pattern.compile("\\p{M}+");
        String noDiacritics = pattern.matcher(decomposed).replaceAll("");

        String lowercased = noDiacritics.toLowerCase(Locale.ROOT);

        pattern = Pattern.compile("[^a-z0-9&]+");
        String cleaned = pattern.matcher(lowercased).replaceAll(" ");

        pattern = Pattern.compile("\\s+");

        return StringUtils.trim(pattern.matcher(cleaned).replaceAll(" ")).toString();
    }

    /**
     * Each BrandRule pairs name tokens that are searched for in a channel name with the EPG id
     * aliases that the channel must carry. List order is search order, so longer brands come
     * before the shorter names they contain.
     */
    public static final List CHANNEL_ALIASES = ArrayUtils.toList(new BrandRule[]{
            new BrandRule(CollectionUtil.setOf(new String[]{"globonews", "globo news"}), CollectionUtil.setOf(new String[]{"globonews", "gln"})),
            new BrandRule(CollectionUtil.singleton("globo"), CollectionUtil.singleton("globo")),
            new BrandRule(CollectionUtil.singleton("band"), CollectionUtil.singleton("band")),
            new BrandRule(CollectionUtil.singleton("record"), CollectionUtil.setOf(new String[]{"record", "recordtv"})),
            new BrandRule(CollectionUtil.singleton("sbt"), CollectionUtil.singleton("sbt")),
            new BrandRule(CollectionUtil.singleton("espn"), CollectionUtil.singleton("espn")),
            new BrandRule(CollectionUtil.singleton("sportv"), CollectionUtil.singleton("sportv")),
            new BrandRule(CollectionUtil.singleton("premiere"), CollectionUtil.singleton("premiere")),
            new BrandRule(CollectionUtil.singleton("gnt"), CollectionUtil.singleton("gnt")),
            new BrandRule(CollectionUtil.singleton("multishow"), CollectionUtil.singleton("multishow")),
            new BrandRule(CollectionUtil.singleton("discovery"), CollectionUtil.setOf(new String[]{"discovery", "disc", "dturbo", "dhome", "dhh"})),
            new BrandRule(CollectionUtil.singleton("animal planet"), CollectionUtil.setOf(new String[]{"animalplanet", "animal"})),
            new BrandRule(CollectionUtil.singleton("history"), CollectionUtil.singleton("history")),
            new BrandRule(CollectionUtil.setOf(new String[]{"a&e", "a e"}), CollectionUtil.setOf(new String[]{"ae", "aebr"})),
            new BrandRule(CollectionUtil.singleton("hbo"), CollectionUtil.singleton("hbo")),
            new BrandRule(CollectionUtil.singleton("telecine"), CollectionUtil.singleton("telecine")),
            new BrandRule(CollectionUtil.singleton("cartoon network"), CollectionUtil.setOf(new String[]{"cartoon", "cn"})),
            new BrandRule(CollectionUtil.setOf(new String[]{"nickelodeon", "nick"}), CollectionUtil.setOf(new String[]{"nickelodeon", "nick"})),
            new BrandRule(CollectionUtil.singleton("cnn"), CollectionUtil.singleton("cnn")),
            new BrandRule(CollectionUtil.singleton("fox"), CollectionUtil.singleton("fox"))
    });
}
