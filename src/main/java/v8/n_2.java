// Compile-only: com.google.gson.JsonElement.
package v8;

public abstract class n_2 {
}
