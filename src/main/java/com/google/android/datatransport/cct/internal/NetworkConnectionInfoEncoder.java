// Compile-only: a DataTransport CCT AutoBatchedLogRequestEncoder inner encoder.
package com.google.android.datatransport.cct.internal;

public final class NetworkConnectionInfoEncoder {
    public static NetworkConnectionInfoEncoder INSTANCE;
}
