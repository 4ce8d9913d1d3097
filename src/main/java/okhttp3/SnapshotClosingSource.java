/*
 * Wraps a source so that closing it also closes a DiskLruCacheSnapshot. CacheResponseBody wraps
 * the snapshot's element 1 source this way, so closing the body also closes the snapshot.
 */
package okhttp3;

import java.io.IOException;
import okhttp3.internal.cache.DiskLruCacheSnapshot;
import okio.ForwardingSource;
import okio.Source;

public final class SnapshotClosingSource extends ForwardingSource {

   public final DiskLruCacheSnapshot snapshot;


   public SnapshotClosingSource(Source source, DiskLruCacheSnapshot snapshot) {
      super(source);
      this.snapshot = snapshot;
   }

   @Override
   public final void close() throws IOException {
      // The snapshot is closed before the wrapped source.
      this.snapshot.close();
      super.close();
   }
}
