package unnamed;

/** The coroutine context a collected state runs in. */
public interface Provider {
}
