// Compile-only: a DataTransport CCT model class or its AutoValue implementation (class literal only).
package com.google.android.datatransport.cct.internal;

public class AutoValue_AndroidClientInfo {
}
