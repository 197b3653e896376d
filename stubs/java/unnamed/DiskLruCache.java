// Stands for the image loader's disk LRU cache: files under one directory, their use order kept in a journal, trimmed to maxSize.
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DiskLruCache {
    public final File directory;
    public final File journal;
    public final long maxSize;
    // File name to byte size, eldest use first.
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(16, 0.75f, true);
    public final ThreadPoolExecutor cleanupExecutor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    public long size;
    // The journal writer; null once the journal can't be written.
    public Writer journalWriter;
    // Journal lines that no longer describe a live entry.
    public int redundantOpCount;

    public DiskLruCache(File directory, long maxSize) {
        this.directory = directory;
        this.journal = new File(directory, "journal");
        this.maxSize = maxSize;
        directory.mkdirs();
        int lines = 0;
        // No header lines (magic string, version, value count) are read or written here, whereas
        // Glide's DiskLruCache starts its journal with them and rejects a journal whose header
        // does not match.
        if (journal.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(journal))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    lines++;
                    String[] parts = line.split(" ");
                    if (parts.length == 3 && parts[0].equals("CLEAN") && new File(directory, parts[1]).exists()) {
                        entries.put(parts[1], Long.parseLong(parts[2]));
                    } else if (parts.length == 2 && parts[0].equals("REMOVE")) {
                        entries.remove(parts[1]);
                    } else if (parts.length == 2) {
                        entries.get(parts[1]);
                    }
                }
            } catch (IOException | NumberFormatException e) {
                // On an unreadable journal only the entry map is emptied and the files stay on
                // disk; Glide's DiskLruCache instead deletes the whole cache directory and starts
                // afresh.
                entries.clear();
            }
        }
        for (long length : entries.values()) {
            size += length;
        }
        redundantOpCount = lines - entries.size();
        try {
            journalWriter = new BufferedWriter(new FileWriter(journal, true));
        } catch (IOException e) {
            journalWriter = null;
        }
    }

    public final synchronized File get(DigestKeyed key) {
        String name = fileName(key);
        if (entries.get(name) == null) {
            return null;
        }
        File file = new File(directory, name);
        if (!file.exists()) {
            size -= entries.remove(name);
            return null;
        }
        writeJournal("READ " + name);
        return file;
    }

    /**
     * The data is written to a temporary file outside the lock, then moved in place.
     */
    public final void put(DigestKeyed key, DecoderInputStream writer) {
        String name = fileName(key);
        // The directory may have been cleared since the cache opened.
        directory.mkdirs();
        // No DIRTY line is journaled before the data is written, unlike Glide's cache, which
        // journals DIRTY for each edit and drops entries still dirty when it reopens.
        File temp = new File(directory, name + "." + Thread.currentThread().getId() + ".tmp");
        if (!writer.write(temp)) {
            temp.delete();
            return;
        }
        synchronized (this) {
            File file = new File(directory, name);
            file.delete();
            if (!temp.renameTo(file)) {
                temp.delete();
                return;
            }
            Long old = entries.put(name, file.length());
            size += file.length() - (old != null ? old : 0L);
            writeJournal("CLEAN " + name + " " + file.length());
            if (old != null) {
                redundantOpCount++;
            }
            if (size > maxSize || journalRebuildRequired()) {
                cleanupExecutor.submit(new CacheFlushTask(this));
            }
        }
    }

    public final synchronized void writeJournal(String line) {
        if (journalWriter == null) {
            return;
        }
        try {
            journalWriter.write(line);
            journalWriter.write('\n');
            journalWriter.flush();
        } catch (IOException e) {
            // A failed write only stops journaling here; Glide's DiskLruCache lets the IOException
            // reach the caller.
            journalWriter = null;
        }
        if (!line.startsWith("CLEAN")) {
            redundantOpCount++;
        }
    }

    /**
     * Removes the least recently used files until the total fits maxSize.
     */
    public final synchronized void trimToSize() {
        Iterator<Map.Entry<String, Long>> iterator = entries.entrySet().iterator();
        while (size > maxSize && iterator.hasNext()) {
            Map.Entry<String, Long> eldest = iterator.next();
            new File(directory, eldest.getKey()).delete();
            size -= eldest.getValue();
            iterator.remove();
            writeJournal("REMOVE " + eldest.getKey());
        }
    }

    /**
     * True once the journal holds at least 2000 stale lines and as many as there are entries.
     */
    public final synchronized boolean journalRebuildRequired() {
        return redundantOpCount >= 2000 && redundantOpCount >= entries.size();
    }

    /**
     * Writes a fresh journal with one CLEAN line per entry and switches to it.
     */
    public final synchronized void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        File temp = new File(directory, "journal.tmp");
        try (Writer writer = new BufferedWriter(new FileWriter(temp))) {
            for (Map.Entry<String, Long> entry : entries.entrySet()) {
                writer.write("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
            }
        }
        if (!temp.renameTo(journal)) {
            throw new IOException("Could not replace " + journal);
        }
        journalWriter = new BufferedWriter(new FileWriter(journal, true));
    }

    public static String fileName(DigestKeyed key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            key.updateDigest(digest);
            StringBuilder name = new StringBuilder();
            for (byte b : digest.digest()) {
                name.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return name.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
