package unnamed;

/**
 * A handler installed on a job (kotlinx's JobNode): run on completion with the exception, or on
 * cancellation when it is cancellable; owner is the job it is installed on.
 */
public abstract class CompletionNode {
    public JobState job;

    public abstract boolean isCancellable();

    public abstract void onException(Throwable e);

    /**
     * Returns null until job has been set on this node.
     */
    public final JobState owner() {
        return job;
    }

    /** The job a node is installed on, as its current state is read. */
    public interface JobState {
        Object currentState();
    }
}
