// Compile-only: the androidx.privacysandbox.ads suspend block behind registerSource.
package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.coroutines.Continuation;

/**
 * Has no fields or methods beyond its constructor.
 */
public class RegisterSourceBlock {
    /**
     * The body is empty, so none of the arguments are kept.
     */
    public RegisterSourceBlock(MeasurementManagerFutures manager, Uri attributionSource, InputEvent inputEvent,
            Continuation continuation) {
    }
}
