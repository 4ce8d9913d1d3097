// Compile-only: com.google.firebase.encoders.config.EncoderConfig.
package com.google.firebase.encoders.config;

/**
 * Declares no methods; JsonDataEncoderBuilder implements it.
 */
public interface EncoderConfig {
}
