/*
 * Exposes one shared CompatHelper, built with a null argument, to all implementers.
 */
package app.config;

import app.misc.CompatHelper;

public interface DefaultsHolder {
    CompatHelper defaults = new CompatHelper(null);
}
