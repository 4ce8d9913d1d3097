// Compile-only: okio.RealBufferedSink.
package okio;


/**
 * Abstract and empty: it adds no members, so subclasses supply all BufferedSink methods.
 */
public abstract class RealBufferedSink implements BufferedSink {
}
