// Compile-only: datastore PreferencesProto.Value.
package androidx.datastore.preferences;
import androidx.datastore.preferences.protobuf.GeneratedMessageLiteBuilder;

/**
 * Declares one getter for each kind of preference value: boolean, float, double, int, long, string
 * and string set. getValueCase returns an int case alongside them.
 */
public abstract class Value {
    public abstract int getValueCase();

    public abstract boolean getBoolean();

    public abstract float getFloat();

    public abstract double getDouble();

    public abstract int getInteger();

    public abstract long getLong();

    public abstract String getString();

    public abstract StringSet getStringSet();

    /**
     * newBuilder and every static setter below throw UnsupportedOperationException when run, so
     * only their signatures are used.
     */
    public static GeneratedMessageLiteBuilder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static void setBoolean(Value value, boolean v) {
        throw new UnsupportedOperationException();
    }

    public static void setFloat(Value value, float v) {
        throw new UnsupportedOperationException();
    }

    public static void setDouble(Value value, double v) {
        throw new UnsupportedOperationException();
    }

    public static void setInteger(Value value, int v) {
        throw new UnsupportedOperationException();
    }

    public static void setLong(Value value, long v) {
        throw new UnsupportedOperationException();
    }

    public static void setString(Value value, String v) {
        throw new UnsupportedOperationException();
    }

    /**
     * Unlike the other setters, this one takes a builder rather than a built StringSet.
     */
    public static void setStringSet(Value value, GeneratedMessageLiteBuilder stringSet) {
        throw new UnsupportedOperationException();
    }
}
