// Compile-only: a DataTransport CCT AutoBatchedLogRequestEncoder inner encoder.
package com.google.android.datatransport.cct.internal;

public final class LogEventEncoder {
    public static LogEventEncoder INSTANCE;
}
