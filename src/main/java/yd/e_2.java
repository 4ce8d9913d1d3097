package yd;

import java.util.logging.Logger;

public final class e_2 extends j0_2 {

   public final ae.f_2 a;
   public final String c;
   public final je.q_2 b;


   public e_2(ae.f_2 snapshot, String contentType, String contentLength) {
      this.a = snapshot;
      this.c = contentLength;
      // The body is read from element 1 of the snapshot. The wrapper makes closing the body also
      // close the snapshot.
      je.v_2 source = snapshot.c[1];
      d_2 wrapped = new d_2(source, snapshot);
      Logger logger = je.o_2.a;
      this.b = new je.q_2(wrapped);
   }

   // Returns -1 when the length is missing or not a number
   @Override
   public final long c() {
      long fallback = -1L;

      long length;
      try {
         String value = this.c;
         // For example, "12" gives 12, while "abc" or a null value gives -1.
         if (value != null) {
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
   public final je.g_2 f() {
      return this.b;
   }
}
