package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.util.packInts
import androidx.compose.ui.util.unpackInt1
import androidx.compose.ui.util.unpackInt2

// The names of BasicTextField(String) (ComposeHelpers2.renderComponent).

/** A TextFieldValue; selection is its packed TextRange. */
class EditValue(@JvmField val value: TextFieldValue) {
    @JvmField
    val selection: Long = packInts(value.selection.start, value.selection.end)

    @JvmField
    val composition: RangeValue? = value.composition?.let(::RangeValue)

    /** TextFieldValue(text), selection and composition left to their defaults (mask 6). */
    constructor(text: String, selection: Long, mask: Int) : this(TextFieldValue(text))

    constructor(text: RichText, selection: Long, composition: RangeValue?) :
        this(TextFieldValue(text.annotated, TextRange(unpackInt1(selection), unpackInt2(selection)), composition?.range))
}

/** A boxed TextRange. */
class RangeValue(val range: TextRange)

/** ImeOptions, built from the unboxed values BasicTextField passes. */
class InputOptions(singleLine: Boolean, capitalization: Int, autoCorrect: Boolean, keyboardType: Int, imeAction: Int, extras: OptionExtras) {
    @JvmField
    val options = ImeOptions(
        singleLine,
        CAPITALIZATIONS[capitalization + 1],
        autoCorrect,
        KEYBOARD_TYPES[keyboardType],
        IME_ACTIONS[imeAction + 1],
        hintLocales = extras.locales,
    )

    companion object {
        @JvmField
        val DEFAULT = ImeOptions.Default

        // Each value class by its value (the first of each list is -1, 0 and -1).
        private val CAPITALIZATIONS = with(KeyboardCapitalization) { listOf(Unspecified, None, Characters, Words, Sentences) }
        private val KEYBOARD_TYPES = with(KeyboardType) { listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal) }
        private val IME_ACTIONS = with(ImeAction) { listOf(Unspecified, None, Default, Go, Search, Send, Previous, Next, Done) }
    }
}

/** ImeOptions' hint locales. */
class OptionExtras(@JvmField val locales: LocaleList) {
    companion object {
        @JvmField
        val DEFAULT = OptionExtras(LocaleList.Empty)
    }
}

/** The merged Function1 class; ComposeHelpers2 creates case 29, the default onTextLayout, which does nothing. */
class IndexedCallback(private val id: Int) : StateLambda {
    override fun invoke(p1: Any?): Any? = Unit
}

/** The merged Function0 class; case 8 is the SideEffect that keeps the remembered value in step with value. */
class IndexedAction(private val id: Int) : Action {
    @JvmField
    var value: EditValue? = null

    @JvmField
    var state: State<*>? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val current = (state!!.value as EditValue).value
        // Writes back only when selection or composition differ, so a value that already matches
        // causes no extra state write. Text is not compared here.
        if (value!!.value.selection != current.selection || value!!.value.composition != current.composition) {
            (state as MutableState<Any?>).value = value
        }
        return Unit
    }
}

/** The merged Function1 class; case 2 is onValueChange: keeps the new value and reports a changed text. */
class IndexedStateLambda(private val id: Int) : StateLambda {
    @JvmField
    var callback: StateLambda? = null

    @JvmField
    var state: State<*>? = null

    @JvmField
    var textState: MutableState<Any?>? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val value = p1 as TextFieldValue
        (state as MutableState<Any?>).value = EditValue(value)
        // The comparison happens before the write below, so callback fires only for a real text
        // change and not for selection or composition moves.
        val changed = textState!!.value != value.text
        textState!!.value = value.text
        if (changed) callback!!.invoke(value.text)
        return Unit
    }
}
