package app.service.proxy;

/**
 * Common supertype for MeasurementApi implementations; declares no members of its own.
 */
public abstract class MeasurementApiBase implements MeasurementApi {
}
