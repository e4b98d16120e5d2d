package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

/** Whether the app holds WRITE_SECURE_SETTINGS, which switching the night mode needs. */
class PermissionHelper(private val context: Context) {
    /**
     * Asked on every call rather than cached, so a grant made meanwhile is seen.
     */
    fun check(): Boolean =
        context.checkSelfPermission(Manifest.permission.WRITE_SECURE_SETTINGS) == PackageManager.PERMISSION_GRANTED
}
