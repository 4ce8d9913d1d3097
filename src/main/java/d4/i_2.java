// Compile-only: a DataTransport CCT model class or its AutoValue implementation (class literal only).
package d4;

public class i_2 {
}
