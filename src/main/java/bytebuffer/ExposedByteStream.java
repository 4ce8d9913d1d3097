/*
 * An in-memory output stream, starting with 8193 bytes of room, that hands out its backing array
 * uncopied; only its first size() bytes are written data.
 */
package bytebuffer;

import java.io.ByteArrayOutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class ExposedByteStream extends ByteArrayOutputStream {

    public ExposedByteStream() {
        super(8193);
    }


   // Returns the internal buffer itself, without copying it.
   public final byte[] getBuffer() {
       byte[] buffer = this.buf;
       Intrinsics.checkNotNullExpressionValue(buffer, "buf");
       return buffer;
   }
}
