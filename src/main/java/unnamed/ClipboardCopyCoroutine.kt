/*
 * Runs a copy-to-clipboard action as a suspend lambda: invoke casts its scope, gets a fresh
 * instance from create and runs invokeSuspend on it with Unit. The body reads the selection from
 * source. When the selection is not collapsed, it takes the selected text. If showClip is set, it
 * also collapses the selection to its end and sets the handle state to None before writing a clip
 * entry built from that text. state is the resume label: 0 on first entry and 1 once the clipboard
 * write has been issued.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE") // invokeSuspend(Any?) is the stdlib invokeSuspend on the JVM (SuspendLambda.kt)

package unnamed

import androidx.compose.ui.platform.Clipboard
import kotlin.coroutines.Continuation

class ClipboardCopyCoroutine(
    val source: ValueChangeHandlerSource,
    val showClip: Boolean,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), TwoArgFunction {

    var state: Int = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as kotlinx.coroutines.CoroutineScope
        return (create(completion as Continuation<Any?>, coroutineScope) as ClipboardCopyCoroutine)
            .invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        // Each call yields a new instance with the same source and showClip, so state starts at 0
        // again; the scope passed as value is not used.
        return ClipboardCopyCoroutine(source, showClip, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = SuspendMarker.COROUTINE_SUSPENDED
        val step = state
        var copiedText: RichText? = null
        val unit: Any = Unit
        if (step != 0) {
            if (step == 1) {
                ResultUtils.throwOnFailure(result)
                return unit
            }
            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultUtils.throwOnFailure(result)
        // A collapsed selection (start equals end) leaves copiedText null, so the value is not
        // changed and nothing is copied.
        if (!TextRangeUtils.isCollapsed(source.textFieldValue().selection)) {
            copiedText = TextSelections.selectedText(source.textFieldValue())
            if (showClip) {
                // Collapse the selection to its end after copying.
                val end = TextRangeUtils.end(source.textFieldValue().selection)
                val collapsed = ValueChangeHandlerSource.createValue(
                    source.textFieldValue().text,
                    RangeFactory.range(end, end)
                )
                source.valueChangeHandler.accept(collapsed)
                source.setHandleState(HandleMode.None)
            }
        }
        if (copiedText != null) {
            val clipboard = source.clipboard
            // With no clipboard the text is still taken and the selection may already have been
            // collapsed, but no clip is written.
            if (clipboard != null) {
                val entry = ClipConversions.toClipEntry(copiedText)
                state = 1
                (clipboard as Clipboard).owner.clipboardManager().setPrimaryClip(entry.clipData)
                if (unit === suspended) {
                    return suspended
                }
            }
        }
        return unit
    }
}
