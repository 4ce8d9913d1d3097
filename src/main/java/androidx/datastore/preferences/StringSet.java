// Compile-only: datastore PreferencesProto.StringSet.
package androidx.datastore.preferences;

import androidx.datastore.preferences.protobuf.GeneratedMessageLiteBuilder;

import java.util.List;
import java.util.Set;

/**
 * Both static helpers throw UnsupportedOperationException when run.
 */
public abstract class StringSet {
    public static GeneratedMessageLiteBuilder newBuilder() {
        throw new UnsupportedOperationException();
    }

    /**
     * The raw Set leaves element types unchecked at compile time.
     */
    public static void addAllStrings(StringSet stringSet, Set values) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns a raw List of the set's strings.
     */
    public abstract List getStringsList();
}
