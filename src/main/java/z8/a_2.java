// Compile-only: com.google.gson.reflect.TypeToken (a = rawType).
package z8;

import java.lang.reflect.Type;

public class a_2 {
    public Class a;

    public a_2(Type type) {
    }
}
