package unnamed;

/**
 * A local that ResumableContinuation2 keeps across a suspension.
 */
public interface CapturedState {
}
