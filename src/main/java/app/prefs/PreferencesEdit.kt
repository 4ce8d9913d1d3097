/*
 * Copies this Preferences' map into a new MutablePreferences, runs block on the copy and returns
 * it, so the receiver's map is not changed; the receiver must be a MutablePreferences or the cast
 * throws.
 */
package app.prefs

import java.util.Collections
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun Preferences.edit(block: suspend MutablePreferences.() -> Unit): MutablePreferences {
    val map = Collections.unmodifiableMap((this as MutablePreferences).preferencesMap)
    val mutablePreferences: MutablePreferences = MutablePreferences(LinkedHashMap(map), false)
    mutablePreferences.block()
    return mutablePreferences
}
