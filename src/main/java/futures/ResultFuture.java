// Compile-only: com.google.common.util.concurrent.ListenableFuture.
package futures;

/**
 * Declares no methods; FutureBridge.toFuture uses it as its return type.
 */
public interface ResultFuture {
}
