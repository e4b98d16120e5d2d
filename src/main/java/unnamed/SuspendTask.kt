package unnamed

/** A suspending action. */
fun interface SuspendTask {
    /**
     * A functional interface, so a suspend lambda can stand for it.
     */
    suspend fun execute(): Any?
}
