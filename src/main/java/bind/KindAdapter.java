// Compile-only: Gson's built-in factories for java.sql dates and times, timestamps and enums, merged.
package bind;

public class KindAdapter implements v8.t_2 {
    public KindAdapter(int kind) {
    }

    @Override
    public v8.s a(v8.l_2 gson, z8.a_2 type) {
        throw new UnsupportedOperationException();
    }
}
