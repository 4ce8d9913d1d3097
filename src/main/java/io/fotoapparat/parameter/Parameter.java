// Compile-only: io.fotoapparat.parameter.Parameter.
package io.fotoapparat.parameter;

/**
 * Declares no members; CameraSetupException puts a Parameter value into its message text.
 */
public interface Parameter {
}
