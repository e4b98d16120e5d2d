/*
 * Gives Java code Kotlin's Iterable.toList, passing the items through unchanged.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Collections {
    private Collections() {
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
