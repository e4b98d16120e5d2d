package unnamed;

/**
 * A local that ResumableContinuation keeps across a suspension.
 */
public interface ContinuationResult {
}
