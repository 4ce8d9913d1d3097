// Compile-only: com.google.firebase.encoders.json.JsonDataEncoderBuilder (a = registerEncoder).
package g8;

public abstract class d_2 implements f8.a_2 {
    public abstract Object a(Class<?> type, Object encoder);
}
