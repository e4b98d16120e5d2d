package unnamed

// Compose runtime's change-list Operation (FlushStep is EndMovableContentPlacement).

/** Operation(ints, objects); apply = execute(arguments, applier, slots, rememberManager, errorContext). */
abstract class DrawStep(ints: Int, objects: Int, defaults: Int) {
    /**
     * The constructor's three counts are not kept by this class.
     */
    abstract fun apply(scope: Scope, layer: Layer, drawer: Drawer, transform: Transform, options: Options)
}

/** OperationArgContainer. */
interface Scope

/** Applier. */
interface Layer

/** SlotWriter: flush = endGroup. */
interface Drawer {
    /**
     * Ends the current group, so each call must pair with a group already begun.
     */
    fun flush()

    fun positionToParentOf(layer: Layer, index: Int)
}

/** RememberManager. */
interface Transform

/** OperationErrorContext. */
interface Options

object Painters {
    /** Operation's positionToParentOf(slots, applier, index). */
    @JvmStatic
    fun paint(drawer: Drawer, layer: Layer, index: Int) = drawer.positionToParentOf(layer, index)
}
