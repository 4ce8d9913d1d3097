package yd;

import java.io.IOException;
import java.util.ArrayList;

public final class c0_2 implements Cloneable {

   public final a0_2 a;
   public boolean f;
   public r7.c_2 c;
   public final d0_2 d;
   public final ce.h_2 b;
   public final boolean e;


   public c0_2(a0_2 client, d0_2 request, boolean forWebSocket) {
      this.a = client;
      this.d = request;
      this.e = forWebSocket;
      this.b = new ce.h_2(client, forWebSocket);
   }

   public static c0_2 c(a0_2 client, d0_2 request, boolean forWebSocket) {
      c0_2 call = new c0_2(client, request, forWebSocket);
      call.c = (r7.c_2)client.p.a;
      return call;
   }

   // A call can be run only once
   public final h0_2 a() throws IOException {
      // The flag is tested and set under the lock, so only one caller can run the call. Any later
      // call throws.
      synchronized(this) {
         if (this.f) {
            throw new IllegalStateException("Already Executed");
         }
         this.f = true;
      }

      this.b.c = ge.h_2.a.i();
      this.c.getClass();

      try {
         this.a.a.c(this);
         return this.b();
      } catch (IOException failure) {
         this.c.getClass();
         throw failure;
      } finally {
         // This always runs, whether the call succeeded or failed, and pairs with the c(this) call
         // above.
         this.a.a.d(this);
      }
   }

   @Override
   public final Object clone() {
      // The copy is a new call with the same client and request and an unset flag, so it can run
      // even after this one has run.
      a0_2 client = this.a;
      d0_2 request = this.d;
      boolean forWebSocket = this.e;
      return c(client, request, forWebSocket);
   }

   public final h0_2 b() throws IOException {
      // The list order is the chain order. Client entries from e come first and c_2 comes last.
      // Entries from f are added only for calls that are not WebSocket calls.
      ArrayList list = new ArrayList();
      a0_2 client = this.a;
      list.addAll(client.e);
      list.add(this.b);
      list.add(new ce.a_2(client.r));
      g_2 s;
      list.add(new ae.b_2((s = client.s) != null ? s.a : client.t, 0));
      list.add(new ae.b_2(client, 1));
      if (!this.e) {
         list.addAll(client.f);
      }

      list.add(new ce.c_2(this.e));
      ce.g_2 chain = new ce.g_2(list, null, null, null, 0, this.d, this, this.c, client.G, client.H, client.I);
      return chain.a(this.d);
   }
}
