// Compile-only: a Firebase components descriptor built from a registrar class.
package reflection;

public class ComponentDescriptor implements properties.SessionComponent {
    public ComponentDescriptor(Class registrar) {
    }
}
