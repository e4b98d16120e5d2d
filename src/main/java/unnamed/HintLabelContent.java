package unnamed;

import android.content.Context;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import java.lang.invoke.VarHandle;

public final class HintLabelContent implements jb0 {
    public boolean enabled;
    public int startPadding;
    public int endPadding;
    public boolean showHint;
    public Hint hint;
    public Context context;

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        // Fields are copied to locals first so one composition pass reads a single consistent set
        // of values.
        boolean enabled = this.enabled;
        int startPadding = this.startPadding;
        int endPadding = this.endPadding;
        boolean showHint = this.showHint;
        Hint hint = this.hint;
        Context context = this.context;
        ac0 composer = (ac0) composerArg;
        int changed = (Integer) changedArg;
        // Skips all work when bit 0 of the changed flags is clear and the 0x11 bits equal 16, so
        // the else branch only replays the previous output.
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            Modifier modifier = yu0.a;
            Modifier padded = bd2.C(modifier, 20.0F);
            sn measurePolicy = qn.a(si0.g, s20.q, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap localMap = composer.l();
            Modifier materialized = gq.D(composer, padded);
            // The node is created fresh when the composer is inserting and reused otherwise; both
            // paths must run before the property updates below.
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            // Measure policy, local map, key hash and modifier are applied in this order to the
            // node just started.
            ki1.A(s20.w, composer, measurePolicy);
            ki1.A(s20.v, composer, localMap);
            Integer hash = compositeKeyHash;
            ki1.A(s20.x, composer, hash);
            ki1.v(composer);
            ki1.A(s20.u, composer, materialized);
            HeaderSection.render(startPadding, endPadding, 0, composer, enabled);
            if (showHint && hint != null) {
                Integer descriptionRes = hint.descriptionRes;
                // Each branch opens its own group with a distinct key and closes it, so both sides
                // of the condition keep the same group structure.
                composer.V(-1558724759);
                ki1.d(composer, oq1.d(modifier, 12.0F));
                String label = dj1.w(hint.labelRes, composer);
                String description;
                if (descriptionRes != null) {
                    composer.V(919555083);
                    description = dj1.w(descriptionRes, composer);
                    composer.p(false);
                } else {
                    composer.V(-1558514177);
                    composer.p(false);
                    description = null;
                }
                // Non-short-circuit OR so every input is recorded on each pass; the cached click
                // handler is rebuilt only when one of them changed or no value was stored yet.
                boolean inputsChanged = composer.f(hint) | composer.h(context) | composer.f(label) | composer.f(description);
                Object onClick = composer.K();
                if (inputsChanged || onClick == hq.a) {
                    HintClickHandler handler = new HintClickHandler(0);
                    onClick = handler;
                    handler.hint = hint;
                    handler.context = context;
                    handler.label = label;
                    handler.description = description;
                    // Fence publishes the handler's fields before it is stored in the composer and
                    // may be read elsewhere.
                    VarHandle.storeStoreFence();
                    composer.f0(onClick);
                }
                ta0 onClickAction = (ta0) onClick;
                Modifier buttonModifier = oq1.c(modifier, 1.0F);
                boolean buttonEnabled = hint.enabled;
                HintButtonContent content = new HintButtonContent(0);
                content.hint = hint;
                VarHandle.storeStoreFence();
                // Passes the click action, a full-width modifier and the hint's own enabled flag;
                // the button body is wrapped under a fixed key.
                si0.c(onClickAction, buttonModifier, buttonEnabled, null, null, null, null, null, si0.X(-1336750189, content, composer), composer, 805306416, 504);
                composer.p(false);
            } else {
                composer.V(-1558053020);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.Q();
        }
        return d62.a;
    }
}
