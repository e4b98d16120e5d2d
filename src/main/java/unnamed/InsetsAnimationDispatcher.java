/*
 * Adapts platform WindowInsetsAnimation callbacks to a MeasureHandler. Each platform animation is
 * wrapped in an InsetsAnimationState, which is cached in animationStates. onPrepare and onEnd pass
 * that state to onDetach and onAttach, and onEnd then drops the cache entry. onProgress refills
 * one reused list of states and hands it, with the wrapped insets, to measure. onStart converts
 * the bounds to InsetsValues, lets place adjust them, and converts them back. animationCallback
 * and animationStates must be assigned before any callback arrives, because no method null-checks
 * them.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationDispatcher extends WindowInsetsAnimation.Callback {

    public MeasureHandler animationCallback;
    public HashMap animationStates;
    public List runningAnimations;
    public ArrayList mutableAnimations;

    public InsetsAnimationDispatcher(int dispatchMode) {
        super(dispatchMode);
    }

    /**
     * The lookup is keyed by the platform animation. A new state keeps that animation in its
     * holder, so onProgress can reach it through state.holder.value.
     */
    public final InsetsAnimationState getOrCreateState(WindowInsetsAnimation animation) {
        HashMap states = this.animationStates;
        Object state = states.get(animation);
        if (state == null) {
            InsetsAnimationState newState = new InsetsAnimationState();
            new WindowInsetsAnimation(0, null, 0L);
            TaggedHolder propEntry = new TaggedHolder(21);
            propEntry.value = animation;
            // Orders the holder's value write before the holder is stored in the state and the
            // state is put into the map.
            VarHandle.storeStoreFence();
            newState.holder = propEntry;
            states.put(animation, newState);
            return newState;
        }

        return (InsetsAnimationState)state;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation animation) {
        this.animationCallback.onAttach(this.getOrCreateState(animation));
        // Removal comes after onAttach, so the state is still cached while the handler runs. An
        // animation that ends with no earlier callback gets a fresh state here that is then
        // discarded.
        this.animationStates.remove(animation);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimation animation) {
        this.animationCallback.onDetach(this.getOrCreateState(animation));
    }

    @Override
    public final WindowInsets onProgress(WindowInsets insets, List runningAnimations) {
        MeasureHandler callback;
        // The backing list is created on the first progress call and only cleared afterwards, so
        // runningAnimations stays the same view object on every call.
        if (this.mutableAnimations == null) {
            this.mutableAnimations = new ArrayList(runningAnimations.size());
            // Read-only view over the list that is refilled on every progress call
            this.runningAnimations = Collections.unmodifiableList(this.mutableAnimations);
        } else {
            this.mutableAnimations.clear();
        }

        // The loop walks backwards, so the list holds states in reverse of the platform order:
        // running animations [a, b] become [state(b), state(a)].
        for (int i = runningAnimations.size() - 1; i >= 0; i--) {
            WindowInsetsAnimation animation = (WindowInsetsAnimation)runningAnimations.get(i);
            InsetsAnimationState state = this.getOrCreateState(animation);
            float fraction = animation.getFraction();
            ((WindowInsetsAnimation)state.holder.value).setFraction(fraction);
            this.mutableAnimations.add(state);
        }

        callback = this.animationCallback;
        InsetsImpl progress = callback.measure(InsetsWrapper.wrap(null, insets), this.runningAnimations).impl;
        // Insets come back only when measure returns a PlatformInsetsImpl; any other
        // implementation yields null.
        if (progress instanceof PlatformInsetsImpl) {
            return ((PlatformInsetsImpl)progress).platformInsets;
        }
        return null;
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation,
            WindowInsetsAnimation.Bounds bounds) {
        MeasureHandler handler = this.animationCallback;
        InsetsAnimationState state = this.getOrCreateState(animation);
        BoundsPair boundsCompat = new BoundsPair(5);
        // The lower bound goes into host and the upper bound into target, and the returned Bounds
        // reads them back in that same order.
        boundsCompat.host = InsetsValues.fromPlatform(bounds.getLowerBound());
        boundsCompat.target = InsetsValues.fromPlatform(bounds.getUpperBound());
        VarHandle.storeStoreFence();
        BoundsPair raw = handler.place(state, boundsCompat);
        return new WindowInsetsAnimation.Bounds(((InsetsValues)raw.host).toPlatform(), ((InsetsValues)raw.target).toPlatform());
    }
}
