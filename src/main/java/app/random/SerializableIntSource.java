/*
 * Serializable IntSource that returns whatever the shared IntSource currently produces.
 */
package app.random;

import java.io.Serializable;

public final class SerializableIntSource extends IntSource implements Serializable {
    @Override
    public int value() {
        return IntSource.shared.value();
    }
}
