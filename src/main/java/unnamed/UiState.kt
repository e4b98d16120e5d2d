package unnamed

/** The main screen's state. */
data class UiState(@JvmField val serviceEnabled: Boolean = false)
