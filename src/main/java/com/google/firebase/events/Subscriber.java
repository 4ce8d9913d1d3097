// Compile-only: a Firebase component type that the crash registrar asks its container for.
package com.google.firebase.events;

public class Subscriber {
}
