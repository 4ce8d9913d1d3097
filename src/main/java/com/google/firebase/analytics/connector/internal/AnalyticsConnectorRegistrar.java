// Compile-only: com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar (firebase-analytics
// is not on the class path); its component-factory lambda.
package com.google.firebase.analytics.connector.internal;

import viewbinding.HeaderBinding;

public final class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(HeaderBinding container) {
        throw new UnsupportedOperationException();
    }
}
