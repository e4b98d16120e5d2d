/*
 * Static forwards for Java callers to material3 Card and a few Kotlin collection and matrix
 * helpers.
 */
package unnamed;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

/** Library helpers the decompiled files call through Box. */
public final class Box {
    private Box() {
    }

    /** material3 Card(modifier, shape, colors, elevation, content). */
    public static void card(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // changed and defaults are not forwarded; the card always gets 0 for changed.
        ComposeHelpersParts.card(modifier, shape, colors, elevation, content, composer, 0);
    }

    /** listOf(element). */
    public static java.util.List H(Object element) {
        // An immutable one-element list.
        return CollectionsKt.listOf(element);
    }

    /** arrayListOf(elements). */
    public static ArrayList of(Object[] elements) {
        // A new mutable ArrayList holding the array's elements.
        return CollectionsKt.arrayListOf(elements);
    }

    /** Compose's android.graphics.Matrix.setFrom(Matrix). */
    public static void setFrom(android.graphics.Matrix matrix, float[] values) {
        // Goes through MatrixForwards, whose setFrom reads values as a 4 by 4 Compose matrix.
        MatrixForwards.setFrom(matrix, values);
    }
}
