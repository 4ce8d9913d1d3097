package yd;

import java.io.IOException;

public final class d_2 extends je.j_2 {

   public final ae.f_2 b;


   public d_2(je.v_2 source, ae.f_2 snapshot) {
      super(source);
      this.b = snapshot;
   }

   @Override
   public final void close() throws IOException {
      // The snapshot is closed before the wrapped source.
      this.b.close();
      super.close();
   }
}
