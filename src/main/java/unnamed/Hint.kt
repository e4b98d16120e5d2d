package unnamed

import android.content.Context
import android.content.Intent
import android.widget.Toast

/** A hint of a setup step: its button's label, what to do there, and the settings screen it opens. */
class Hint(@JvmField val labelRes: Int, @JvmField val descriptionRes: Int?, @JvmField val enabled: Boolean, @JvmField val action: String)

/** A hint's click: tells what to do (the description, else the label) and opens the hint's settings screen. */
class HintClickHandler(@Suppress("unused") private val id: Int) : () -> Any? {
    @JvmField var hint: Hint? = null
    @JvmField var context: Context? = null
    @JvmField var label: String? = null
    @JvmField var description: String? = null

    /**
     * hint and context must both be set first; !! throws NullPointerException otherwise.
     */
    override fun invoke(): Any {
        val context = context!!
        // The description wins; the label shows only when the description is null.
        Toast.makeText(context, description ?: label, Toast.LENGTH_LONG).show()
        // Without NEW_TASK, starting from a non-activity context throws.
        context.startActivity(Intent(hint!!.action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return Unit
    }
}
