package app.prefs2

suspend fun PreferencesHolder.setFlag(
    block: suspend PreferencesHolder.() -> PreferencesHolder
): PreferencesHolder {
    // The block must return a MutablePreferences, or the cast below throws.
    val result = block()
    // Mark the transformed preferences as frozen
    (result as MutablePreferences).frozen.set(true)
    return result
}
