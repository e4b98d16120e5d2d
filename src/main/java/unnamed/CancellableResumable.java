package unnamed;

/**
 * The cancellable continuation of an await that ResultCallback resumes.
 */
public interface CancellableResumable extends Resumable {
}
