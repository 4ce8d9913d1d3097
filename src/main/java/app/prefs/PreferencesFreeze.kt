/*
 * Runs block on these preferences and returns its result marked frozen.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun Preferences.transformAndFreeze(
    block: suspend Preferences.() -> Preferences
): Preferences {
    // The block must return MutablePreferences, or the cast below throws ClassCastException.
    val result = block()
    // Mark the transformed preferences as frozen
    (result as MutablePreferences).frozen.set(true)
    return result
}
