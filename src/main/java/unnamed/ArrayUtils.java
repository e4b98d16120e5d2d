/*
 * Static forwards to Kotlin array functions: lastOrNull gives null for an empty array, and indexOf
 * gives -1 when the element is absent.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static Float lastOrNull(float[] array) {
        return ArraysKt.lastOrNull(array);
    }

    public static int indexOf(Object[] array, Object element) {
        return ArraysKt.indexOf(array, element);
    }
}
