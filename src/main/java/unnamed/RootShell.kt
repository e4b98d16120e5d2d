package unnamed

import java.util.ServiceLoader

/**
 * The root shell: runs one command as root (`su -c`) and returns its exit code. A build that has
 * no rooted device puts a stand-in first through ServiceLoader (see stubs/ in the README).
 */
fun interface RootShell {
    fun run(command: String): Int

    companion object {
        val current: RootShell by lazy {
            // Chosen once, on first use. Merged output is drained before waitFor, so a full pipe
            // can't stall the command.
            ServiceLoader.load(RootShell::class.java).firstOrNull()
                ?: RootShell { command -> ProcessBuilder("su", "-c", command).redirectErrorStream(true).start().run { inputStream.readBytes(); waitFor() } }
        }
    }
}
