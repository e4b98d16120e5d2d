package dev.elvador.hecate.stubs

import android.content.pm.PackageInfo
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RootShell

/**
 * STAND-IN for the root shell (`su`), which needs a rooted device: this build has none. pom.xml
 * compiles stubs/ into the test classpath only, where RootShell finds this class through
 * ServiceLoader (META-INF/services). It runs `pm grant <package> <permission>` on Robolectric's
 * package manager; any other command, or a set [exitCode], fails. Robolectric reports every
 * permission the app requests as granted, so a test that starts without the permission leaves it
 * out of the app's requested list, and the grant puts it back, granted.
 */
class StandInRootShell : RootShell {
    override fun run(command: String): Int {
        if (exitCode != 0) return exitCode
        val words = command.split(" ")
        if (words.size != 4 || words[0] != "pm" || words[1] != "grant") return 1
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(words[2]) ?: return 1
        val requested = info.requestedPermissions.orEmpty()
        val flags = info.requestedPermissionsFlags ?: IntArray(requested.size)
        val index = requested.indexOf(words[3])
        if (index >= 0) {
            flags[index] = flags[index] or PackageInfo.REQUESTED_PERMISSION_GRANTED
        } else {
            // Adds a permission the app never requested, whereas a real `pm grant` fails for a
            // permission not requested.
            info.requestedPermissions = arrayOf(*requested, words[3])
            info.requestedPermissionsFlags = flags + PackageInfo.REQUESTED_PERMISSION_GRANTED
        }
        shadowOf(app).grantPermissions(words[3])
        return 0
    }

    companion object {
        /** The exit code of the next commands: 0 runs them, anything else is a failing shell. */
        @JvmField
        var exitCode = 0
    }
}
