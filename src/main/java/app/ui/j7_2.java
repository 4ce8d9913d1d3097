// Compile-only: Firebase encoders FieldDescriptor.Builder (guessed).
package app.ui;

public class j7_2 {
    public j7_2(String name, int kind) {
    }
}
