package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Merged () -> Any? lambda of the grant screen: copies the command ([second]) to the clipboard of the context ([first]). */
class CapturedAction(@Suppress("unused") private val id: Int) : Action {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    override fun invoke(): Any {
        // first must be a Context and second a String, or these casts throw ClassCastException.
        val context = first as Context
        // "adb" is only the clip's label; the pasted text is the command alone.
        context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("adb", second as String))
        return Unit
    }
}
