package unnamed

/** One snapshot of the settings store (UserPreferencesRepository.toSettings gives the defaults). */
data class UserSettings(
    val enabled: Boolean,
    val delayMillis: Float,
    val alpha: Float?,
    val vibrationEnabled: Boolean,
    val swipeEnabled: Boolean,
    val nightStart: Int,
    val nightEnd: Int,
    val animationsEnabled: Boolean,
    val hapticsEnabled: Boolean,
    val label: String?,
    val locale: String?,
    val width: Int,
    val soundEnabled: Boolean,
    val height: Int,
    val timeoutMillis: Long,
    val intervalMillis: Long,
)
