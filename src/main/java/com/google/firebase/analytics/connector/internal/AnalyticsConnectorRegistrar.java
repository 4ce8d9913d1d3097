// Compile-only: com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar (firebase-analytics
// is not on the class path); its component-factory lambda.
package com.google.firebase.analytics.connector.internal;

import androidx.appcompat.widget.l4_2;

public final class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(l4_2 container) {
        throw new UnsupportedOperationException();
    }
}
