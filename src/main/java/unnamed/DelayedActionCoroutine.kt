/*
 * Runs the wrapped suspending task once per invoke; caseId 0 and every other caseId both just call
 * execute.
 */
package unnamed

class DelayedActionCoroutine(
    private val action: SuspendTask,
    private val caseId: Int,
) {
    suspend operator fun invoke() {
        when (caseId) {
            0 -> {
                action.execute()
            }

            else -> {
                action.execute()
            }
        }
    }
}
