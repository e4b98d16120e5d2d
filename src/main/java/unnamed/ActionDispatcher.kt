package unnamed

/** Runs a named setup action (MultiTaskCoroutine case 4 sends "root_silent"). */
interface ActionDispatcher {
    /**
     * Actions are named by plain strings, for example "root_silent".
     */
    fun dispatch(action: String)
}
