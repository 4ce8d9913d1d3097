// Compile-only: com.google.firebase.encoders.json.JsonDataEncoderBuilder.
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.config.EncoderConfig;

public abstract class JsonDataEncoderBuilder implements EncoderConfig {
    /**
     * Pairs a type with an encoder; the encoder and the return value are both typed only as
     * Object.
     */
    public abstract Object registerEncoder(Class<?> type, Object encoder);
}
