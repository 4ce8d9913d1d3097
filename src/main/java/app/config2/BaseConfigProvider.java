package app.config2;

/** Base of the classes that build backend requests. */
public abstract class BaseConfigProvider {
}
