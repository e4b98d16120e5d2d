/*
 * Iterates a view group's children through the androidx iterator; parent must be set before the
 * first hasNext or next.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

/** The children of a view group (R8-merged; case 5). */
public final class ChildIterator implements Iterator<View> {
    public final int kind;
    public ViewGroup parent;
    /**
     * Created on first use and then kept, so one instance walks the children only once.
     */
    private Iterator<View> children;

    public ChildIterator(int kind) {
        this.kind = kind;
    }

    private Iterator<View> children() {
        if (this.children == null) {
            this.children = ViewGroupKt.iterator(this.parent);
        }
        return this.children;
    }

    @Override
    public final boolean hasNext() {
        return children().hasNext();
    }

    @Override
    public final View next() {
        return children().next();
    }
}
