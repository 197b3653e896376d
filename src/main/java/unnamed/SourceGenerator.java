/*
 * Walks the helper's load data list and starts one fetch at a time. When dataToLoad holds data, it
 * first writes that data to the disk cache and serves it through a DataCacheGenerator over the
 * entry's source key. The index persists across startNext calls, so each call resumes after
 * entries already tried. loadEntry names the fetch whose results are forwarded to callback.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.Collections;
import java.util.Objects;

public final class SourceGenerator implements DataGenerator, FetcherResultCallback {
   public int index;
   public DataCacheGenerator cacheGenerator;
   public Object dataToLoad;
   public volatile LoadData loadEntry;
   public DataCacheKey sourceKey;
   public final DecodeHelper helper;
   public final FetcherCallback callback;

   public SourceGenerator(DecodeHelper helper, FetcherCallback callback) {
      this.helper = helper;
      this.callback = callback;
   }

   @Override
   public final void onFailure(DigestKeyed key, Exception error, DataSource source, int sourceType) {
      // Reports the current fetcher's data source in place of the source argument received.
      this.callback.onFailure(key, error, source, this.loadEntry.fetcher.getDataSource());
   }

   @Override
   public final boolean startNext() {
      Object data = this.dataToLoad;
      if (data != null) {
         // Cleared before writing, so a later startNext call does not write the same data again.
         this.dataToLoad = null;
         int logToken = Tracing.token;
         SystemClock.elapsedRealtimeNanos();

         try {
            DataFetcher encoder = this.helper.getFetcherFor(data);
            DecoderInputStream writer = new DecoderInputStream(encoder, data, this.helper.options, 5);
            this.sourceKey = new DataCacheKey(this.loadEntry.sourceKey, this.helper.signature);
            this.helper.diskCacheProvider.getDiskCache().put(this.sourceKey, writer);
            if (Log.isLoggable("SourceGenerator", Log.VERBOSE)) {
               Objects.toString(this.sourceKey);
               data.toString();
               encoder.toString();
               SystemClock.elapsedRealtimeNanos();
            }
         } finally {
            // Runs even when the cache write throws, so the fetcher is released either way.
            this.loadEntry.fetcher.cleanup();
         }

         this.cacheGenerator = new DataCacheGenerator(Collections.singletonList(this.loadEntry.sourceKey), this.helper, this);
      }

      DataCacheGenerator generator = this.cacheGenerator;
      if (generator != null && generator.startNext()) {
         return true;
      }

      this.cacheGenerator = null;
      this.loadEntry = null;
      boolean started = false;

      // Skips entries whose data source the cache strategy rejects and whose data class has no
      // load path; false means the list is used up.
      while (!started && this.index < this.helper.getLoadData().size()) {
         this.loadEntry = (LoadData)this.helper.getLoadData().get(this.index++);
         if (this.loadEntry != null
               && (this.helper.cacheStrategy.accepts(this.loadEntry.fetcher.getDataSource())
                     || this.helper.getLoadPath(this.loadEntry.fetcher.getDataClass()) != null)) {
            LoadData toStart = this.loadEntry;
            this.loadEntry.fetcher.loadData(this.helper.priority, new CallbackAdapter(this, toStart, 28));
            started = true;
         }
      }

      return started;
   }

   @Override
   public final void onDataReady(DigestKeyed key, Object data, DataSource source, int sourceType, DigestKeyed attemptedKey) {
      this.callback.onDataReady(key, data, source, this.loadEntry.fetcher.getDataSource(), key);
   }

   @Override
   public final void cancel() {
      // The volatile field is read once, so a concurrent reset to null cannot slip between the
      // check and the cancel call.
      LoadData entry = this.loadEntry;
      if (entry != null) {
         entry.fetcher.cancel();
      }
   }
}
