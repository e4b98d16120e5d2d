/*
 * Composables, composition locals, state holders and callbacks for the app's screens. They cover
 * haptics through a view, palette and label styles read from the Material theme, a stepped slider,
 * a card with an animated highlight, and time picker parts. The callback classes take their inputs
 * in public fields that must be set before invoke, because invoke asserts them non-null.
 * SlideCallback and FinishCallback share TextState with the slider: the first updates the value
 * and the step while the user drags, and the second reports the rounded value when the drag ends.
 * Effect bodies run as coroutines through EffectBody.invoke.
 */
@file:JvmName("ComposeHelpersParts")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dev.elvador.hecate.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

// The app composables' parts that ComposeHelpers reaches: the Kotlin side of its Java calls.

/** The haptics of the app's composables: report(type) plays a HapticFeedbackConstants type (16 is CONFIRM). */
class ColorScheme(private val view: View) : Collector {
    /**
     * The Boolean that performHapticFeedback returns, telling whether feedback ran, is dropped.
     */
    override fun report(type: Int) {
        view.performHapticFeedback(type)
    }
}

object ThemeKeys {
    @JvmField
    val colorScheme = compositionLocalWithComputedDefaultOf { ColorScheme(LocalView.currentValue) }
}

/** The theme colors the app's cards and labels use. */
class Palette(scheme: androidx.compose.material3.ColorScheme) {
    /**
     * Each color is stored as its packed ULong bits in a Long; cardColors and text restore it with
     * toULong, which keeps the bits unchanged.
     */
    @JvmField
    val containerColor = scheme.surfaceContainer.value.toLong()

    @JvmField
    val contentColor = scheme.onSurface.value.toLong()

    /**
     * Holds onSurfaceVariant, packed the same way as the other colors.
     */
    @JvmField
    val onSurface = scheme.onSurfaceVariant.value.toLong()
}

object LocalScheme {
    /**
     * Built from the current Material color scheme wherever it is read.
     */
    @JvmField
    val colors = compositionLocalWithComputedDefaultOf { Palette(LocalColorScheme.currentValue) }
}

/** The theme's label text style. */
class TextStyles(@JvmField val label: TextStyle)

object ColorSchemeKeys {
    /**
     * The labelLarge style of the current typography, read at the point of use.
     */
    @JvmField
    val typography = compositionLocalWithComputedDefaultOf { TextStyles(LocalTypography.currentValue.labelLarge) }
}

/** RowScope.weight(weight, fill). */
class TextStyle2(weight: Float, fill: Boolean) : Modifier by LayoutWeightElement(weight, fill)

/** A row's measure policy. */
class Painter2(policy: MeasurePolicy) : MeasurePolicy by policy

/** A rounded card shape. */
class Dp(shape: Shape) : Shape by shape

object Dp2 {
    /**
     * The radius is in dp and applies to all four corners.
     */
    @JvmStatic
    fun rounded(radius: Float) = Dp(RoundedCornerShape(radius.dp))
}

object Padding {
    /**
     * fillMaxWidth requires the fraction to lie in 0..1, where 1 fills the whole width.
     */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
}

object TextAlignment {
    /** TextAlign by its value: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
    @JvmStatic
    fun of(value: Int): Any = TextAlign(value)
}

/** The slider's colors. */
class TypographyStyle(@JvmField val colors: SliderColors)

/** The slider's float value (mutableFloatStateOf). */
class TextState(initial: Int) : MutableFloatState by mutableFloatStateOf(initial.toFloat())

/** The slider's current step (mutableIntStateOf). */
class FocusState(initial: Int) : MutableIntState by mutableIntStateOf(initial)

/** A suspend body handed to LaunchedEffect as a (scope, continuation) function. */
abstract class EffectBody : BinaryFunction {
    /**
     * Subclasses do their work here, and invoke supplies the scope.
     */
    abstract suspend fun run(scope: CoroutineScope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (suspend { run(p1 as CoroutineScope) }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
}

/** LaunchedEffect(highlightKey): flashes the card's highlight, except for key 0. */
class LaunchedEffect(
    private val highlightKey: Int,
    private val animatable: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : EffectBody() {
    override suspend fun run(scope: CoroutineScope) {
        // Key 0 means no flash. Any other key makes the highlight jump to full and fade to 0 over
        // 900 ms; cancellation stops the fade where it is.
        if (highlightKey != 0) {
            animatable.snapTo(1f)
            animatable.animateTo(0f, tween(900))
        }
    }
}

/** LaunchedEffect(position): moves the slider to a new position from outside. */
class Effect(
    private val position: Int,
    private val valueState: TextState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : EffectBody() {
    override suspend fun run(scope: CoroutineScope) {
        // Sets the value directly, with no animation, and leaves FocusState and the step haptics
        // untouched because SlideCallback is not called.
        valueState.floatValue = position.toFloat()
    }
}

/** The card's highlight, drawn behind it while the animatable is above 0 (variant 12). */
class DisposableHandle(private val variant: Int) : StateLambda {
    @JvmField
    var animatable: Animatable<Float, AnimationVector1D>? = null

    override fun invoke(p1: Any?): Any? {
        // The value is read inside the draw lambda so that redraws follow the animation. At full
        // alpha the gray overlay is 40% opaque, and at 0 nothing is drawn.
        val alpha = animatable!!.value
        if (alpha > 0f) {
            (p1 as DrawScope).drawRect(Color.Gray, alpha = alpha * 0.4f)
        }
        return Unit
    }
}

@Composable
fun timeDialogButton(label: Int, onClick: () -> Unit) {
    // The label is a string resource id.
    TextButton(onClick) { Text(stringResource(label)) }
}

@Composable
fun dialogTitle(title: String) {
    Text(title)
}

@Composable
fun timePicker(state: TimePickerState) {
    TimePicker(state)
}

@Composable
fun labeledContent(title: String, subtitle: String, haptics: ColorScheme, onClick: Action) {
    Column(
        Modifier.fillMaxWidth().clickable {
            haptics.report(android.view.HapticFeedbackConstants.CONTEXT_CLICK)
            onClick.invoke()
        }.padding(20.dp),
    ) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(subtitle, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
fun cardColors(containerColor: Long, contentColor: Long): CardColors =
    CardDefaults.cardColors(Color(containerColor.toULong()), Color(contentColor.toULong()))

@Composable
fun card(
    modifier: Modifier, shape: Shape, colors: CardColors, elevation: CardElevation?,
    content: @Composable ColumnScope.() -> Unit,
) {
    // A null elevation falls back to the card default.
    Card(modifier, shape, colors, elevation ?: CardDefaults.cardElevation(), content = content)
}

@Composable
fun sliderColors(): TypographyStyle = TypographyStyle(SliderDefaults.colors())

@Composable
fun slider(
    value: Float, onValueChange: StateLambda, enabled: Boolean, range: ClosedFloatingPointRange<Float>, steps: Int,
    onValueChangeFinished: Action, colors: TypographyStyle,
) {
    // With n steps the track has n+2 stops over the range; for example, range 0..4 with 3 steps
    // stops at 0, 1, 2, 3 and 4. The lambdas forward to the callback objects.
    Slider(
        value, { onValueChange.invoke(it) }, Modifier.fillMaxWidth(), enabled, range, steps,
        { onValueChangeFinished.invoke() }, colors.colors,
    )
}

@Composable
fun text(text: String, modifier: Modifier, color: Long, textAlign: Any?, style: TextStyle) {
    // textAlign must be a TextAlign or null, as TextAlignment.of returns; null leaves the
    // alignment to the style.
    Text(text, modifier, Color(color.toULong()), textAlign = textAlign as TextAlign?, style = style)
}

/** The slider's onValueChange (variant 4): follows the finger and ticks on each new step. */
class SlideCallback(private val variant: Int) : StateLambda {
    /**
     * The number of steps. Rounded values are clamped into 0..count-1, so a count of 0 or 1 always
     * gives step 0.
     */
    @JvmField
    var count = 0

    @JvmField
    var colorScheme: ColorScheme? = null

    @JvmField
    var valueState: TextState? = null

    @JvmField
    var focusState: FocusState? = null

    override fun invoke(p1: Any?): Any? {
        val value = p1 as Float
        // The value follows the finger unrounded, so the thumb moves smoothly between steps.
        valueState!!.floatValue = value
        // roundToInt rounds halves up. For example, with count 5 a value of 2.5 gives step 3, and
        // a value of 7.2 clamps to 4.
        val step = value.roundToInt().coerceIn(0, maxOf(count - 1, 0))
        // The tick plays only when the step changes, so dragging within one step makes no sound.
        if (step != focusState!!.intValue) {
            focusState!!.intValue = step
            colorScheme!!.report(android.view.HapticFeedbackConstants.CLOCK_TICK)
        }
        return Unit
    }
}

/** The slider's onValueChangeFinished (variant 29): hands on the step it stopped at. */
class FinishCallback(private val variant: Int) : Action {
    @JvmField
    var onChange: StateLambda? = null

    @JvmField
    var valueState: TextState? = null

    /**
     * Reports the rounded float value without clamping, for example 2.4 becomes 2; FocusState is
     * not read here.
     */
    override fun invoke(): Any? = onChange!!.invoke(valueState!!.floatValue.roundToInt())
}

/** Minutes of the day from the picker: hour * 60 + minute. */
fun minutesOf(state: TimePickerState) = state.hour * 60 + state.minute

