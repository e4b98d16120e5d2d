/*
 * Runnable that carries out one of fifteen actions, chosen by an integer id fixed at construction,
 * on a single untyped target that callers assign after construction. Ids 0 to 13 each cast target
 * to one type; any other id falls to the default branch, which treats target as a text-input
 * service. That branch reads its queued input commands in order and then restarts input, shows or
 * hides the keyboard. To show the keyboard it posts a fresh instance with id 13 to the focused
 * view, so one instance can schedule another. A target of the wrong type for the id fails with a
 * ClassCastException when run.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.ActionMode;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import androidx.core.graphics.TypefaceCompatUtil;
import com.google.android.material.sidesheet.SideSheetBehavior;

import dev.elvador.hecate.ui.MainActivity;

import java.lang.invoke.VarHandle;
import java.nio.MappedByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import rikka.shizuku.Shizuku;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run; values outside 0 to 13 all reach the default branch.
     */
    public final int id;

    /**
     * Not final and assigned after construction, so the creators in this file issue a store-store
     * fence before posting the instance to another thread.
     */
    public Object target;

    @Override
    public final void run() {
        switch (id) {
        case 0: {
            ((b0)this.target).c();
            return;
        }
        case 1: {
            ((MergedProducer)this.target).invoke();
            return;
        }
        case 2: {
            ComposeAccessibilityDelegate tree = (ComposeAccessibilityDelegate)this.target;
            // Measure and layout run with s(true) before semantic changes are checked. Each call
            // has its own try/finally so trace sections stay balanced even if a call throws; L is
            // cleared only if both return normally.
            android.os.Trace.beginSection("Compose:semantics:measureAndLayout");
            try {
                tree.g.s(true);
            } finally {
                android.os.Trace.endSection();
            }
            android.os.Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
            try {
                tree.f();
            } finally {
                android.os.Trace.endSection();
            }
            tree.L = false;
            return;
        }
        case 3: {
            ContentCaptureManager session = (ContentCaptureManager)this.target;
            boolean active = session.h();
            AndroidComposeView root = session.d;
            // Nothing happens unless h() reports true.
            if (active) {
                android.os.Trace.beginSection("ContentCapture:changeChecker");
                try {
                    root.s(true);
                    IntSet previousIds = session.n;
                    int[] keys = previousIds.b;
                    long[] occupancy = previousIds.a;
                    // occupancy packs one control byte per slot, eight slots per long; lastGroup
                    // is the index of the final group scanned, and an array of fewer than two
                    // longs skips the scan.
                    int lastGroup = occupancy.length - 2;
                    if (lastGroup >= 0) {
                        int i = 0;
                        while (true) {
                            long v = occupancy[i];
                            // scan each group of 8 slots for occupied entries
                            if ((~v << 7 & v & 0x8080808080808080L) != -9187201950435737472L) {
                                // Before the last group, i - lastGroup is negative, its complement
                                // is non-negative and >>> 31 gives 0, so count is 8; at i ==
                                // lastGroup the complement is -1, >>> 31 gives 1 and count is 7.
                                // Example with lastGroup 2: groups 0 and 1 scan 8 slots, group 2
                                // scans 7.
                                int count = 8 - (~(i - lastGroup) >>> 31);
                                for (int j = 0; j < count; ++j) {
                                    // A low byte below 128 has its high bit clear and marks an
                                    // occupied slot; the shift at the end of each step moves the
                                    // next slot's byte into the low position.
                                    if ((0xffL & v) < 128L) {
                                        int key = keys[(i << 3) + j];
                                        // A key from the previous id set that is missing from g()
                                        // gets a VIEW_DISAPPEAR event, and k is signalled with
                                        // Unit for each such key.
                                        if (!session.g().a(key)) {
                                            session.g.add(new ContentCaptureEvent(key, session.m, ContentCaptureEventType.VIEW_DISAPPEAR, null));
                                            session.k.s(Unit.INSTANCE);
                                        }
                                    }
                                    v >>= 8;
                                }
                                // Only the last group scans fewer than 8 slots, so this ends the
                                // scan once that group is done.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (i == lastGroup) {
                                break;
                            }
                            ++i;
                        }
                    }
                    android.os.Trace.beginSection("ContentCapture:sendAppearEvents");
                    try {
                        // Appear events are computed from the semantics root only after all
                        // disappear events are queued.
                        session.j(root.getSemanticsOwner().a(), session.o);
                    }
                    finally {
                        android.os.Trace.endSection();
                    }
                    session.f(session.g());
                    session.m();
                    // p is cleared only when every earlier step returns normally; an exception
                    // leaves it unchanged.
                    session.p = false;
                }
                finally {
                    android.os.Trace.endSection();
                }
            }
            return;
        }
        case 4: {
            ActionMode am = ((TextToolbar)this.target).h;
            // h is null when no action mode is showing, and then there is nothing to finish.
            if (am != null) {
                am.finish();
            }
            return;
        }
        case 5: {
            ((MainActivity)this.target).invalidateMenu();
            return;
        }
        case 6: {
            ReportFullyDrawnExecutor h = (ReportFullyDrawnExecutor)this.target;
            Runnable r = h.e;
            if (r != null) {
                r.run();
                // e is cleared only after r returns, so each assigned runnable runs at most once;
                // if r throws, e stays set.
                h.e = null;
            }
            return;
        }
        case 7: {
            uy.d((uy)this.target);
            return;
        }
        case 8: { // FontRequestEmojiCompatConfig
            FontRequestMetadataLoader loader = (FontRequestMetadataLoader)this.target;
            // Under lock d: if h has been cleared, loading is skipped entirely.
            synchronized (loader.d) {
                if (loader.h == null) {
                    return;
                }
            }
            try {
                FontInfoResult result = loader.c();
                int resultCode = result.f;
                if (resultCode == 2) {
                    synchronized (loader.d) {
                    }
                }
                // Any non-zero code becomes a RuntimeException, which the catch below reports
                // through P.
                if (resultCode != 0) {
                    throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                }
                EmojiMetadataRepo repoLoader;
                try {
                    // The typeface is built from this one font result and the font file is
                    // memory-mapped; if either comes back null the load fails.
                    android.os.Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    Typeface typeface = TypefaceBuilder.build(loader.a, new FontInfoResult[] {result});
                    MappedByteBuffer emojiBuffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(loader.a, null, result.a);
                    if (emojiBuffer == null || typeface == null) {
                        throw new RuntimeException("Unable to open file.");
                    }
                    try {
                        android.os.Trace.beginSection("EmojiCompat.MetadataRepo.create");
                        repoLoader = new EmojiMetadataRepo(typeface, LayoutNodes.emojiMetadata(emojiBuffer));
                    }
                    finally {
                        android.os.Trace.endSection();
                    }
                }
                finally {
                    android.os.Trace.endSection();
                }
                // h is checked again under the lock because loading ran outside it. Success passes
                // the repository to Q, failure passes the throwable to P, and b() runs on both
                // paths.
                synchronized (loader.d) {
                    if (loader.h != null) {
                        loader.h.Q(repoLoader);
                    }
                }
                loader.b();
            }
            catch (Throwable t) {
                synchronized (loader.d) {
                    if (loader.h != null) {
                        loader.h.P(t);
                    }
                }
                loader.b();
            }
            return;
        }
        case 9: {
            ProcessLifecycle state = (ProcessLifecycle)this.target;
            ProcessLifecycleRegistry registry = state.i;
            // When e is 0, f is set and ON_PAUSE dispatched. ON_STOP then needs d to be 0 and f
            // set, so in a single run pause always comes before stop, and a stop can also follow
            // an f set by an earlier run.
            if (state.e == 0) {
                state.f = true;
                registry.d(LifecycleEvent.ON_PAUSE);
            }
            if (state.d == 0 && state.f) {
                registry.d(LifecycleEvent.ON_STOP);
                state.g = true;
            }
            return;
        }
        case 10: {
            cg1.a((cg1)this.target);
            return;
        }
        case 11: { // Shizuku.OnBinderDeadListener
            ((Shizuku.OnBinderDeadListener)this.target).onBinderDead();
            return;
        }
        case 12: { // SideSheetBehavior
            SideSheetBehavior behavior = (SideSheetBehavior)((ObjectHolder)this.target).value;
            int mState = behavior.getState();
            // The condition holds only when getState returns 2, and then the state is set to 0.
            if (mState == 2 && mState != 0) {
                behavior.setState(0);
            }
            return;
        }
        case 13: {
            // The target must be a View; the keyboard is requested for it through the system input
            // method service.
            View view = (View)this.target;
            ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
            break;
        }
        
        default: {
            TextInputServiceAndroid target = (TextInputServiceAndroid)this.target;
            InputMethodManagerImpl connection = target.b;
            // The service's n is cleared before the queue is examined.
            target.n = null;
            RenamedMutableVector requestQueue = target.m;
            View view = target.a;
            // If this view lacks focus and another text editor in the same window has it, the
            // queued commands are dropped unread.
            if (!view.isFocused()) {
                View currentFocus = view.getRootView().findFocus();
                if (currentFocus != null && currentFocus.onCheckIsTextEditor()) {
                    requestQueue.g();
                    return;
                }
            }
            Object[] values = requestQueue.d;
            int size = requestQueue.f;
            Boolean requestedFocus = null;
            Boolean showKeyboard = null;
            // Commands are folded in queue order and later ones override earlier ones. Ordinal 0
            // sets both results TRUE, ordinal 1 sets both FALSE, and ordinals 2 and 3 set
            // showKeyboard to whether the command is ShowKeyboard unless focus is already FALSE.
            // Example: ordinal 1 then ShowKeyboard leaves both FALSE.
            for (int i = 0; i < size; ++i) {
                TextInputCommand request = (TextInputCommand)values[i];
                switch (request.ordinal()) {
                case 0: {
                    requestedFocus = Boolean.TRUE;
                    showKeyboard = requestedFocus;
                    break;
                }
                case 1: {
                    requestedFocus = Boolean.FALSE;
                    showKeyboard = requestedFocus;
                    break;
                }
                case 2:
                case 3: {
                    if (!Intrinsics.areEqual(requestedFocus, Boolean.FALSE)) {
                        showKeyboard = (request == TextInputCommand.ShowKeyboard);
                    }
                    break;
                }
                default: {
                    throw new NoWhenBranchMatchedException();
                }
                }
            }
            // The queue is emptied once its commands have been folded.
            requestQueue.g();
            // Gaining focus restarts input before the keyboard is shown; losing focus restarts it
            // only after hiding.
            if (Intrinsics.areEqual(requestedFocus, Boolean.TRUE)) {
                InputMethodManager imm = (InputMethodManager) ((Lazy) connection.f).getValue();
                View ocView = (View) connection.e;
                imm.restartInput(ocView);
            }
            if (showKeyboard != null) {
                boolean show = showKeyboard;
                ObjectHolder holder = (ObjectHolder) connection.g;
                if (show) {
                    PairHolder pair = (PairHolder) holder.value;
                    View anchor = (View) pair.second;
                    // pair.second is the insets anchor and pair.first the editor; either may be
                    // null, in which case its step is skipped.
                    WindowInsetsController controller = (anchor != null) ? anchor.getWindowInsetsController() : null;
                    if (controller != null) {
                        controller.show(WindowInsets.Type.ime());
                    }
                    View editor = (View) pair.first;
                    if (editor != null) {
                        View focused;
                        // Focus goes to the editor itself if it is a text editor or in edit mode;
                        // otherwise the root's current focus is used, and failing that the content
                        // view.
                        if (editor.isInEditMode() || editor.onCheckIsTextEditor()) {
                            editor.requestFocus();
                            focused = editor;
                        } else {
                            focused = editor.getRootView().findFocus();
                        }
                        if (focused == null) {
                            focused = editor.getRootView().findViewById(android.R.id.content);
                        }
                        // The keyboard request is posted as an id 13 instance to a focused view
                        // that has window focus; the fence publishes target before the post.
                        if (focused != null && focused.hasWindowFocus()) {
                            DispatchRunnable task = new DispatchRunnable(13);
                            task.target = focused;
                            VarHandle.storeStoreFence();
                            focused.post(task);
                        }
                    }
                } else {
                    PairHolder pair = (PairHolder) holder.value;
                    View anchor = (View) pair.second;
                    WindowInsetsController controller = (anchor != null) ? anchor.getWindowInsetsController() : null;
                    if (controller != null) {
                        // The listener gets the flag and is registered only around the direct hide
                        // call, which runs only if the flag is still false after registration;
                        // controller.hide runs in every case.
                        AtomicBoolean imeWasHidden = new AtomicBoolean(false);
                        ControllableInsetsListener insetsListener = new ControllableInsetsListener();
                        insetsListener.a = imeWasHidden;
                        VarHandle.storeStoreFence();
                        controller.addOnControllableInsetsChangedListener(insetsListener);
                        if (!(imeWasHidden.get()) && anchor != null) {
                            InputMethodManager imm = (InputMethodManager) anchor.getContext().getSystemService("input_method");
                            imm.hideSoftInputFromWindow(anchor.getWindowToken(), 0);
                        }
                        controller.removeOnControllableInsetsChangedListener(insetsListener);
                        controller.hide(WindowInsets.Type.ime());
                    } else {
                        // Without an insets controller, the keyboard is hidden through the
                        // editor's window token.
                        View editor = (View) pair.first;
                        if (editor != null) {
                            InputMethodManager imm = (InputMethodManager) editor.getContext().getSystemService("input_method");
                            imm.hideSoftInputFromWindow(editor.getWindowToken(), 0);
                        }
                    }
                }
            }
            if (Intrinsics.areEqual(requestedFocus, Boolean.FALSE)) {
                InputMethodManager imm = (InputMethodManager) ((Lazy) connection.f).getValue();
                View ocView = (View) connection.e;
                imm.restartInput(ocView);
            }
        }
        }
    }

    /**
     * Leaves target null; callers must assign it before the instance runs.
     */
    public DispatchRunnable(int id) {
        super();
        this.id = id;
    }
}
