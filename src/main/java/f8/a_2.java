// Compile-only: com.google.firebase.encoders.config.EncoderConfig.
package f8;

public interface a_2 {
}
