package yd;

import java.io.File;

public final class f0_2 extends mc.b_2 {

   public final w_2 r;
   public final File s;


   public f0_2(w_2 contentType, File file) {
      this.r = contentType;
      this.s = file;
   }

   @Override
   public final void C(je.f_2 sink) {
      je.b_2 source = null;
      try {
         source = je.o_2.b(this.s);
         sink.x(source);
      } finally {
         // The source is closed even when writing fails. It is still null if the file could not be
         // opened.
         zd.c_2.d(source);
      }
   }

   @Override
   public final long e() {
      // The length is read from the file on each call, so it follows changes to the file.
      return this.s.length();
   }

   @Override
   public final w_2 f() {
      return this.r;
   }
}
