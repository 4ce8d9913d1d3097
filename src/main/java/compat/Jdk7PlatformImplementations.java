/*
 * Attaches a suppressed exception to its cause with Throwable.addSuppressed, unless the recorded
 * SDK level is below 19, when the Kotlin base implementation handles it instead.
 */
package compat;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;


public class Jdk7PlatformImplementations extends PlatformImplementations {

   @Override
   public final void addSuppressed(Throwable cause, Throwable exception) {
      Intrinsics.checkNotNullParameter(cause, "cause");
      Intrinsics.checkNotNullParameter(exception, "exception");
      Integer apiLevel = ReflectSdkVersion.sdkVersion;
      boolean supported = true;
      // A null (unknown) level counts as supported; only a known level under 19, such as 18, falls
      // back to super.
      if (apiLevel != null && apiLevel.intValue() < 19) {
         supported = false;
      }

      if (supported) {
         cause.addSuppressed(exception);
      } else {
         super.addSuppressed(cause, exception);
      }
   }
}
