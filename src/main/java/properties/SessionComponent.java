// Compile-only: a Firebase components registration entry.
package properties;

public interface SessionComponent {
}
