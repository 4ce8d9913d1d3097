// Compile-only: a library internal with a float value (unknown; setValue).
package animation;

public abstract class ValueController {
    public abstract void setValue(float value);
}
