// Compile-only: the androidx.privacysandbox.ads suspend block behind getMeasurementApiStatus.
package app.measurement;

import kotlin.coroutines.Continuation;

public class FetchStatusBlock {
    public FetchStatusBlock(MeasurementManagerFutures manager, Continuation continuation) {
    }
}
