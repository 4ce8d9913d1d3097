package bytebuffer;

import java.io.ByteArrayOutputStream;

public final class ExposedByteStream extends ByteArrayOutputStream {

    public ExposedByteStream() {
        super(8193);
    }


   // Returns the internal buffer itself, without copying it.
   public final byte[] getBuffer() {
       // Only the first size() bytes hold written data; the array may be longer.
       byte[] buffer = this.buf;
       b6.a_2.h(buffer, "buf");
       return buffer;
   }
}
