/*
 * Builds a static one-element array of session components, whose only entry is a
 * ComponentDescriptor for this class.
 */
package app.sessions;

import properties.SessionComponent;
import reflection.ComponentDescriptor;
import reflection.ComponentFactory;

public final class SessionsComponentRegistry {
    
    public static final SessionComponent[] components;

    static {
        SessionComponent[] array = new SessionComponent[1];
        ComponentDescriptor descriptor = new ComponentDescriptor(SessionsComponentRegistry.class);
        // Reading ComponentFactory.factory loads that class and throws NullPointerException if the
        // field is null.
        ComponentFactory.factory.getClass();
        array[0] = descriptor;
        components = array;
    }
}
