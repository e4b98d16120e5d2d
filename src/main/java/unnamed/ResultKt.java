/*
 * Static bridges to kotlin.ResultKt's failure helpers, plus a forwarder to the app's switch row.
 */
package unnamed;

// kotlin.ResultKt's members that the Java files call.
public final class ResultKt {
    private ResultKt() {
    }

    /**
     * Throws the wrapped exception when result is a failure box made by createFailure; any other
     * value returns silently.
     */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The app's switch row (SettingsActions.renderSwitch). */
    public static void renderSwitch(Boolean checked, Object value, Label label, StateLambda onCheckedChange,
            androidx.compose.runtime.Composer composer, int changed) {
        SettingsActions.renderSwitch(checked, value, label, onCheckedChange, composer, changed);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
