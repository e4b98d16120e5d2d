/*
 * Coroutine body that copies one boolean from Settings into a MutableState, and reports 16 to the
 * collector when that copy turns the state from false to true. Variant 0 reads first, 1 reads
 * second, and any other variant reads third. invoke builds a fresh copy through create and runs
 * its body at once with Unit, so the step finishes without suspending and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SettingToggleSync extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final int variant;
    public final Settings settings;
    public final MutableState state;
    /**
     * Typed as ColorScheme but cast to Collector before report, so the object passed in must also
     * be a Collector.
     */
    public final ColorScheme collector;

    public SettingToggleSync(Settings settings, MutableState callback, ColorScheme colorScheme, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.settings = settings;
        this.state = callback;
        this.collector = colorScheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.variant) {
            case 0:
                ((SettingToggleSync) create(continuation, scope)).invokeSuspend(unit);
                break;
            case 1:
                ((SettingToggleSync) create(continuation, scope)).invokeSuspend(unit);
                break;
            default:
                ((SettingToggleSync) create(continuation, scope)).invokeSuspend(unit);
                break;
        }
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.variant) {
            case 0:
                ColorScheme colorScheme = this.collector;
                // Each copy keeps the same settings, state, collector and variant, with the new
                // continuation; the scope argument is not stored.
                return new SettingToggleSync(this.settings, this.state, colorScheme, continuation, 0);
            case 1:
                ColorScheme colorScheme2 = this.collector;
                return new SettingToggleSync(this.settings, this.state, colorScheme2, continuation, 1);
            default:
                ColorScheme colorScheme3 = this.collector;
                return new SettingToggleSync(this.settings, this.state, colorScheme3, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ColorScheme colorScheme = this.collector;
        Settings current = this.settings;
        MutableState callback = this.state;
        switch (this.variant) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the resumed value is a failed result, it is rethrown here, before any state
                // is read or written.
                ResultKt.throwOnFailure(obj);
                // Reports only on a rising edge: a true setting with a false state reports and
                // then stores true, while a true setting with a true state, or a false setting,
                // only stores the setting.
                if (current.first && !((Boolean) callback.getValue()).booleanValue()) {
                    ((Collector) colorScheme).report(16);
                }
                // The state is written on every run, even when its value does not change.
                callback.setValue(Boolean.valueOf(current.first));
                break;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (current.second && !((Boolean) callback.getValue()).booleanValue()) {
                    ((Collector) colorScheme).report(16);
                }
                callback.setValue(Boolean.valueOf(current.second));
                break;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (current.third && !((Boolean) callback.getValue()).booleanValue()) {
                    ((Collector) colorScheme).report(16);
                }
                callback.setValue(Boolean.valueOf(current.third));
                break;
            }
        }
        return unit;
    }
}
