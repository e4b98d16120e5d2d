package unnamed

class ClockHandsAnimation(
    private val dial: ClockDial,
    private val angle: Float,
    private val isAm: Boolean,
    private val onFinished: MotionSpec
) {
    suspend fun run(): Any? {
        // field 0 is the hour; the angle is snapped to the nearest step before it is applied
        if (dial.selection.activeField() == 0) {
            // Snaps the hour to one of 12 steps, then derives the selected hour from the snapped
            // angle.
            dial.hourAngle = ((angle + 1.8325957218792777) / 0.5235987901687622).toInt() % 12 % 12 * 0.5235988f
            val isPm = DialUtils.isPm(dial)
            // Adds 12 to the hour when the picked time is after noon.
            dial.selection.setHour(((dial.hourAngle + 1.8325957218792777) / 0.5235987901687622).toInt() % 12 % 12 + (if (isPm) 12 else 0))
        } else {
            // Minutes snap to one of 60 steps in the same way.
            dial.minuteAngle = ((angle + 1.6231562058117728) / 0.10471975803375244).toInt() % 60 * 0.10471976f
            dial.selection.setMinute(((dial.minuteAngle + 1.6231562058117728) / 0.10471975803375244).toInt() % 60)
        }
        if (isAm) {
            // A negative shifted angle gets one full turn added so the target stays non-negative.
            val target = dial.nearestAngle(if (angle + 1.5707964f < 0.0f) (angle + 1.5707964f) + 6.2831855f else angle + 1.5707964f)
            return dial.handAngle.animateTo(target, onFinished)
        } else {
            // Without isAm the hand jumps straight to the angle with no animation.
            dial.handAngle.snapTo(if (angle + 1.5707964f < 0.0f) (angle + 1.5707964f) + 6.2831855f else angle + 1.5707964f)
        }
        return Unit
    }
}
