/*
 * Runs one of two suspend actions, fixed by the constructor used: the store-taking one signals
 * that collection has ended, and the no-argument one runs a ClosableScope's block in that scope's
 * context.
 */
package unnamed

import kotlinx.coroutines.withContext

class ScopeLauncher private constructor(
    private val mode: Int,
    private val owner: SharedStore?
) {

    constructor(owner: SharedStore) : this(0, owner)

    constructor() : this(1, null)

    suspend operator fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> {
                owner!!.onCollectEnd()
                return Unit
            }
            else -> {
                val scope = first as ClosableScope
                if (!scope.closed.get()) {
                    return withContext(scope.context) { scope.runBlock(this) }
                }
                // A closed scope throws IllegalStateException instead of running its block.
                error("This scope has already been closed.")
            }
        }
    }
}
