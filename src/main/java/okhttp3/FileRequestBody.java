/*
 * Request body that copies a whole file into the sink and reports the file's size at call time as
 * its length.
 */
package okhttp3;

import java.io.File;
import okhttp3.internal.Util;
import okio.BufferedSink;
import okio.InputStreamSource;
import okio.Okio;

public final class FileRequestBody extends RequestBody {

   public final MediaType contentType;
   public final File file;


   public FileRequestBody(MediaType contentType, File file) {
      this.contentType = contentType;
      this.file = file;
   }

   @Override
   public final void writeTo(BufferedSink sink) {
      InputStreamSource source = null;
      try {
         source = Okio.source(this.file);
         sink.writeAll(source);
      } finally {
         // Runs whether the copy succeeds or fails; source is still null here if Okio.source threw
         // before assigning it.
         Util.closeQuietly(source);
      }
   }

   @Override
   public final long contentLength() {
      // File.length() returns 0 for a missing file.
      return this.file.length();
   }

   @Override
   public final MediaType contentType() {
      return this.contentType;
   }
}
