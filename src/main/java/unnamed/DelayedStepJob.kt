package unnamed

/**
 * Holds no state; run never returns normally.
 */
class DelayedStepJob {

    suspend fun run() {
        // always fails with a NullPointerException
        throw null!!
    }
}
