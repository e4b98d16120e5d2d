/*
 * Declares the typed DataStore preference keys that the settings store reads and writes. Each key
 * pairs a stored name with a value type: boolean, float, long, int or string. Stored values are
 * found by the name string, so renaming a key leaves values saved under the old name unread.
 */
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The keys of the settings store, one a setter of UserPreferencesRepository. */
object PreferenceKeys {
    val ENABLED = booleanPreferencesKey("enabled")
    /**
     * A float key, unlike the long interval and timeout keys, so its value is read and written as
     * a Float.
     */
    val DELAY_MILLIS = floatPreferencesKey("delay_millis")
    val INTERVAL_MILLIS = longPreferencesKey("interval_millis")
    val TIMEOUT_MILLIS = longPreferencesKey("timeout_millis")
    val LABEL = stringPreferencesKey("label")
    val WIDTH = intPreferencesKey("width")
    val HEIGHT = intPreferencesKey("height")
    val NIGHT_START = intPreferencesKey("night_start")
    val NIGHT_END = intPreferencesKey("night_end")
    val SCALE = floatPreferencesKey("scale")
    val ALPHA = floatPreferencesKey("alpha")
    val SOUND_ENABLED = booleanPreferencesKey("sound_enabled")
    val VIBRATION_ENABLED = booleanPreferencesKey("vibration_enabled")
    val SWIPE_ENABLED = booleanPreferencesKey("swipe_enabled")
    val ANIMATIONS_ENABLED = booleanPreferencesKey("animations_enabled")
    val LOCALE = stringPreferencesKey("locale")
    val THEME_MODE = intPreferencesKey("theme_mode")
    val HAPTICS_ENABLED = booleanPreferencesKey("haptics_enabled")
}
