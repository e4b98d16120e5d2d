/*
 * Writes one warning line under the ProcessExitDetector tag with an ApplicationExitInfo's pid,
 * reason, status, importance, timestamp and description.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.util.Log;

/** Reports one process exit record in the log. */
public final class ExitReporter {
    private ExitReporter() {
    }

    public static void report(Context context, ApplicationExitInfo info) {
        // Reason and importance are logged as raw integer codes, and a null description prints as
        // "null".
        Log.w("ProcessExitDetector", "Process exit: pid=" + info.getPid() + ", reason=" + info.getReason()
                + ", status=" + info.getStatus() + ", importance=" + info.getImportance()
                + ", timestamp=" + info.getTimestamp() + ", description=" + info.getDescription());
    }
}
