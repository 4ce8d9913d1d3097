// Compile-only: datastore PreferencesProto.PreferenceMap.
package androidx.datastore.preferences;

import androidx.datastore.preferences.protobuf.GeneratedMessageLiteBuilder;
import androidx.datastore.preferences.protobuf.OutputStreamEncoder;

import java.io.InputStream;
import java.util.Map;
/**
 * Each static helper here throws UnsupportedOperationException when run, so only its signature is
 * used. The abstract members describe a parsed message: a map of names to Value, its serialized
 * size, and a write to an encoder.
 */
public abstract class PreferenceMap {
    public static PreferenceMap parseFrom(InputStream input) {
        throw new UnsupportedOperationException();
    }

    public static GeneratedMessageLiteBuilder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static Map<String, Value> getMutablePreferencesMap(PreferenceMap map) {
        throw new UnsupportedOperationException();
    }

    /**
     * Each preference name maps to its typed Value.
     */
    public abstract Map<String, Value> getPreferencesMap();

    public abstract int getSerializedSize();

    public abstract void writeTo(OutputStreamEncoder output);
}
