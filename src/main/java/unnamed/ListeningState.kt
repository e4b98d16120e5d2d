package unnamed

/** The tile's state; the ordinals are Tile.STATE_UNAVAILABLE, STATE_INACTIVE and STATE_ACTIVE. */
enum class ListeningState { UNAVAILABLE, INACTIVE, ACTIVE }
