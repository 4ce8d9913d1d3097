package yd;

public final class e0_2 extends mc.b_2 {

   public final w_2 r;
   public final int s;
   public final byte[] t;
   public final int u;


   public e0_2(int byteCount, w_2 contentType, byte[] content) {
      this.r = contentType;
      this.s = byteCount;
      this.t = content;
      this.u = 0;
   }

   @Override
   public final void C(je.f_2 sink) {
      // Exactly s bytes are written, starting at offset u, which is always 0. e() reports s, not
      // the array length.
      sink.e(this.t, this.u, this.s);
   }

   @Override
   public final long e() {
      return this.s;
   }

   @Override
   public final w_2 f() {
      return this.r;
   }
}
