// Compile-only: androidx.datastore.preferences.protobuf.InvalidProtocolBufferException (datastore is not on the class path).
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
}
