// Compile-only: a firebase-sessions internal held across suspension.
package app.session2;

public class Step {
}
