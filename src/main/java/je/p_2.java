// Compile-only: okio.RealBufferedSink.
package je;

public abstract class p_2 implements f_2 {
}
