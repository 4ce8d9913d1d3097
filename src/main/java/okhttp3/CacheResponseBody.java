/*
 * Serves a response body from a disk cache snapshot. The bytes come from the snapshot's second
 * source, read through a buffered source, and the length comes from the stored header text.
 */
package okhttp3;

import okhttp3.internal.cache.DiskLruCacheSnapshot;
import okio.BufferedSource;
import okio.RealBufferedSource;
import okio.Source;

public final class CacheResponseBody extends ResponseBody {

   public final DiskLruCacheSnapshot snapshot;
   public final String contentLength;
   public final RealBufferedSource bodySource;


   public CacheResponseBody(DiskLruCacheSnapshot snapshot, String contentType, String contentLength) {
      this.snapshot = snapshot;
      this.contentLength = contentLength;
      // Index 1 of the snapshot's sources is the body; SnapshotClosingSource receives both that
      // source and the snapshot.
      Source source = snapshot.sources[1];
      SnapshotClosingSource wrapped = new SnapshotClosingSource(source, snapshot);
      this.bodySource = new RealBufferedSource(wrapped);
   }

   // Returns -1 when the length is missing or not a number
   @Override
   public final long contentLength() {
      long fallback = -1L;

      long length;
      try {
         String value = this.contentLength;
         if (value != null) {
            // A stored "1024" returns 1024, "abc" throws and returns -1, and a null value skips to
            // the -1 below.
            length = Long.parseLong(value);
            return length;
         }
      } catch (NumberFormatException ignored) {
         return fallback;
      }

      length = fallback;
      return length;
   }

   @Override
   public final BufferedSource source() {
      return this.bodySource;
   }
}
