// Compile-only: the Firebase components factory holder.
package reflection;

public final class ComponentFactory {
    public static Object factory;
}
