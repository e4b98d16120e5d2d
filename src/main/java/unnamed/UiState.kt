package unnamed

/**
 * State of the main screen. The Java callers copy it through the static [copy] with a mask, the
 * compiled copy$default shape: a set bit i keeps field i.
 */
data class UiState(
    /** The stored settings have been read, so the controls show real values. */
    @JvmField val enabled: Boolean = false,
    /** Lux threshold below which the service turns dark mode on (UserSettings.delayMillis). */
    @JvmField val luxThreshold: Float = 1000f,
    /** Why the last picked document could not be read, or null. */
    @JvmField val documentError: Any? = null,
    @JvmField val vibrationEnabled: Boolean = false,
    @JvmField val proximityCovered: Boolean = false,
    @JvmField val swipeEnabled: Boolean = false,
    @JvmField val animationsEnabled: Boolean = false,
    /** WRITE_SECURE_SETTINGS is held; without it the screen asks for setup. */
    @JvmField val permissionGranted: Boolean = false,
    @JvmField val hapticsEnabled: Boolean = false,
    /** Night window in minutes of the day. */
    @JvmField val nightStart: Int = 1260,
    @JvmField val nightEnd: Int = 360,
    @JvmField val soundEnabled: Boolean = false,
    @JvmField val hasProximitySensor: Boolean = false,
    /** Metrics of the documents picked with the first (true) and second (false) picker. */
    @JvmField val lightDocument: Any? = null,
    @JvmField val darkDocument: Any? = null,
    @JvmField val showStarPrompt: Boolean = false,
    /** The user has switched the service on (UserSettings.enabled). */
    @JvmField val serviceEnabled: Boolean = false,
) {
    /**
     * nightStart 1260 and nightEnd 360 are 21:00 and 06:00, so the default window spans midnight
     * and start may exceed end.
     */
    companion object {
        /**
         * mask = 1 shl 16 keeps only serviceEnabled from s; mask 0 takes every argument; bits
         * above 16 are ignored.
         */
        @JvmStatic
        fun copy(
            s: UiState, enabled: Boolean, luxThreshold: Float, documentError: Any?, vibrationEnabled: Boolean,
            proximityCovered: Boolean, swipeEnabled: Boolean, animationsEnabled: Boolean, permissionGranted: Boolean,
            hapticsEnabled: Boolean, nightStart: Int, nightEnd: Int, soundEnabled: Boolean, hasProximitySensor: Boolean,
            lightDocument: Any?, darkDocument: Any?, showStarPrompt: Boolean, serviceEnabled: Boolean, mask: Int,
        ): UiState {
            // Named infix and binds tighter than !=, so this tests bit i.
            fun keep(i: Int) = mask and (1 shl i) != 0
            // Arguments are positional: their order must match the field order, enabled first (bit
            // 0) and serviceEnabled last (bit 16).
            return UiState(
                if (keep(0)) s.enabled else enabled,
                if (keep(1)) s.luxThreshold else luxThreshold,
                if (keep(2)) s.documentError else documentError,
                if (keep(3)) s.vibrationEnabled else vibrationEnabled,
                if (keep(4)) s.proximityCovered else proximityCovered,
                if (keep(5)) s.swipeEnabled else swipeEnabled,
                if (keep(6)) s.animationsEnabled else animationsEnabled,
                if (keep(7)) s.permissionGranted else permissionGranted,
                if (keep(8)) s.hapticsEnabled else hapticsEnabled,
                if (keep(9)) s.nightStart else nightStart,
                if (keep(10)) s.nightEnd else nightEnd,
                if (keep(11)) s.soundEnabled else soundEnabled,
                if (keep(12)) s.hasProximitySensor else hasProximitySensor,
                if (keep(13)) s.lightDocument else lightDocument,
                if (keep(14)) s.darkDocument else darkDocument,
                if (keep(15)) s.showStarPrompt else showStarPrompt,
                if (keep(16)) s.serviceEnabled else serviceEnabled,
            )
        }
    }
}
