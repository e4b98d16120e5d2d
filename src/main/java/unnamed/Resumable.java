package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A continuation, as ResultCallback resumes it.
 */
public interface Resumable extends Continuation<Object> {
}
