package yc;

import kotlin.jvm.internal.Intrinsics;


public class b_2 extends xc.b_2 {

   @Override
   public final void a(Throwable cause, Throwable exception) {
      Intrinsics.checkNotNullParameter(cause, "cause");
      Intrinsics.checkNotNullParameter(exception, "exception");
      Integer apiLevel = a_2.a;
      boolean supported = true;
      // addSuppressed exists only from API level 19. An unknown level counts as supported, and
      // lower levels fall back to the parent.
      if (apiLevel != null && apiLevel.intValue() < 19) {
         supported = false;
      }

      if (supported) {
         cause.addSuppressed(exception);
      } else {
         super.a(cause, exception);
      }
   }
}
