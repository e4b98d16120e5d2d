/*
 * Places widgets in a Solver. The first two entries of the widgets list sit one after the other,
 * and the widget field is centered on the edge where the first entry ends. Variant 0 works along
 * widths, and any other variant along heights. The list needs at least two entries, or get throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;

public final class ConstraintLambda implements StateLambda {
    public ArrayList widgets;

    public Widget widget;

    public final int variant;

    public ConstraintLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                ArrayList arrayList = this.widgets;
                Widget widget = this.widget;
                Solver solver = (Solver) obj;
                Solver.align(solver, (Widget) arrayList.get(0), 0, 0);
                solver.constrain((Widget) arrayList.get(1), ((Widget) arrayList.get(0)).width, 0, 0.0f);
                // Subtracting half of its own width centers the widget on that edge: a first width
                // of 100 and a widget width of 20 give 90.
                solver.constrain(widget, ((Widget) arrayList.get(0)).width - (widget.width / 2), 0, 0.0f);
                break;
            }
            default: {
                ArrayList arrayList = this.widgets;
                Widget widget = this.widget;
                Solver solver = (Solver) obj;
                Solver.align(solver, (Widget) arrayList.get(0), 0, 0);
                solver.constrain((Widget) arrayList.get(1), 0, ((Widget) arrayList.get(0)).height, 0.0f);
                solver.constrain(widget, 0, ((Widget) arrayList.get(0)).height - (widget.height / 2), 0.0f);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
