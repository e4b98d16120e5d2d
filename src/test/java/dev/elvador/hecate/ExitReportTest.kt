/*
 * Checks under Robolectric that starting the Application logs the process exits newer than the
 * mark kept in the tracker preferences, moves the mark to the newest of them, and only logs when
 * the exit history cannot be read. Exits are added to the shadow activity manager, and each start
 * clears the log first, so only that start's lines are counted.
 */
package dev.elvador.hecate

import android.app.ActivityManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder
import org.robolectric.shadows.ShadowLog

/** Application.onCreate reports each process exit newer than the stored mark, once. */
@RunWith(RobolectricTestRunner::class)
class ExitReportTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    private val tracker = app.getSharedPreferences("process_exit_tracker", Context.MODE_PRIVATE)

    private fun addExit(pid: Int, timestamp: Long) {
        val activityManager = app.getSystemService(ActivityManager::class.java)
        shadowOf(activityManager).addApplicationExitInfo(
            ApplicationExitInfoBuilder.newBuilder().setPid(pid).setTimestamp(timestamp).build())
    }

    /**
     * Runs onCreate again on the same application and returns just the messages logged under the
     * ProcessExitDetector tag during that call.
     */
    private fun startAndReport(): List<String> {
        ShadowLog.clear()
        app.onCreate()
        return ShadowLog.getLogsForTag("ProcessExitDetector").map { it.msg }
    }

    @Test
    fun startReportsNewExitsOnceAndMovesTheMark() {
        // With the mark at 2000, the exit at 1000 is older and stays unreported while 3000 and
        // 2500 are reported; the mark becomes the largest, 3000, not the last one added.
        tracker.edit().putLong("last_logged_timestamp", 2000L).apply()
        addExit(11, 1000L)
        addExit(12, 3000L)
        addExit(13, 2500L)

        val first = startAndReport()
        assertEquals(2, first.size)
        assertTrue(first.any { "pid=12" in it && "timestamp=3000" in it })
        assertTrue(first.any { "pid=13" in it && "timestamp=2500" in it })
        assertEquals(3000L, tracker.getLong("last_logged_timestamp", 0L))

        // Next start: the exits already reported stay quiet, only the new one is reported.
        addExit(14, 4000L)
        val second = startAndReport()
        assertEquals(1, second.size)
        assertTrue("pid=14" in second[0])
        assertEquals(4000L, tracker.getLong("last_logged_timestamp", 0L))
        // A third start with no new exits logs nothing, since 4000 is no longer newer than the
        // mark.
        assertTrue(startAndReport().isEmpty())
    }

    @Test
    @Config(shadows = [FailingActivityManager::class])
    fun failureWhileAskingIsOnlyLogged() {
        tracker.edit().putLong("last_logged_timestamp", 2000L).apply()

        val logs = startAndReport()

        // The one entry must carry the SecurityException from the shadow, and the mark must stay
        // at 2000.
        assertEquals(1, logs.size)
        val entry = ShadowLog.getLogsForTag("ProcessExitDetector").single()
        assertTrue(entry.throwable is SecurityException)
        assertEquals(2000L, tracker.getLong("last_logged_timestamp", 0L))
    }
}

/** An activity manager that refuses to give the exit history. */
@Implements(ActivityManager::class)
class FailingActivityManager : ShadowActivityManager() {
    /**
     * Each call throws SecurityException instead of returning exits.
     */
    @Implementation
    override fun getHistoricalProcessExitReasons(packageName: String?, pid: Int, maxNum: Int): List<*> =
        throw SecurityException("exit history refused")
}
