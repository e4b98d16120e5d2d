package unnamed;

/** rememberSaveable's holder: what it registers under which key in which registry. */
public abstract class SavedStateHolder {
    public StateSaver saver;
    public StateRegistry registry;
    public String key;
    public Object value;
    public Object[] inputs;
    public Disposable entry;

    /**
     * Implementations are expected to keep the handle of what they register in entry.
     */
    public abstract void register();
}
