package yb;

import kotlin.jvm.internal.Intrinsics;


/**
 * An unchecked exception that carries a message and an optional cause.
 */
public class a_2 extends RuntimeException {

   public a_2(String message) {
      super(message, null);
      Intrinsics.checkParameterIsNotNull(message, "message");
   }

   public a_2(String message, RuntimeException cause) {
      super(message, cause);
      Intrinsics.checkParameterIsNotNull(message, "message");
   }
}
