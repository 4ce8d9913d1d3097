package yb;

/**
 * An unchecked exception that carries a message and an optional cause.
 */
public class a_2 extends RuntimeException {

   public a_2(String message) {
      super(message, null);
      b6.a_2.j(message, "message");
   }

   public a_2(String message, RuntimeException cause) {
      super(message, cause);
      b6.a_2.j(message, "message");
   }
}
