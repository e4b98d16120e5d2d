@file:OptIn(InternalForInheritanceCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job

/** A launched coroutine's Job, under the name the view-model handler gives it. */
interface Task : Job {
    companion object {
        @JvmStatic
        fun of(job: Job): Task = job as? Task ?: LaunchedTask(job)
    }
}

private class LaunchedTask(job: Job) : Task, Job by job
