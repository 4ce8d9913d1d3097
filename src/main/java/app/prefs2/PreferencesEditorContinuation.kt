package app.prefs2

import java.util.Collections

suspend fun PreferencesHolder.edit(block: suspend MutablePreferences.() -> Unit): MutablePreferences {
    val map = Collections.unmodifiableMap((this as MutablePreferences).preferencesMap)
    // The block edits a copy, so this receiver's map is left unchanged.
    val mutablePreferences: MutablePreferences = MutablePreferences(LinkedHashMap(map), false)
    mutablePreferences.block()
    return mutablePreferences
}
