package app.service.proxy;

import app.ui.c6_2;

/**
 * Common supertype for c6_2 implementations; declares no members of its own.
 */
public abstract class CallbackBase implements c6_2 {
}
