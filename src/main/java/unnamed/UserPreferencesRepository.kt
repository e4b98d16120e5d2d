/*
 * Persists user settings in a Preferences DataStore and turns them into UserSettings objects. Each
 * setter writes its keys inside one edit transaction. The settings flow and loadSettings both
 * decode stored values through the shared toSettings mapper, which supplies defaults for absent
 * keys. The flow keeps emitting after an IOException by substituting empty preferences, while
 * loadSettings reads one snapshot. setNightWindow is the only setter that validates its input and
 * reports success.
 */
package unnamed

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.IOException

class UserPreferencesRepository(private val dataStore: DataStore<Preferences>) {
    /**
     * On an IOException, empty preferences are emitted, so subscribers get all-default settings
     * instead of a failed flow; any other exception is rethrown to the collector.
     */
    val settings: Flow<UserSettings> = dataStore.data
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map { preferences ->
            toSettings(preferences)
        }
    suspend fun setEnabled(enabled: Boolean) { dataStore.edit { preferences -> preferences[PreferenceKeys.ENABLED] = enabled } }
    suspend fun setDelayMillis(delayMillis: Float) { dataStore.edit { preferences -> preferences[PreferenceKeys.DELAY_MILLIS] = delayMillis } }
    suspend fun setIntervalMillis(intervalMillis: Long) { dataStore.edit { preferences -> preferences[PreferenceKeys.INTERVAL_MILLIS] = intervalMillis } }
    suspend fun setTimeoutMillis(timeoutMillis: Long) { dataStore.edit { preferences -> preferences[PreferenceKeys.TIMEOUT_MILLIS] = timeoutMillis } }
    suspend fun setLabel(label: String) { dataStore.edit { preferences -> preferences[PreferenceKeys.LABEL] = label } }

    suspend fun setDimensions(width: Int, height: Int) {
        // Writing both keys in one edit lets observers of settings see the width and height change
        // together, never one without the other.
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.WIDTH] = width
            preferences[PreferenceKeys.HEIGHT] = height
        }
    }

    // Start and end are minutes of the day.
    suspend fun setNightWindow(startMinutes: Int, endMinutes: Int): Boolean {
        // Both values must lie in 0..1439, and equal values are rejected. For example, start=1260
        // and end=360 pass, while start=1440 or start=end=300 return false without writing
        // anything.
        if (startMinutes !in 0 until 1440 || endMinutes !in 0 until 1440 || startMinutes == endMinutes) {
            Log.w(TAG, "Rejected invalid night window update: start=$startMinutes, end=$endMinutes")
            return false
        }
        
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.NIGHT_START] = startMinutes
            preferences[PreferenceKeys.NIGHT_END] = endMinutes
        }
        // True is reached only after the edit completes; a failing edit throws instead of
        // returning.
        return true
    }

    suspend fun setScale(scalePercent: Float) { dataStore.edit { preferences -> preferences[PreferenceKeys.SCALE] = scalePercent } }
    suspend fun setAlpha(alpha: Float) { dataStore.edit { preferences -> preferences[PreferenceKeys.ALPHA] = alpha } }
    suspend fun setSoundEnabled(enabled: Boolean) { dataStore.edit { preferences -> preferences[PreferenceKeys.SOUND_ENABLED] = enabled } }
    suspend fun setVibrationEnabled(enabled: Boolean) { dataStore.edit { preferences -> preferences[PreferenceKeys.VIBRATION_ENABLED] = enabled } }
    suspend fun setSwipeEnabled(enabled: Boolean) { dataStore.edit { preferences -> preferences[PreferenceKeys.SWIPE_ENABLED] = enabled } }
    suspend fun setAnimationsEnabled(enabled: Boolean) { dataStore.edit { preferences -> preferences[PreferenceKeys.ANIMATIONS_ENABLED] = enabled } }
    suspend fun setLocale(localeTag: String) { dataStore.edit { preferences -> preferences[PreferenceKeys.LOCALE] = localeTag } }
    suspend fun setThemeMode(mode: Int) { dataStore.edit { preferences -> preferences[PreferenceKeys.THEME_MODE] = mode } }
    suspend fun setHapticsEnabled(enabled: Boolean) { dataStore.edit { preferences -> preferences[PreferenceKeys.HAPTICS_ENABLED] = enabled } }

    /**
     * Reads one current snapshot with first(), and there is no catch here, so an IOException
     * reaches the caller rather than yielding defaults.
     */
    suspend fun loadSettings(): UserSettings = toSettings(dataStore.data.first().toPreferences())

    suspend fun resetDelay() {
        // 1000f equals the fallback toSettings uses for a missing delay, so a reset value decodes
        // the same as an unset one.
        setDelayMillis(1000f)
    }

    companion object {
        private const val TAG = "UserPreferencesRepository"

        /**
         * The arguments are positional, so their order must match the UserSettings constructor.
         * Absent booleans become false through == true. Absent night bounds become 1260 and 360,
         * absent width and height become 0, absent timeout and interval become -1L, and alpha,
         * label and locale stay null.
         */
        fun toSettings(preferences: Preferences): UserSettings {
            return UserSettings(
                preferences[PreferenceKeys.ENABLED] == true,
                preferences[PreferenceKeys.DELAY_MILLIS] ?: 1000f,
                preferences[PreferenceKeys.ALPHA],
                preferences[PreferenceKeys.VIBRATION_ENABLED] == true,
                preferences[PreferenceKeys.SWIPE_ENABLED] == true,
                preferences[PreferenceKeys.NIGHT_START] ?: 1260,
                preferences[PreferenceKeys.NIGHT_END] ?: 360,
                preferences[PreferenceKeys.ANIMATIONS_ENABLED] == true,
                preferences[PreferenceKeys.HAPTICS_ENABLED] == true,
                preferences[PreferenceKeys.LABEL],
                preferences[PreferenceKeys.LOCALE],
                preferences[PreferenceKeys.WIDTH] ?: 0,
                preferences[PreferenceKeys.SOUND_ENABLED] == true,
                preferences[PreferenceKeys.HEIGHT] ?: 0,
                preferences[PreferenceKeys.TIMEOUT_MILLIS] ?: -1L,
                preferences[PreferenceKeys.INTERVAL_MILLIS] ?: -1L
            )
        }
    }
}
