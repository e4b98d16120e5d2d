/*
 * Wraps a runtime composer, forwards each interface call to it, and adds the shorter names that
 * its callers use. After each call that can move the composer through groups, nodes, providers or
 * markers, refresh copies the insertion flag and the composite key hash into the public fields.
 * Readers of those fields therefore see the state after the last such call. Calls that only read,
 * compare or remember values leave the fields as they were. wrap is the entry point: it returns an
 * existing UiComposer, unwraps a Composer to its real one, and wraps anything else.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The composer the decompiled composables are written against: every member forwards to the real
 * composer, beside the renamed members they call. UiComposer is the same composer under its other
 * name; {@link #wrap} always makes a UiComposer so both casts hold.
 */
public class Composer implements androidx.compose.runtime.Composer {
    /**
     * The composer that every call is forwarded to; it is never replaced after construction.
     */
    public final androidx.compose.runtime.Composer real;

    // Read as fields by the decompiled code, so refreshed after each call.
    public boolean inserting;
    /**
     * compositeKey and compoundKeyHash both hold the same long from getCompositeKeyHashCode.
     */
    public long compositeKey;
    public long compoundKeyHash;

    /**
     * Package-private, so outside code gets an instance only through wrap.
     */
    Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
        // Fills the fields at once, so they are valid before the first forwarded call.
        refresh();
    }

    public static UiComposer wrap(Object composer) {
        // A UiComposer passes through as it is, so wrapping the same object again allocates
        // nothing.
        if (composer instanceof UiComposer) {
            return (UiComposer) composer;
        }
        // A Composer that is not a UiComposer is unwrapped to its real composer, so wrappers never
        // nest. Any other argument must be a runtime Composer, or the cast throws
        // ClassCastException.
        return new UiComposer(composer instanceof Composer ? ((Composer) composer).real
                : (androidx.compose.runtime.Composer) composer);
    }

    private void refresh() {
        inserting = real.getInserting();
        // The int getCompoundKeyHash is not used here; both fields take the long hash.
        compositeKey = compoundKeyHash = real.getCompositeKeyHashCode();
    }

    // Renamed members.
    public boolean changedInt(int value) { return changed(value); }
    public boolean changedBoolean(boolean value) { return changed(value); }
    /**
     * The same call with its two arguments swapped into the runtime's order, followed by a
     * refresh.
     */
    public boolean shouldExecute(int flags, boolean parametersChanged) { return shouldExecute(parametersChanged, flags); }
    /** true ends the node, false the replace group. */
    public void endGroup(boolean node) {
        // endGroup(true) closes a node opened by startNode, createNode or useNode; endGroup(false)
        // closes a group opened by startReplaceGroup.
        if (node) endNode(); else endReplaceGroup();
    }
    public CompositionLocalMap currentCompositionLocalMap() { return getCurrentCompositionLocalMap(); }
    /**
     * Returns the same map as currentCompositionLocalMap; both names are kept for callers.
     */
    public CompositionLocalMap currentLocalMap() { return getCurrentCompositionLocalMap(); }
    /** The layout node of the inline Layout / Column / Row bodies. */
    public void createNode() { createNode(ComposeUiNode.Companion.getConstructor()); }

    // androidx.compose.runtime.Composer, forwarded.
    @Override public Applier<?> getApplier() { return real.getApplier(); }
    /**
     * getInserting reads the real composer live, while the inserting field holds the value from
     * the last refresh.
     */
    @Override public boolean getInserting() { return real.getInserting(); }
    @Override public boolean getSkipping() { return real.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return real.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return real.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return real.getCompoundKeyHash(); }
    @Override public long getCompositeKeyHashCode() { return real.getCompositeKeyHashCode(); }
    @Override public void startReplaceableGroup(int key) { real.startReplaceableGroup(key); refresh(); }
    @Override public void endReplaceableGroup() { real.endReplaceableGroup(); refresh(); }
    @Override public void startReplaceGroup(int key) { real.startReplaceGroup(key); refresh(); }
    @Override public void endReplaceGroup() { real.endReplaceGroup(); refresh(); }
    @Override public void startMovableGroup(int key, Object dataKey) { real.startMovableGroup(key, dataKey); refresh(); }
    @Override public void endMovableGroup() { real.endMovableGroup(); refresh(); }
    @Override public void startDefaults() { real.startDefaults(); refresh(); }
    @Override public void endDefaults() { real.endDefaults(); refresh(); }
    /**
     * Returns this wrapper rather than the real composer, so calls chained on the result still
     * refresh the fields.
     */
    @Override public Composer startRestartGroup(int key) { real.startRestartGroup(key); refresh(); return this; }

    @Override public RestartScope endRestartGroup() {
        ScopeUpdateScope scope = real.endRestartGroup();
        refresh();
        // A null scope from the real composer is passed back as null; any other scope is wrapped
        // in a RestartScope.
        return scope == null ? null : new RestartScope(scope);
    }

    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { real.insertMovableContent(value, parameter); refresh(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { real.insertMovableContentReferences(references); refresh(); }
    /**
     * sourceInformation does not refresh; only the marker start and end calls do.
     */
    @Override public void sourceInformation(String sourceInformation) { real.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { real.sourceInformationMarkerStart(key, sourceInformation); refresh(); }
    @Override public void sourceInformationMarkerEnd() { real.sourceInformationMarkerEnd(); refresh(); }
    @Override public void skipToGroupEnd() { real.skipToGroupEnd(); refresh(); }
    @Override public void deactivateToEndGroup(boolean changed) { real.deactivateToEndGroup(changed); refresh(); }
    @Override public void skipCurrentGroup() { real.skipCurrentGroup(); refresh(); }
    @Override public void startNode() { real.startNode(); refresh(); }
    @Override public void startReusableNode() { real.startReusableNode(); refresh(); }
    @Override public <N> void createNode(Function0<? extends N> factory) { real.createNode(factory); refresh(); }
    @Override public void useNode() { real.useNode(); refresh(); }
    @Override public void endNode() { real.endNode(); refresh(); }
    @Override public void startReusableGroup(int key, Object dataKey) { real.startReusableGroup(key, dataKey); refresh(); }
    @Override public void endReusableGroup() { real.endReusableGroup(); refresh(); }
    /**
     * Turning reuse off or on does not refresh the fields.
     */
    @Override public void disableReusing() { real.disableReusing(); }
    @Override public void enableReusing() { real.enableReusing(); }
    @Override public int getCurrentMarker() { return real.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { real.endToMarker(marker); refresh(); }
    /**
     * apply, joinKey and the remembered-value calls move through no group, so no refresh follows
     * them.
     */
    @Override public <V, N> void apply(V value, Function2<? super N, ? super V, Unit> block) { real.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return real.joinKey(left, right); }
    @Override public Object rememberedValue() { return real.rememberedValue(); }
    @Override public void updateRememberedValue(Object value) { real.updateRememberedValue(value); }
    /**
     * Each changed overload forwards the real composer's comparison of the value with the one
     * stored at the current slot.
     */
    @Override public boolean changed(Object value) { return real.changed(value); }
    @Override public boolean changed(boolean value) { return real.changed(value); }
    @Override public boolean changed(char value) { return real.changed(value); }
    @Override public boolean changed(byte value) { return real.changed(value); }
    @Override public boolean changed(short value) { return real.changed(value); }
    @Override public boolean changed(int value) { return real.changed(value); }
    @Override public boolean changed(float value) { return real.changed(value); }
    @Override public boolean changed(long value) { return real.changed(value); }
    @Override public boolean changed(double value) { return real.changed(value); }
    @Override public boolean changedInstance(Object value) { return real.changedInstance(value); }
    @Override public void recordUsed(RecomposeScope scope) { real.recordUsed(scope); }
    /**
     * The result is held until refresh has run, so the fields match the state after the decision.
     */
    @Override public boolean shouldExecute(boolean parametersChanged, int flags) { boolean b = real.shouldExecute(parametersChanged, flags); refresh(); return b; }
    @Override public void recordSideEffect(Function0<Unit> effect) { real.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return real.getCurrentCompositionLocalMap(); }
    @Override public <V> V consume(CompositionLocal<V> key) { return real.consume(key); }
    @Override public void startProviders(ProvidedValue<?>[] values) { real.startProviders(values); refresh(); }
    @Override public void endProviders() { real.endProviders(); refresh(); }
    @Override public void startProvider(ProvidedValue<?> value) { real.startProvider(value); refresh(); }
    @Override public void endProvider() { real.endProvider(); refresh(); }
    @Override public CompositionData getCompositionData() { return real.getCompositionData(); }
    @Override public void collectParameterInformation() { real.collectParameterInformation(); }
    /**
     * Refreshes after building the context, like the group calls, and returns the context
     * afterward.
     */
    @Override public CompositionContext buildContext() { CompositionContext c = real.buildContext(); refresh(); return c; }
    @Override public CoroutineContext getApplyCoroutineContext() { return real.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return real.getComposition(); }
    @Override public void disableSourceInformation() { real.disableSourceInformation(); }
}
