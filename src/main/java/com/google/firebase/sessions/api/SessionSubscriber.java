// Compile-only: com.google.firebase.sessions.api.SessionSubscriber.
package com.google.firebase.sessions.api;

/**
 * Declares no methods, so any class can implement it without adding code.
 */
public interface SessionSubscriber {
}
