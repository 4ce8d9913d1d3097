package app.session;

/** Base of the classes that build backend requests. */
public abstract class BaseConfigProvider {
}
