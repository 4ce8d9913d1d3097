package okhttp3;

import okio.BufferedSink;

public final class ByteArrayRequestBody extends RequestBody {

   public final MediaType contentType;
   public final int byteCount;
   public final byte[] content;
   public final int offset;


   public ByteArrayRequestBody(int byteCount, MediaType contentType, byte[] content) {
      this.contentType = contentType;
      this.byteCount = byteCount;
      this.content = content;
      this.offset = 0;
   }

   @Override
   public final void writeTo(BufferedSink sink) {
      // Exactly byteCount bytes are written, starting at offset, which is always 0. contentLength()
      // reports byteCount, not the array length.
      sink.write(this.content, this.offset, this.byteCount);
   }

   @Override
   public final long contentLength() {
      return this.byteCount;
   }

   @Override
   public final MediaType contentType() {
      return this.contentType;
   }
}
