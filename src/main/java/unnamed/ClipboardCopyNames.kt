package unnamed

import android.content.ClipboardManager
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText
import java.util.function.Consumer

// The names of TextFieldSelectionManager.copy (ClipboardCopyCoroutine).

/** A text field's selection manager: its value, onValueChange, clipboard and handle state. */
abstract class ValueChangeHandlerSource {
    /**
     * Must be set before the first value change is sent.
     */
    lateinit var valueChangeHandler: Consumer<TextFieldValue>

    /**
     * Null until a clipboard is attached.
     */
    var clipboard: Clipboard? = null

    abstract fun textFieldValue(): TextFieldValue

    abstract fun setHandleState(mode: HandleMode)

    companion object {
        fun createValue(text: String, selection: TextRange) = TextFieldValue(text, selection)
    }
}

/** Which selection handles a text field shows. */
enum class HandleMode { None }

/** An AnnotatedString, as the library copies create and pass it. */
class RichText(@JvmField val annotated: AnnotatedString) {
    /**
     * Plain text without spans.
     */
    constructor(text: String) : this(AnnotatedString(text))
}

object TextRangeUtils {
    /**
     * True when start equals end, which means nothing is selected.
     */
    fun isCollapsed(range: TextRange) = range.collapsed

    fun end(range: TextRange) = range.end
}

object RangeFactory {
    /**
     * Both must be non-negative; a start after its end makes a reversed range.
     */
    fun range(start: Int, end: Int) = TextRange(start, end)
}

object TextSelections {
    fun selectedText(value: TextFieldValue) = RichText(value.getSelectedText())
}

/** The clipboard manager behind it: AndroidClipboard keeps it internal, so the clipboard stands for it. */
val Clipboard.owner: Clipboard get() = this

/**
 * On Android, nativeClipboard is the platform ClipboardManager.
 */
fun Clipboard.clipboardManager(): ClipboardManager = nativeClipboard
