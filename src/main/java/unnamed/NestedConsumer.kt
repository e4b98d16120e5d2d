package unnamed

/** The scrolling logic a fling is handed to: detached while it is already flinging. */
interface NestedConsumer {
    val detached: Boolean

    /** Runs the fling animation for the velocity and returns the velocity it did not consume. */
    suspend fun consume(velocity: PackedVector): PackedVector
}

typealias PackedVector = androidx.compose.ui.unit.Velocity
