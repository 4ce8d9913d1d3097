/*
 * Unchecked camera failure with a message and, optionally, a runtime cause; the Kotlin check
 * rejects a null message after the superclass constructor runs.
 */
package io.fotoapparat.exception.camera;

import kotlin.jvm.internal.Intrinsics;


public class CameraException extends RuntimeException {

   public CameraException(String message) {
      super(message, null);
      Intrinsics.checkParameterIsNotNull(message, "message");
   }

   public CameraException(String message, RuntimeException cause) {
      super(message, cause);
      Intrinsics.checkParameterIsNotNull(message, "message");
   }
}
