package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

// Names of the library copies in ComposeHelpers (no job reaches them): only the members they use.

/** The runtime's MutableVector: a growable array whose size is read as a field. */
class NodeList(@JvmField var content: Array<Any?>) {
    @JvmField
    var size = 0

    fun addAll(index: Int, items: List<*>) {
        // An empty list leaves content and size untouched.
        if (items.isEmpty()) return
        // Grows to double the capacity, or to the exact size needed if that is larger. For
        // example, size 3 with capacity 4 plus 6 items grows to 9.
        if (size + items.size > content.size) content = content.copyOf(maxOf(size + items.size, content.size * 2))
        // Shifts the tail right to open a gap, so index must lie in 0..size. The items fill the
        // gap in order.
        System.arraycopy(content, index, content, index + items.size, size - index)
        items.forEachIndexed { i, item -> content[index + i] = item }
        size += items.size
    }

    fun removeAt(index: Int): Any? {
        val item = content[index]
        // Shifts the tail left over the removed slot, so index must be below size.
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        // Clears the freed last slot so the array does not keep the item reachable.
        content[--size] = null
        return item
    }
}

/** A derived-state observer. */
interface Observer

/** A per-thread slot (SnapshotThreadLocal). */
class LocalSlot {
    /**
     * Each thread sees only its own value. get returns null until that thread has called set.
     */
    private val local = ThreadLocal<Any?>()

    fun get(): Any? = local.get()

    fun set(value: Any?) = local.set(value)
}

object Locals {
    @JvmField
    val listSlot = LocalSlot()

    @JvmField
    val dispatcherSlot = LocalSlot()
}

/** A derived state: its calculation and mutation policy. */
class Anchor(@JvmField val calculation: Action, @JvmField val policy: SnapshotMutationPolicy<*>?)

/** A semantics property key, forwarding to the library's. */
class SemanticsKey(@JvmField val key: SemanticsPropertyKey<*>)

object SemanticsKeys {
    @JvmField
    val invisibleToUser = SemanticsKey(androidx.compose.ui.semantics.SemanticsProperties.InvisibleToUser)

    @JvmField
    val verticalScrollRange = SemanticsKey(androidx.compose.ui.semantics.SemanticsProperties.VerticalScrollAxisRange)
}

object SemanticsProperties {
    @JvmField
    val scrollBy = SemanticsKey(SemanticsActions.ScrollByOffset)

    @JvmField
    val getTextLayoutResult = SemanticsKey(SemanticsActions.GetTextLayoutResult)
}

/** A node's semantics properties. */
interface SemanticsConfiguration {
    fun contains(key: SemanticsKey): Boolean

    fun getOrNull(key: SemanticsKey): Any?
}

class SemanticsConfigHolder(@JvmField val config: SemanticsConfiguration)

/** A node's layout coordinates. */
interface SemanticsElement : LayoutCoordinates

/** A scroll axis range: its maximum as a function. */
class ScrollAxisRange(@JvmField val maxValue: Action)

/** An accessibility action: its label's function. */
class Wrapper(@JvmField val action: Any?)

/** A scrollable node found in the semantics tree, with its depth and window bounds. */
class SemanticsEntry {
    @JvmField
    var node: SemanticsNode? = null

    @JvmField
    var depth = 0

    @JvmField
    var bounds: Bounds? = null

    @JvmField
    var coordinator: SemanticsElement? = null
}

/** The input text of a text layout. */
class TextData(@JvmField val text: TextValue)

class TextValue(@JvmField val value: String)

/** What a derived state's owner holds. */
interface StateOwner

/** A StateFlow, as collectAsState reads it. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface MutableStateSource : StateFlow<Any?>

object DefaultProvider {
    @JvmField
    val empty: Provider = EmptyProvider
}

/**
 * Delegating to EmptyCoroutineContext makes this a context with no elements.
 */
private object EmptyProvider : Provider, CoroutineContext by EmptyCoroutineContext

/** collectAsState's producer (variant 19): collects source into the produced state, in provider's context. */
class CollectBlock(
    private val provider: Provider,
    private val source: MutableStateSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val variant: Int,
) : EffectBody() {
    override suspend fun run(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = scope as MutableState<Any?>
        // This is an identity check: only the shared empty provider skips withContext. Any other
        // provider has its context switched into for the collection.
        if (provider === DefaultProvider.empty) {
            // Collecting a StateFlow never completes, so this runs until the effect is cancelled.
            source.collect { state.value = it }
        } else {
            withContext(provider as CoroutineContext) { source.collect { state.value = it } }
        }
    }
}

/** The mutation policy of a snapshot state; structural compares with equals. */
interface Saver : SnapshotMutationPolicy<Any?> {
    companion object {
        @JvmField
        val structural: Saver = object : Saver, SnapshotMutationPolicy<Any?> by structuralEqualityPolicy() {}
    }
}

object CollectionUtils {
    @JvmStatic
    fun getOrNull(index: Int, list: List<*>): Any? = list.getOrNull(index)
}

object SystemProps {
    /** The processor count, read for class init only. */
    @JvmField
    val cpuCount = Runtime.getRuntime().availableProcessors()
}

object TextRanges {
    /** Read for class init only. */
    @JvmField
    val marker = 0
}
