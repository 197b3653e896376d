// Stand-in for media3's HLS loading: fetches a media item's URL and reads the playlist's variants, #EXT-X-MEDIA renditions and #EXTINF durations.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HlsPlaylist {
    public static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");
    // Playlists larger than this are not read on.
    public static final int MAX_PLAYLIST_BYTES = 4 << 20;

    // Unknown (PlayerController.TIME_UNSET) for live playlists and for media that is no playlist.
    public long durationMs = PlayerController.TIME_UNSET;
    // A media playlist without #EXT-X-ENDLIST is still growing: a live stream.
    public boolean live;
    public final ArrayList groups = new ArrayList();
    // Per group, the track index chosen when no override or disabled type applies (-1: none).
    public final ArrayList defaultSelection = new ArrayList();

    // Loads url (following a master playlist to its first variant). Failures become the player error.
    public static HlsPlaylist load(String url, HttpConfig config) throws MessageEvent {
        HlsPlaylist playlist = new HlsPlaylist();
        try {
            String text = fetch(url, config);
            if (text == null) {
                return playlist;
            }
            String variant = playlist.readRenditions(text);
            if (variant == null) {
                playlist.readMedia(text);
            } else {
                // Only the first variant's media playlist is fetched and read, so every variant
                // after it is listed as a track but never loaded; media3's HLS source loads
                // whichever variant its adaptive track selection picks while playing.
                String media = fetch(new URL(new URL(url), variant).toString(), config);
                if (media != null) {
                    playlist.readMedia(media);
                }
            }
            return playlist;
        } catch (NetworkIoException e) {
            throw new MessageEvent(0, e, e.code);
        } catch (IOException e) {
            NetworkIoException cause = NetworkIoException.fromIOException(e, 1);
            throw new MessageEvent(0, cause, cause.code);
        }
    }

    // Returns the playlist text, or null when the body is media rather than a playlist.
    public static String fetch(String url, HttpConfig config) throws IOException {
        URL current = new URL(url);
        for (int redirects = 0; ; redirects++) {
            HttpURLConnection connection = (HttpURLConnection) current.openConnection();
            connection.setConnectTimeout(config.connectTimeoutMs);
            connection.setReadTimeout(config.readTimeoutMs);
            connection.setInstanceFollowRedirects(true);
            if (config.userAgent != null) {
                connection.setRequestProperty("User-Agent", config.userAgent);
            }
            try {
                int code = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                // HttpURLConnection follows redirects within one protocol only; the rest are followed here when allowed.
                if (code >= 300 && code < 400 && location != null && config.allowCrossProtocolRedirects && redirects < 20) {
                    current = new URL(current, location);
                    continue;
                }
                if (code < 200 || code > 299) {
                    throw new NetworkIoException("Response code: " + code, null, 2004);
                }
                try (InputStream in = connection.getInputStream()) {
                    byte[] head = in.readNBytes(7);
                    if (!new String(head, StandardCharsets.UTF_8).equals("#EXTM3U")) {
                        return null;
                    }
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    out.write(head);
                    byte[] buffer = new byte[8192];
                    int read;
                    // Reading stops once 4 MiB or more has been collected, so a longer playlist is
                    // cut off; the last buffer may push the total past the cap by up to 8192
                    // bytes. media3's playlist parser puts no such cap on what it reads.
                    while ((read = in.read(buffer)) != -1 && out.size() < MAX_PLAYLIST_BYTES) {
                        out.write(buffer, 0, read);
                    }
                    return out.toString("UTF-8");
                }
            } finally {
                connection.disconnect();
            }
        }
    }

    public static Map attributes(String line) {
        LinkedHashMap map = new LinkedHashMap();
        Matcher matcher = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
        while (matcher.find()) {
            String value = matcher.group(2);
            if (value.startsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            map.put(matcher.group(1), value);
        }
        return map;
    }

    // Reads the variants (as one video group) and the audio and subtitle renditions; returns the first variant's URI, or null
    // when the playlist lists its segments itself.
    public final String readRenditions(String text) {
        ArrayList video = new ArrayList();
        ArrayList audio = new ArrayList();
        ArrayList text3 = new ArrayList();
        int audioDefault = 0;
        int textDefault = -1;
        String firstVariant = null;
        String[] lines = text.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                Map attributes = attributes(line);
                TrackFormat2 builder = new TrackFormat2();
                builder.id = String.valueOf(video.size());
                builder.containerMimeType = "application/x-mpegURL";
                builder.codecs = (String) attributes.get("CODECS");
                String bandwidth = (String) attributes.get("BANDWIDTH");
                builder.bitrate = bandwidth != null ? Integer.parseInt(bandwidth.trim()) : -1;
                String resolution = (String) attributes.get("RESOLUTION");
                if (resolution != null && resolution.contains("x")) {
                    builder.width = Integer.parseInt(resolution.substring(0, resolution.indexOf('x')).trim());
                    builder.height = Integer.parseInt(resolution.substring(resolution.indexOf('x') + 1).trim());
                }
                String frameRate = (String) attributes.get("FRAME-RATE");
                if (frameRate != null) {
                    builder.frameRate = Float.parseFloat(frameRate);
                }
                video.add(new TrackFormat(builder));
                if (firstVariant == null && i + 1 < lines.length) {
                    firstVariant = lines[i + 1].trim();
                }
            } else if (line.startsWith("#EXT-X-MEDIA")) {
                Map attributes = attributes(line);
                String type = (String) attributes.get("TYPE");
                boolean isAudio = "AUDIO".equals(type);
                if (!isAudio && !"SUBTITLES".equals(type)) {
                    continue;
                }
                ArrayList list = isAudio ? audio : text3;
                TrackFormat2 builder = new TrackFormat2();
                builder.id = attributes.get("GROUP-ID") + ":" + attributes.get("NAME");
                builder.label = (String) attributes.get("NAME");
                builder.language = (String) attributes.get("LANGUAGE");
                builder.containerMimeType = "application/x-mpegURL";
                builder.sampleMimeType = isAudio ? null : "text/vtt";
                // C.SELECTION_FLAG_DEFAULT 1, FORCED 2, AUTOSELECT 4.
                boolean isDefault = "YES".equals(attributes.get("DEFAULT"));
                builder.selectionFlags = (isDefault ? 1 : 0) | ("YES".equals(attributes.get("FORCED")) ? 2 : 0)
                        | ("YES".equals(attributes.get("AUTOSELECT")) ? 4 : 0);
                if (isDefault) {
                    if (isAudio) {
                        audioDefault = list.size();
                    } else if (textDefault == -1) {
                        textDefault = list.size();
                    }
                }
                list.add(new TrackFormat(builder));
            }
        }
        addGroup("video", 2, video, 0);
        addGroup("audio", 1, audio, audioDefault);
        addGroup("text", 3, text3, textDefault);
        return firstVariant;
    }

    public final void addGroup(String id, int type, ArrayList formats, int selected) {
        if (!formats.isEmpty()) {
            groups.add(new TileRowSpec(id, type, (TrackFormat[]) formats.toArray(new TrackFormat[0])));
            defaultSelection.add(selected);
        }
    }

    // Sums the segments' #EXTINF seconds; without #EXT-X-ENDLIST the playlist is live and has no duration.
    public final void readMedia(String text) {
        double seconds = 0;
        boolean ended = false;
        for (String raw : text.split("\r?\n")) {
            String line = raw.trim();
            if (line.startsWith("#EXTINF:")) {
                String value = line.substring(8);
                int comma = value.indexOf(',');
                seconds += Double.parseDouble((comma >= 0 ? value.substring(0, comma) : value).trim());
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                ended = true;
            }
        }
        // The media playlist is read once and never reloaded, so a live playlist's segment list
        // stays as first fetched; media3 keeps refreshing a live media playlist while it plays.
        live = !ended;
        durationMs = live ? PlayerController.TIME_UNSET : Math.round(seconds * 1000);
    }

    // Selects per group the overridden tracks, none for a disabled type, else the default rendition.
    public final Tracks buildTracks(TileStyle parameters) {
        Object[] entries = new Object[groups.size()];
        for (int g = 0; g < groups.size(); g++) {
            TileRowSpec group = (TileRowSpec) groups.get(g);
            boolean[] supported = new boolean[group.length];
            boolean[] selected = new boolean[group.length];
            java.util.Arrays.fill(supported, true);
            TrackOverride override = (TrackOverride) parameters.overrides.get(group);
            if (parameters.isTypeDisabled(group.type)) {
                // Nothing of a disabled type is selected.
            } else if (override != null) {
                for (Object index : override.indices) {
                    selected[(Integer) index] = true;
                }
            } else {
                int index = (Integer) defaultSelection.get(g);
                if (index >= 0) {
                    selected[index] = true;
                }
            }
            entries[g] = new TrackSelectionEntry(group, supported, selected);
        }
        return new Tracks(ImmutableList.copyOf(entries));
    }
}
