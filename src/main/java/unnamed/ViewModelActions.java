package unnamed;

/** The main screen's actions that reach the view model (built by MainScreen). */
public final class ViewModelActions {
    /** A threshold step was chosen: (step index, its lux value). */
    public ValueAction onChange;
    /** The star prompt is dismissed for good. */
    public Action onDismissRequest;
    /** The star prompt's confirm button (support the project); none when null. */
    public Action confirmAction;
    /** Brings a dismissed star prompt back (the snackbar's action). */
    public Action onRestoreStarPrompt;
    /** The service switch, with the new checked state. */
    public StateLambda onServiceChange;
    /** The setup-required card: starts the setup flow. */
    public Action onStartSetup;
}
