package unnamed;

/** Composer.Empty, the value a remember slot holds before anything is stored, under its names. */
public class EmptySentinel {
    /**
     * Compared by identity with a slot's content, to tell a slot never written from one holding
     * null.
     */
    public static final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
}
