/*
 * Iterates a SortedEntryMap by walking its entries list by position first and then its overflow
 * map's entry set. The overflow iterator is created only when first needed. index tracks the last
 * returned list position, and canRemove allows a single remove after each next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MergedEntryIterator implements Iterator {
    public int index = -1;
    public boolean canRemove;
    public Iterator lazyIterator;
    public SortedEntryMap owner;

    public final Iterator getEntryIterator() {
        if (lazyIterator == null) {
            lazyIterator = owner.overflow.entrySet().iterator();
        }
        return lazyIterator;
    }

    @Override
    public final boolean hasNext() {
        int nextIndex = index + 1;
        SortedEntryMap owner = this.owner;
        return nextIndex < owner.entries.size() || !owner.overflow.isEmpty() && getEntryIterator().hasNext();
    }

    @Override
    public final Object next() {
        canRemove = true;
        int nextIndex = ++index;
        SortedEntryMap owner = this.owner;
        if (nextIndex < owner.entries.size()) {
            return (Map.Entry) owner.entries.get(index);
        }
        return (Map.Entry) getEntryIterator().next();
    }

    @Override
    public final void remove() {
        SortedEntryMap owner = this.owner;
        if (canRemove) {
            canRemove = false;
            int sizeHint = SortedEntryMap.sizeHint;
            owner.checkMutable();
            if (index < owner.entries.size()) {
                // Decrementing index after removing the list slot makes the following next()
                // return the entry that shifted into that slot.
                owner.removeEntryAt(index--);
                return;
            }
            // Once past the list, removal goes to the overflow iterator, which returned the last
            // entry.
            getEntryIterator().remove();
            return;
        }
        StateErrors.illegalState("remove() was called before next()");
    }
}
