/*
 * Gives a composable a LayoutSpec for a vertical arrangement and horizontal alignment. It returns
 * the shared DefaultSpec for top/start. For any other pair it remembers one instance per call site
 * and rebuilds it only when either input changes.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

public abstract class Specs {

    public static final LayoutSpec rememberSpec(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer $composer, int $changed) {
        if (verticalArrangement.equals(Arrangement.INSTANCE.getTop()) && horizontalAlignment.equals(Alignment.Companion.getStart())) {
            $composer.startReplaceGroup(-1446604504);
            $composer.endGroup(false);
            return DefaultSpec;
        }
        else {
            // The three-bit fields of $changed (mask 14 for the arrangement, 112 for the
            // alignment) drive the dirty check: 4 (known different) marks dirty without comparing,
            // 2 or 6 skip the comparison, and 0 falls through to composer.changed.
            $composer.startReplaceGroup(-1446550657);
            // Set when either argument changed since the last composition.
            int dirty = (((($changed & 14) ^ 6) > 4 && $composer.changed(verticalArrangement)) || ($changed & 6) == 4 ? 1 : 0)
                    | (((($changed & 112) ^ 48) > 32 && $composer.changed(horizontalAlignment)) || ($changed & 48) == 32 ? 1 : 0);
            Object cached = $composer.rememberedValue();
            // EmptySentinel.empty marks a slot never written, so the first composition at this
            // site always builds a LayoutSpec.
            if (dirty != 0 || cached == EmptySentinel.empty) {
                cached = new LayoutSpec(verticalArrangement, horizontalAlignment);
                $composer.updateRememberedValue(cached);
            }
            LayoutSpec spec = (LayoutSpec) cached;
            $composer.endGroup(false);
            return spec;
        }
    }

    /**
     * Shared for the top/start pair, so that case allocates nothing and stores nothing in the
     * composer.
     */
    public static final LayoutSpec DefaultSpec = new LayoutSpec(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart());
}
