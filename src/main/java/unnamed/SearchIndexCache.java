/*
 * Keeps a list of SearchEntry items plus a per-MediaKind grouping of them in memory, loaded from a
 * JSON file in the app's files directory and written back by save. The constructor starts with the
 * empty list for every kind and then tries to load the file. mergeItems and replaceKind collect
 * entries in a LinkedHashMap keyed by entry.key() and pass the merged list to replaceItems, which
 * rebuilds itemsByKind. Updates and save are synchronized, and the volatile fields let other
 * threads read the latest lists without locking.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchIndexCache {
   public final File file;
   public volatile List items;
   /**
    * After construction this map holds a list for every MediaKind value, so a lookup by kind never
    * returns null.
    */
   public volatile EnumMap itemsByKind;
   /**
    * Milliseconds from System.currentTimeMillis when updates set it, or the value stored in the
    * file, or 0 if neither.
    */
   public volatile long updatedAt;
   public volatile boolean dirty;
   public static final PatternWrapper DIACRITICS_PATTERN;
   public static final PatternWrapper NON_ALPHANUMERIC_PATTERN;
   public static final PatternWrapper WHITESPACE_PATTERN;

   public SearchIndexCache(Context context) {
      File filesDir = context.getFilesDir();
      String fileName = "sampleapp_".concat("fast_search_index_v1.json");
      this.file = new File(filesDir, fileName);
      EmptyItemList empty = EmptyItemList.INSTANCE;
      this.items = empty;
      EnumMap byKind = new EnumMap(MediaKind.class);

      // Fills in every kind so callers see empty lists, not missing keys, even when nothing loads.
      for (MediaKind kind : MediaKind.values()) {
         byKind.put(kind, empty);
      }

      this.itemsByKind = byKind;

      // Load the saved index if there is one; any failure leaves the cache empty.
      try {
         if (!this.file.exists()) {
            return;
         }

         File source = this.file;
         Charset charset = TextCharsets.DEFAULT;
         FileInputStream stream = new FileInputStream(source);
         InputStreamReader reader = new InputStreamReader(stream, charset);
         String text;
         // If reading fails, the reader is closed with the error attached and the error is
         // rethrown, so the outer catch leaves the cache empty.
         try {
            text = ReaderUtils.readText(reader);
         } catch (Throwable error) {
            CloseableUtils.closeAfterError(reader, error);
            throw error;
         }

         reader.close();
         JSONObject root = new JSONObject(text);
         // A file without updatedAt loads as 0.
         this.updatedAt = root.optLong("updatedAt", 0L);
         JSONArray entries = root.optJSONArray("entries");
         if (entries != null) {
            ArrayList loaded = new ArrayList(entries.length());
            int count = entries.length();

            for (int i = 0; i < count; i++) {
               JSONObject entry = entries.optJSONObject(i);
               if (entry != null) {
                  MediaKind kind;
                  try {
                     // An unknown kind name makes valueOf throw, and that entry is dropped instead
                     // of failing the whole load.
                     kind = MediaKind.valueOf(entry.optString("kind"));
                  } catch (Throwable error) {
                     kind = null;
                  }

                  if (kind != null) {
                     int id = entry.optInt("id");
                     String title = entry.optString("title");
                     String image = entry.optString("image");
                     String categoryId = entry.optString("categoryId");
                     String categoryName = entry.optString("categoryName");
                     String rating = entry.optString("rating");
                     String year = entry.optString("year");
                     loaded.add(new SearchEntry(kind, id, title, image, categoryId, categoryName, rating, year));
                  }
               }
            }

            // touch is false so that the updatedAt value just read from the file is kept.
            this.replaceItems(loaded, false);
         }
      } catch (Throwable ignored) {
      }
   }

   public final synchronized void mergeItems(Collection newEntries, boolean persist) {
      // An empty batch changes nothing: no timestamp update and no save.
      if (newEntries.isEmpty()) {
         return;
      }

      LinkedHashMap byKey = new LinkedHashMap(this.items.size() + newEntries.size());

      for (SearchEntry entry : (List<SearchEntry>)this.items) {
         byKey.put(entry.key(), entry);
      }

      // New entries overwrite old ones with the same key but keep that key's first position. For
      // example, existing A(k1), B(k2) merged with B2(k2), C(k3) gives A, B2, C.
      for (SearchEntry entry : (Collection<SearchEntry>)newEntries) {
         byKey.put(entry.key(), entry);
      }

      Collection merged = byKey.values();
      this.replaceItems(CollectionUtils.toList(merged), true);
      if (persist) {
         this.save();
      }
   }

   /**
    * Not synchronized itself; it is called from the constructor and from synchronized methods. It
    * sets items first and then builds fresh per-kind lists, so a reader in between may briefly see
    * the new items with the old grouping.
    */
   public final void replaceItems(List entries, boolean touch) {
      this.items = entries;
      EnumMap grouped = new EnumMap(MediaKind.class);

      for (MediaKind kind : MediaKind.values()) {
         grouped.put(kind, new ArrayList());
      }

      for (SearchEntry entry : (List<SearchEntry>)entries) {
         Object group = grouped.get(entry.kind);
         ((Collection)group).add(entry);
      }

      EnumMap byKind = new EnumMap(MediaKind.class);

      for (MediaKind kind : MediaKind.values()) {
         Object group = grouped.get(kind);
         byKind.put(kind, CollectionUtils.toList((Iterable)group));
      }

      this.itemsByKind = byKind;
      // Only merges pass true; loading from disk keeps the stored timestamp.
      if (touch) {
         this.updatedAt = System.currentTimeMillis();
      }

   }

   /**
    * Keeps the existing entries that pass the filter built from kind, then adds newEntries under
    * the same key rules as mergeItems, replacing duplicates in place.
    */
   public final synchronized void replaceKind(MediaKind kind, Collection newEntries, boolean persist) {
      LinkedHashMap byKey = new LinkedHashMap(this.items.size() + newEntries.size());
      IterableSequence sequence = CollectionUtils.asSequence(this.items);
      DelegatingFunction predicate = new DelegatingFunction(2, kind);
      FilterSpec filtered = new FilterSpec(sequence, true, predicate);
      FilteringIterator iterator = new FilteringIterator(filtered);

      while (iterator.hasNext()) {
         SearchEntry entry = (SearchEntry)iterator.next();
         byKey.put(entry.key(), entry);
      }

      for (SearchEntry entry : (Collection<SearchEntry>)newEntries) {
         byKey.put(entry.key(), entry);
      }

      Collection merged = byKey.values();
      this.replaceItems(CollectionUtils.toList(merged), true);
      if (persist) {
         this.save();
      }
   }

   public final synchronized void save() {
      // Any failure while building or writing the JSON is swallowed, leaving the previous file,
      // the temporary file or neither.
      try {
         Iterable entries = this.items;
         JSONArray array = new JSONArray();

         for (SearchEntry entry : (Iterable<SearchEntry>)entries) {
            JSONObject object = new JSONObject();
            object.put("kind", entry.kind.name());
            object.put("id", entry.id);
            object.put("title", entry.title);
            object.put("image", entry.image);
            object.put("categoryId", entry.categoryId);
            object.put("categoryName", entry.categoryName);
            object.put("rating", entry.rating);
            object.put("year", entry.year);
            array.put(object);
         }

         JSONObject root = new JSONObject();
         root.put("updatedAt", this.updatedAt);
         root.put("entries", array);
         // Write to a temporary file and swap it in; write directly if the rename fails.
         File temp = new File(this.file.getParentFile(), this.file.getName() + ".tmp");
         // The full JSON is written to a sibling .tmp file first, so an interrupted write leaves
         // the old index in place.
         TextFiles.writeText(temp, root.toString());
         // The existing file is deleted before renaming, because File.renameTo can fail when the
         // target already exists on some platforms.
         if (this.file.exists()) {
            this.file.delete();
         }

         // If the rename still fails, the JSON is written straight to the real file and the
         // temporary copy is removed.
         if (!temp.renameTo(this.file)) {
            TextFiles.writeText(this.file, root.toString());
            temp.delete();
         }
      } catch (Throwable ignored) {
      }
   }

   static {
      DIACRITICS_PATTERN = new PatternWrapper("\\p{Mn}+");
      NON_ALPHANUMERIC_PATTERN = new PatternWrapper("[^a-z0-9]+");
      WHITESPACE_PATTERN = new PatternWrapper("\\s+");
   }
}
