package unnamed

/** A suspending task (DelayedActionCoroutine runs it; MultiStepCoroutine too). */
interface SuspendTask {
    suspend fun execute(): Any?
}
