package okhttp3;

import okio.ForwardingSink;
import okio.Sink;
import okhttp3.internal.cache.DiskLruCacheEditor;

public final class CacheBodySink extends ForwardingSink {

   public final DiskLruCacheEditor editor;
   public final CacheRequestImpl cacheRequest;

   public CacheBodySink(CacheRequestImpl cacheRequest, Sink sink, DiskLruCacheEditor editor) {
      super(sink);
      this.cacheRequest = cacheRequest;
      this.editor = editor;
   }

   @Override
   public final void close() {
      // The flag is checked under the lock, so only the first close reaches the sink and the
      // editor. Later closes return at once.
      synchronized(this.cacheRequest.cache) {
         CacheRequestImpl state = this.cacheRequest;
         if (state.done) {
            return;
         }

         state.done = true;
         state.cache.getClass();
      }

      // The sink is closed and the editor committed outside the lock.
      super.close();
      this.editor.commit();
   }
}
