// Compile-only: com.google.gson.Gson as the copied Gson internals see it.
package bind;

import com.google.gson.reflect.TypeToken;

public class Gson {
    public TypeAdapter getAdapter(TypeToken type) {
        throw new UnsupportedOperationException();
    }
}
