package yd;

public final class c_2 extends je.i_2 {

   public final com.bumptech.glide.k_2 b;
   public final androidx.emoji2.text.s c;

   public c_2(androidx.emoji2.text.s lock, je.u_2 sink, com.bumptech.glide.k_2 callback) {
      super(sink);
      this.c = lock;
      this.b = callback;
   }

   @Override
   public final void close() {
      // The flag is checked under the lock, so only the first close reaches the sink and the
      // callback. Later closes return at once.
      synchronized((g_2)this.c.e) {
         androidx.emoji2.text.s state = this.c;
         if (state.a) {
            return;
         }

         state.a = true;
         ((g_2)state.e).getClass();
      }

      // The sink is closed and the callback made outside the lock.
      super.close();
      this.b.d();
   }
}
