package unnamed

// The time picker's period toggle placement (ConstraintLambda): Placeable and its PlacementScope.

abstract class Widget {
    @JvmField
    var width = 0

    @JvmField
    var height = 0
}

/** constrain = place(placeable, x, y, zIndex); align = place with the default zIndex. */
abstract class Solver {
    abstract fun constrain(widget: Widget, x: Int, y: Int, zIndex: Float)

    companion object {
        // align passes zIndex 0f. For example, align(s, w, 3, 4) is s.constrain(w, 3, 4, 0f).
        @JvmStatic
        fun align(solver: Solver, widget: Widget, x: Int, y: Int) = solver.constrain(widget, x, y, 0f)
    }
}
