package unnamed;

/**
 * The parent of the sequence helpers qm1 (one of kotlin.sequences' facade classes).
 */
public abstract class rm1 {
}
