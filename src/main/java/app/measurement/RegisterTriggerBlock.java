// Compile-only: the androidx.privacysandbox.ads suspend block behind registerTrigger.
package app.measurement;

import android.net.Uri;

import kotlin.coroutines.Continuation;

public class RegisterTriggerBlock {
    public RegisterTriggerBlock(MeasurementManagerFutures manager, Uri trigger, Continuation continuation) {
    }
}
