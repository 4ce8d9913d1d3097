package io.fotoapparat.exception.camera;

import io.fotoapparat.parameter.Parameter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import java.util.Set;
/**
 * Each constructor builds the message for one way a camera configuration can fail.
 */
public final class CameraSetupException extends CameraException {

   // Reason 3: no camera for the requested lens position; any other reason: no preview surface
   public CameraSetupException(int reason) {
      super(reason == 3
            ? "Device has no camera for the desired lens position(s)."
            : "No preview surface became available before CameraView got detached from window. Camera didn't start. You may ignore this exception.");
   }

   public CameraSetupException(Class<?> clazz, Set<?> supportedParameters) {
      // The message lists every supported value, so the caller can see what could have been
      // chosen.
      super(clazz.getSimpleName() + " configuration selector couldn't select a value. Supported parameters: " + supportedParameters);
      Intrinsics.checkParameterIsNotNull(supportedParameters, "supportedParameters");
   }

   public CameraSetupException(Comparable<?> value, IntRange supportedRange) {
      // The message always names Integer, whatever the type of the value. The bounds come from getStart()
      // and getEndInclusive() of the range.
      super(Integer.class.getSimpleName() + " configuration selector selected value " + value
            + ". However it's not in the supported set of values. Supported parameters from: " + supportedRange.getStart()
            + " to " + supportedRange.getEndInclusive() + ".");
      Intrinsics.checkParameterIsNotNull(supportedRange, "supportedRange");
   }

   /**
    * The message reports the allowed range as getStart() to getEndInclusive().
    */
   public CameraSetupException(IntRange supportedRange) {
      super("Jpeg quality configuration selector couldn't select a value. Supported parameters from: "
            + supportedRange.getStart() + " to " + supportedRange.getEndInclusive() + ".");
      Intrinsics.checkParameterIsNotNull(supportedRange, "supportedRange");
   }

   public CameraSetupException(Parameter value, Class<?> clazz, Set<?> supported) {
      super(clazz.getSimpleName() + " configuration selector selected value " + value + ". However it's not in the supported set of values. Supported parameters: " + supported);
   }
}
