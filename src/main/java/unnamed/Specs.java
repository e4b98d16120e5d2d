package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

public abstract class Specs {

    public static final sn rememberSpec(Arrangement.Vertical verticalAlignment, Alignment.Horizontal horizontalArrangement, ac0 $composer, int $changed) {
        // Default alignment and arrangement reuse the shared DefaultSpec, so nothing is remembered
        // in the composition slot.
        if (verticalAlignment.equals(Composables.g) && horizontalArrangement.equals(LayoutKeys.q)) {
            $composer.V(-1446604504);
            $composer.p(false);
            return DefaultSpec;
        }
        else {
            $composer.V(-1446550657);
            // Set when either argument changed since the last composition.
            int dirty = (((($changed & 14) ^ 6) > 4 && $composer.f(verticalAlignment)) || ($changed & 6) == 4 ? 1 : 0)
                    | (((($changed & 112) ^ 48) > 32 && $composer.f(horizontalArrangement)) || ($changed & 48) == 32 ? 1 : 0);
            // The slot holds the spec from the previous composition; the sentinel means nothing
            // has been stored yet.
            Object cached = $composer.K();
            // A new spec is built and stored only when an argument changed or the slot is empty,
            // so recompositions with equal inputs get the same instance.
            if (dirty != 0 || cached == EmptySentinel.a) {
                cached = new sn(verticalAlignment, horizontalArrangement);
                $composer.f0(cached);
            }
            sn spec = (sn) cached;
            $composer.p(false);
            return spec;
        }
    }

    public static final sn DefaultSpec = new sn(Composables.g, LayoutKeys.q);
}
