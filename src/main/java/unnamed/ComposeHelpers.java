/*
 * Static helpers for a Compose-based Android UI. They walk a semantics tree to collect visible
 * vertically scrollable nodes, and they build composables for a time dialog, a highlighted card
 * row and a labeled slider, each following the restart-group protocol. That protocol opens a
 * group, merges per-parameter change bits, skips when nothing changed, reads and writes remembered
 * slots in a fixed order, then closes the group and stores a block with the arguments for the
 * scope to rerun. Alongside sit state-remembering helpers, image sizing and blurring, text-range
 * packing and clamping, system-property parsing, and small lookups for themes, keys and widget
 * roles.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import java.io.File;
import java.lang.invoke.VarHandle;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.reflect.KClass;
import org.xmlpull.v1.XmlPullParser;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Only static members; being abstract, it is not instantiated directly.
 */
public abstract class ComposeHelpers {
    /**
     * Depth-first walk using an explicit stack. A visible node with non-empty window bounds that
     * has a scroll action and a vertical range whose max is above zero is recorded at depth+1, and
     * its subtree is handled by a recursive call. Any other visible node with non-empty bounds has
     * its children pushed. Hidden, invisible or zero-area nodes are dropped along with their whole
     * subtree.
     */
    public static final void collectSemanticsNodes(SemanticsNode node, int depth, Collector collector) {
        // The stack starts with a backing array of 16 slots.
        NodeList stack = new NodeList(new SemanticsNode[16]);
        List children = node.getChildren(false, false);
        while (true) {
            // Children are appended at the end and popped from the end, so the last child of a
            // batch is visited first.
            stack.addAll(stack.size, children);
            while (true) {
                int size = stack.size;
                // An empty stack ends the walk, including the first pass when the root has no
                // children.
                if (size == 0) {
                    return;
                }
                size--;
                SemanticsNode child = (SemanticsNode) stack.removeAt(size);
                boolean hidden = NodeUtils.isHidden(child);
                SemanticsConfigHolder holder = child.unmergedConfig;
                SemanticsConfiguration config = holder.config;
                // Failing this test skips the node without pushing its children, which prunes the
                // entire subtree.
                if (!hidden && !config.contains(SemanticsKeys.invisibleToUser)) {
                    SemanticsElement coordinator = child.findCoordinator();
                    if (coordinator == null) {
                        // Every node that passes the visibility test must have a coordinator;
                        // otherwise the walk aborts with an error.
                        throw ComposeError.error("Expected semantics node to have a coordinator.");
                    }
                    Bounds bounds = BoundsUtils.toBounds(Coordinates.boundsInWindow(coordinator, true));
                    // A degenerate rectangle, such as left == right == 10, fails here, and the
                    // node and its subtree are skipped.
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        SemanticsKey scrollKey = SemanticsProperties.scrollBy;
                        Object scrollValue = holder.config.getOrNull(scrollKey);
                        Object rangeValue = null;
                        if (scrollValue == null) {
                            scrollValue = null;
                        }
                        BinaryFunction scrollAction = (BinaryFunction) scrollValue;
                        Object rawRange = config.getOrNull(SemanticsKeys.verticalScrollRange);
                        if (rawRange != null) {
                            rangeValue = rawRange;
                        }
                        ScrollAxisRange scrollAxisRange = (ScrollAxisRange) rangeValue;
                        // All three conditions are required. A node whose range max evaluates to 0
                        // counts as a plain container, and its children are searched instead.
                        if (scrollAction != null && scrollAxisRange != null
                                && ((Number) scrollAxisRange.maxValue.invoke()).floatValue() > 0.0F) {
                            int childDepth = 1 + depth;
                            SemanticsEntry semanticsEntry = new SemanticsEntry();
                            semanticsEntry.node = child;
                            semanticsEntry.depth = childDepth;
                            semanticsEntry.bounds = bounds;
                            semanticsEntry.coordinator = coordinator;
                            // Orders the entry's field stores before the entry is handed to the
                            // collector.
                            VarHandle.storeStoreFence();
                            collector.add(semanticsEntry);
                            // The recursion starts a fresh stack for this node's subtree with the
                            // incremented depth, so nested scroll containers come out one level
                            // deeper. The continue then resumes popping the current stack.
                            collectSemanticsNodes(child, childDepth, collector);
                            continue;
                        }
                        // A visible but non-scrollable node: its children become the next batch
                        // pushed onto the stack.
                        children = child.getChildren(false, false);
                        break;
                    }
                }
            }
        }
    }

    /** RecomposeScopeImpl's updateChangedFlags, for the restart blocks. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /**
     * Looks up the Resources object from the composition local and returns the plain string for
     * resId.
     */
    public static final String getStringResource(int resId, Composer composer) {
        return ((Resources) composer.consume(AndroidLocals.resources)).getString(resId);
    }

    /**
     * When visible is true, shows an alert dialog with a time picker seeded from minutesOfDay;
     * when false, it emits nothing. Change bits use three-bit slots per parameter: 2/4 for
     * visible, 16/32 for title, 128/256 for minutesOfDay, 1024/2048 for onConfirm and 8192/16384
     * for onDismiss, where the lower value means unchanged.
     */
    public static final void TimeDisplay(boolean visible, String title, int minutesOfDay, StateLambda onConfirm,
            Action onDismiss, Composer composer, int changedFlags) {
        // Calling getClass on a null reference throws NullPointerException, so these lines reject
        // null title and callbacks before any group is opened.
        title.getClass();
        onConfirm.getClass();
        onDismiss.getClass();
        // This group must be closed by endRestartGroup on every return path, including the early
        // return for an invisible dialog.
        composer.startRestartGroup(176006286);
        int dirty;
        // The composer is queried only when the caller left this slot empty; otherwise the
        // caller's bits are kept.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedBoolean(visible) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedInt(minutesOfDay) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 16384 : 8192;
        }
        // If all five parameters are reported unchanged, dirty's masked bits are
        // 2|16|128|1024|8192 = 9362, the comparison is false, and the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // An invisible dialog closes the group right away and still stores a restart block, so
            // a later change to visible can rerun this function.
            if (!visible) {
                Recomposer scope = composer.endRestartGroup();
                if (scope != null) {
                    TimeDisplayRestart content2 = new TimeDisplayRestart(0);
                    content2.visible = visible;
                    content2.title = title;
                    content2.minutesOfDay = minutesOfDay;
                    content2.onConfirm = onConfirm;
                    content2.onDismiss = onDismiss;
                    content2.changedFlags = changedFlags;
                    VarHandle.storeStoreFence();
                    scope.block = content2;
                    return;
                }
                return;
            }
            // The 24-hour choice comes from the device setting via the context local, not from a
            // parameter.
            boolean is24HourFormat = DateFormat.is24HourFormat((Context) composer.consume(AndroidLocals.context));
            // For example, 545 minutes gives hour 9 and minute 5.
            int hour = minutesOfDay / 60;
            int minute = minutesOfDay % 60;
            float pickerSize = TimeDimens.size;
            // No keys are given, so the saveable value is not reset by key changes.
            Object[] inputs = new Object[0];
            StateSaver saver = Savers.create(new TimePickerStateSave(17), new TimePickerStateRestore(9));
            // The non-short-circuit | runs all three changed calls on every composition, so the
            // composer's slots stay aligned. A change in hour, minute or the 24-hour flag rebuilds
            // the initial state.
            boolean changed = composer.changedInt(hour) | composer.changedInt(minute)
                    | composer.changedBoolean(is24HourFormat);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == EmptySentinel.empty) {
                TimeState initialState = new TimeState();
                remembered = initialState;
                initialState.hour = hour;
                initialState.minute = minute;
                initialState.is24Hour = is24HourFormat;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            // The remembered initial-state object acts as the init block, and the saver pair lets
            // the picker state survive save and restore.
            TimePickerState result = (TimePickerState) Remember.rememberSaveable(inputs, saver, (Action) remembered, composer, 0);
            TimeDialogConfirmButton confirmButton = new TimeDialogConfirmButton(19);
            confirmButton.onConfirm = onConfirm;
            confirmButton.state = result;
            VarHandle.storeStoreFence();
            // Each content lambda gets its own fixed key, so the lambdas keep distinct identities
            // across recompositions.
            ComposableLambda confirmContent = Composables.composableLambda(699962582, confirmButton, composer);
            TimeDialogDismissButton dismissButton = new TimeDialogDismissButton(2);
            dismissButton.onDismiss = onDismiss;
            VarHandle.storeStoreFence();
            ComposableLambda dismissContent = Composables.composableLambda(719503704, dismissButton, composer);
            TimeDialogContent titleText = new TimeDialogContent(28);
            titleText.value = title;
            VarHandle.storeStoreFence();
            ComposableLambda titleContent = Composables.composableLambda(739044826, titleText, composer);
            TimeDialogContent pickerContent = new TimeDialogContent(29);
            pickerContent.value = result;
            VarHandle.storeStoreFence();
            // dirty >> 12 & 0xe moves onDismiss's bits 13–14 down to bits 1–2, the slot of the
            // dialog's first argument, which is onDismiss itself.
            Composables.alertDialog(onDismiss, confirmContent, null, dismissContent, titleContent,
                    Composables.composableLambda(748815387, pickerContent, composer), null, 0L, 0L, 0L, 0L, null,
                    composer, dirty >> 12 & 0xe | 0x1b0c30);
        } else {
            // With every input unchanged, the composer reuses what the group emitted last time.
            composer.skipToGroupEnd();
        }
        // A scope is returned only when one is needed. The stored block keeps the original
        // arguments and changedFlags for the rerun.
        Recomposer scope = composer.endRestartGroup();
        if (scope != null) {
            TimeDisplayRestart content3 = new TimeDisplayRestart(1);
            content3.visible = visible;
            content3.title = title;
            content3.minutesOfDay = minutesOfDay;
            content3.onConfirm = onConfirm;
            content3.onDismiss = onDismiss;
            content3.changedFlags = changedFlags;
            VarHandle.storeStoreFence();
            scope.block = content3;
        }
    }

    /**
     * Draws a card whose drawing reads an Animatable that starts at 0. An effect keyed on
     * highlightKey drives that Animatable. The slot layout matches TimeDisplay, with highlightKey
     * in the fifth slot (8192 unchanged, 16384 changed).
     */
    public static final void LabeledRow(Modifier modifier, String title, String subtitle, Action onClick,
            int highlightKey, Composer composer, int changedFlags) {
        title.getClass();
        subtitle.getClass();
        onClick.getClass();
        composer.startRestartGroup(528071983);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(subtitle) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changedInt(highlightKey) ? 16384 : 8192;
        }
        // Serves as the false branch of the key-changed test below.
        boolean unchanged = false;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object remembered = composer.rememberedValue();
            Object empty = EmptySentinel.empty;
            if (remembered == empty) {
                // Created only on first composition, so the animated value survives
                // recompositions.
                remembered = NodeUtils.animatable(0.0F);
                composer.updateRememberedValue(remembered);
            }
            Animatable animatedValue = (Animatable) remembered;
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeKeys.colorScheme);
            Integer keyValue = highlightKey;
            // dirty & 0xe000 equal to 16384 means the highlightKey slot reads "changed", which
            // forces a new effect object.
            boolean keyChanged = (dirty & 0xe000) == 16384 ? true : unchanged;
            // The non-short-circuit | keeps the changedInstance call running even when the key
            // already changed.
            boolean effectChanged = composer.changedInstance(animatedValue) | keyChanged;
            Object rememberedEffect = composer.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new LaunchedEffect(highlightKey, animatedValue, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            // Passing highlightKey as the effect key makes the effect restart when the key
            // changes.
            Composables.launchedEffect((BinaryFunction) rememberedEffect, composer, keyValue);
            boolean animatedChanged = composer.changedInstance(animatedValue);
            Object rememberedDraw = composer.rememberedValue();
            // The draw block captures the Animatable, so it is rebuilt only if that instance
            // changes.
            if (animatedChanged || rememberedDraw == empty) {
                DisposableHandle drawBlock = new DisposableHandle(12);
                rememberedDraw = drawBlock;
                drawBlock.animatable = animatedValue;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedDraw);
            }
            // The remembered draw lambda is attached on top of the caller's modifier.
            Modifier cardModifier = Composables.modifierWith(modifier, (StateLambda) rememberedDraw);
            CompositionLocal colorsKey = LocalScheme.colors;
            // Container and content colors come from the palette local; the trailing flags are
            // passed unchanged.
            CardColors cardColors = Background.colors(((Palette) composer.consume(colorsKey)).containerColor,
                    ((Palette) composer.consume(colorsKey)).contentColor, composer, 12);
            // Gives the card a 24-unit corner rounding.
            Dp cardShape = Dp2.rounded(24.0F);
            LabeledContent labeledContent = new LabeledContent(1);
            labeledContent.title = title;
            labeledContent.subtitle = subtitle;
            labeledContent.colorScheme = colorScheme;
            labeledContent.onClick = onClick;
            VarHandle.storeStoreFence();
            // The card body lambda captures title, subtitle, colorScheme and onClick, so the card
            // reflects their latest values.
            Box.card(cardModifier, cardShape, cardColors, null,
                    Composables.composableLambda(829662333, labeledContent, composer), composer, 196608, 24);
        } else {
            composer.skipToGroupEnd();
        }
        Recomposer scope = composer.endRestartGroup();
        if (scope != null) {
            LabeledRowRestart content1 = new LabeledRowRestart(2);
            content1.modifier = modifier;
            content1.title = title;
            content1.subtitle = subtitle;
            content1.onClick = onClick;
            content1.highlightKey = highlightKey;
            content1.changedFlags = changedFlags;
            VarHandle.storeStoreFence();
            scope.block = content1;
        }
    }

    /**
     * Shows a slider over indices 0..count-1 inside a full-width column. When expanded, it adds a
     * row with the current label and an optional lux reading. The slider position lives in a
     * remembered TextState seeded from position, and releasing the slider goes through a callback
     * that holds onValueChange.
     */
    public static final void LuxIndicator(int position, int count, ArrayList labels, List luxValues,
            StateLambda onValueChange, boolean expanded, Composer composer, int changedFlags) {
        composer.startRestartGroup(-1044244866);
        // Every parameter is queried from the composer here, even when the caller supplied bits.
        // The slots are 2/4, 16/32, 128/256, 1024/2048, 8192/16384 and 65536/131072.
        int dirty = changedFlags | (composer.changedInt(position) ? 4 : 2) | (composer.changedInt(count) ? 32 : 16)
                | (composer.changed(labels) ? 256 : 128) | (composer.changed(luxValues) ? 2048 : 1024)
                | (composer.changedInstance(onValueChange) ? 16384 : 8192)
                | (composer.changedBoolean(expanded) ? 131072 : 65536);
        // All six parameters unchanged give 9362 + 65536 = 74898 under the mask, which permits
        // skipping.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeKeys.colorScheme);
            Object remembered = composer.rememberedValue();
            Object empty = EmptySentinel.empty;
            if (remembered == empty) {
                // Created only on first composition; a later position change does not rebuild it
                // here.
                TextState newState = new TextState(position);
                composer.updateRememberedValue(newState);
                remembered = newState;
            }
            TextState valueState = (TextState) remembered;
            Object rememberedFocus = composer.rememberedValue();
            if (rememberedFocus == empty) {
                rememberedFocus = new FocusState(position);
                composer.updateRememberedValue(rememberedFocus);
            }
            FocusState focusState = (FocusState) rememberedFocus;
            Integer positionKey = position;
            // This is 1 when the position slot reads changed (bits 1–3 equal 4). That rebuilds the
            // effect, which is keyed on position below.
            int positionChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedEffect = composer.rememberedValue();
            if (positionChanged != 0 || rememberedEffect == empty) {
                rememberedEffect = new Effect(position, valueState, null);
                composer.updateRememberedValue(rememberedEffect);
            }
            Composables.launchedEffect((BinaryFunction) rememberedEffect, composer, positionKey);
            Modifier baseModifier = Modifiers.companion;
            Modifier columnModifier = Padding.fillMaxWidth(baseModifier, 1.0F);
            MeasurePolicy columnPolicy = Dimens.columnMeasurePolicy(Composables.verticalArrangement,
                    LayoutKeys.columnAlignment, composer, 0);
            // Together with the local map and the materialized modifier, this is what the layout
            // node receives through the setters that follow.
            int keyHash = Long.hashCode(composer.compositeKey);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = Remember.materializeModifier(composer, columnModifier);
            UiNode.factory.getClass();
            // A new node is created while inserting and an existing one reused otherwise. The node
            // is closed by the endGroup(true) after the expanded branch.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Function2 measurePolicySetter = LayoutKeys.measurePolicySetter;
            // The setters run in a fixed order: measure policy, locals, composite key, modifier.
            Updater.set(measurePolicySetter, composer, columnPolicy);
            Function2 localMapSetter = LayoutKeys.localMapSetter;
            Updater.set(localMapSetter, composer, localMap);
            Integer keyHashValue = keyHash;
            Function2 compositeKeySetter = LayoutKeys.compositeKeySetter;
            Updater.set(compositeKeySetter, composer, keyHashValue);
            Updater.updateKeyHash(composer);
            Function2 modifierSetter = LayoutKeys.modifierSetter;
            Updater.set(modifierSetter, composer, materialized);
            float sliderValue = valueState.getFloatValue();
            int lastIndex = count - 1;
            // For example, count 5 gives the range 0..4 with 3 intermediate steps. count 1 gives
            // 0..0 with 0 steps, because innerSteps is clamped to at least 0.
            ClosedFloatingPointRange valueRange = MathUtils.rangeTo(0.0F, lastIndex);
            int innerSteps = count - 2;
            int stepCount = innerSteps < 0 ? 0 : innerSteps;
            Typography typography = Typography.INSTANCE;
            TypographyStyle sliderStyle = Typography.defaultStyle(composer);
            // The slide callback is rebuilt when the count slot reads changed (0x70 bits equal 32)
            // or the color scheme instance changes. The | runs both checks.
            boolean schemeChanged = (dirty & 0x70) == 32 | composer.changedInstance(colorScheme);
            Object rememberedSlide = composer.rememberedValue();
            if (schemeChanged || rememberedSlide == empty) {
                SlideCallback slideCallback = new SlideCallback(4);
                rememberedSlide = slideCallback;
                slideCallback.count = count;
                slideCallback.colorScheme = colorScheme;
                slideCallback.valueState = valueState;
                slideCallback.focusState = focusState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedSlide);
            }
            StateLambda onSlide = (StateLambda) rememberedSlide;
            // Bits 13–15 equal to 16384 mean onValueChange changed, so the finish callback is
            // rebuilt to capture the new one.
            int callbackChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
            Object rememberedFinish = composer.rememberedValue();
            if (callbackChanged != 0 || rememberedFinish == empty) {
                FinishCallback finishCallback = new FinishCallback(29);
                rememberedFinish = finishCallback;
                finishCallback.onChange = onValueChange;
                finishCallback.valueState = valueState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedFinish);
            }
            // dirty >> 6 & 0x1c00 moves expanded's bits 16–18 into bits 10–12, the slot of the
            // slider's fourth argument, which is expanded.
            Surface.slider(sliderValue, onSlide, null, expanded, valueRange, stepCount, (Action) rememberedFinish,
                    sliderStyle, null, composer, dirty >> 6 & 0x1c00);
            // Each branch uses its own replace group with a distinct key, so toggling expanded
            // swaps content instead of mismatching slots.
            if (expanded) {
                composer.startReplaceGroup(2128454425);
                // Rounds the slider value and clamps it to the last index; for example, 2.6
                // becomes 3.
                int index = MathUtils.coerceIn(NodeUtils.roundToInt(valueState.getFloatValue()), 0, lastIndex);
                Modifier rowModifier = Padding.fillMaxWidth(baseModifier, 1.0F);
                Painter2 rowPolicy = Image.rowMeasurePolicy(Composables.horizontalArrangement,
                        LayoutKeys.rowAlignment, composer, 6);
                int rowKeyHash = Long.hashCode(composer.compositeKey);
                CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                Modifier rowMaterialized = Remember.materializeModifier(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode();
                } else {
                    composer.useNode();
                }
                Updater.set(measurePolicySetter, composer, rowPolicy);
                Updater.set(localMapSetter, composer, rowLocalMap);
                // Performs the same composite-key step as the column's setter and updateKeyHash
                // pair, in one helper call.
                ComposeError.setCompositeKeyHash(rowKeyHash, composer, compositeKeySetter, composer);
                Updater.set(modifierSetter, composer, rowMaterialized);
                String label = (String) CollectionUtils.getOrNull(index, labels);
                // With no label at that index, the index number itself is shown; for example,
                // index 3 with two labels shows "3".
                String labelText = label == null ? String.valueOf(index) : label;
                CompositionLocal typographyKey = ColorSchemeKeys.typography;
                TextStyle labelStyle = ((TextStyles) composer.consume(typographyKey)).label;
                CompositionLocal colorsKey = LocalScheme.colors;
                long textColor = ((Palette) composer.consume(colorsKey)).onSurface;
                Text.show(labelText, new TextStyle2(1.0F, true), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        labelStyle, composer, 0, 0, 131064);
                Number lux;
                String luxText;
                // A lux text appears only when luxValues is non-null and has an element at index.
                // That element is rounded and given locale grouping, so 1234.6 becomes "1,235 lx"
                // in an English locale.
                if (luxValues != null && (lux = (Float) CollectionUtils.getOrNull(index, luxValues)) != null) {
                    float luxValue = lux.floatValue();
                    String formatted = NumberFormat.getIntegerInstance(Locale.getDefault())
                            .format(Integer.valueOf(NodeUtils.roundToInt(luxValue)));
                    formatted.getClass();
                    luxText = formatted.concat(" lx");
                } else {
                    // Otherwise the second text is still emitted, but empty, so the row keeps the
                    // same structure.
                    luxText = "";
                }
                TextStyle luxStyle = ((TextStyles) composer.consume(typographyKey)).label;
                Text.show(luxText, null, ((Palette) composer.consume(colorsKey)).onSurface, 0L, null, 0L,
                        TextAlignment.of(6), 0L, 0, false, 0, 0, luxStyle, composer, 0, 0, 130042);
                // endGroup(true) closes the row node and endGroup(false) closes the replace group,
                // in that order.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2129070426);
                composer.endGroup(false);
            }
            // Closes the column node opened by startReusableNode above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        Recomposer scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the six arguments for the scope to rerun with.
            Content content = new Content(1);
            content.position = position;
            content.count = count;
            content.labels = labels;
            content.luxValues = luxValues;
            content.onValueChange = onValueChange;
            content.expanded = expanded;
            VarHandle.storeStoreFence();
            scope.block = content;
        }
    }

    /**
     * Wraps the slider content in a titled section controlled by expanded and enabled. The content
     * lambda carries the slider arguments.
     */
    public static final void TitledSection(String title, int position, int count, ArrayList labels, List luxValues,
            StateLambda onValueChange, boolean expanded, boolean enabled, Composer composer, int changedFlags) {
        title.getClass();
        onValueChange.getClass();
        composer.startRestartGroup(132000167);
        int titleFlags = changedFlags | (composer.changed(title) ? 4 : 2);
        // The position slot is queried only when the caller left it empty. title, count, labels,
        // luxValues, onValueChange and expanded are queried every time, while enabled gets no bits
        // of its own.
        int dirty = ((changedFlags & 0x30) == 0 ? titleFlags | (composer.changedInt(position) ? 32 : 16) : titleFlags)
                | (composer.changedInt(count) ? 256 : 128) | (composer.changed(labels) ? 2048 : 1024)
                | (composer.changed(luxValues) ? 16384 : 8192)
                | (composer.changedInstance(onValueChange) ? 131072 : 65536)
                | (composer.changedBoolean(expanded) ? 1048576 : 524288);
        // The mask covers bit 0 plus the "unchanged" bit of each parameter slot. Skipping requires
        // the masked value to equal that constant.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            Content content = new Content(0);
            content.position = position;
            content.count = count;
            content.labels = labels;
            content.luxValues = luxValues;
            content.onValueChange = onValueChange;
            content.expanded = expanded;
            VarHandle.storeStoreFence();
            // dirty & 0xe passes title's slot through as the first argument, and dirty >> 15 &
            // 0x70 moves expanded's bits 19–21 to bits 4–6, the second argument's slot. The other
            // constants are passed as they stand.
            MathUtils.section(title, expanded, enabled, false, null, null, null, null,
                    Composables.composableLambda(26416758, content, composer), composer,
                    dirty >> 15 & 0x70 | (dirty & 0xe | 0x6000000) | 0xd80, 240);
        } else {
            composer.skipToGroupEnd();
        }
        Recomposer scope = composer.endRestartGroup();
        if (scope != null) {
            // Unlike the body's content object, this block also keeps enabled and the caller's
            // changedFlags.
            ScreenContent screenContent = new ScreenContent();
            screenContent.title = title;
            screenContent.position = position;
            screenContent.count = count;
            screenContent.labels = labels;
            screenContent.luxValues = luxValues;
            screenContent.onValueChange = onValueChange;
            screenContent.expanded = expanded;
            screenContent.enabled = enabled;
            screenContent.changedFlags = changedFlags;
            VarHandle.storeStoreFence();
            scope.block = screenContent;
        }
    }

    /**
     * Packs start into the high 32 bits and end into the low 32 bits; for example, (3, 7) gives
     * 0x0000000300000007. Negative values are handed to Preconditions.throwIllegalArgument with
     * both values in the message.
     */
    public static final long packIntPair(int start, int end) {
        if (start < 0 || end < 0) {
            Preconditions.throwIllegalArgument("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        long packed = end & 0xffffffffL | (long) start << 32;
        int marker = TextRanges.marker;
        return packed;
    }

    /**
     * Scales the size down to at most 8,000,000 pixels, keeping the aspect ratio. For example,
     * 4000×3000 (12,000,000 pixels) gets the scale sqrt(0.667) ≈ 0.8165 and becomes 3265×2449 =
     * 7,995,985, because truncation rounds down. Math.max keeps each side at least 1.
     */
    public static final Size limitSizeToMegapixels(Size size) {
        int width = size.width;
        int height = size.height;
        // The product is taken in long so large dimensions do not overflow int.
        long pixels = (long) width * height;
        if (pixels <= 8000000L) {
            return size;
        }
        double scale = Math.sqrt(8E06 / pixels);
        return new Size(Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)));
    }

    /**
     * Returns a power-of-two decode divisor. The first loop doubles it while both halved sides
     * still meet the required size; the second keeps doubling while the reduced pixel count
     * exceeds maxPixels. For 4000×3000, required 1000×1000 and max 1,000,000: the first loop stops
     * at 2, because 4 would give width 1000 but height 750. Then 2000×1500 is too many pixels, so
     * the result is 4 (1000×750).
     */
    public static final int calculateInSampleSize(int width, int height, int requiredWidth, int requiredHeight,
            long maxPixels) {
        int sampleSize = 1;
        while (true) {
            int nextSize = sampleSize * 2;
            if (width / nextSize < requiredWidth || height / nextSize < requiredHeight) {
                break;
            }
            sampleSize = nextSize;
        }
        while ((long) (width / sampleSize) * (height / sampleSize) > maxPixels) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Reports whether the path is a non-empty regular file whose header decodes to positive
     * dimensions. inJustDecodeBounds reads only the bounds, so no pixel memory is allocated. A
     * missing, empty or undecodable file gives false.
     */
    public static final boolean isValidImageFile(File file) {
        if (file.isFile() && file.length() > 0L) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (options.outWidth > 0 && options.outHeight > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Seeds the state with the source's current value and uses the default provider.
     */
    public static final MutableState rememberMutableState(MutableStateSource source, Composer composer) {
        return rememberStateWith(source, source.getValue(), DefaultProvider.empty, composer, 0, 0);
    }

    /** collectAsState of a view model's StateFlow. */
    public static final State collectState(StateFlow flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /**
     * Uses three remembered slots in a fixed order: the collect block, the state and the
     * forwarder. Bit 2 of defaults swaps in the default provider. The block is rebuilt when
     * provider or source changes, and the forwarder is rebuilt when the block changes;
     * collectEffect then runs with source and provider.
     */
    public static final MutableState rememberStateWith(MutableStateSource source, Object initialValue,
            Provider provider, Composer composer, int changedFlags, int defaults) {
        if ((defaults & 2) != 0) {
            provider = DefaultProvider.empty;
        }
        // The non-short-circuit | keeps both changedInstance calls running.
        boolean changed = composer.changedInstance(provider) | composer.changedInstance(source);
        Object rememberedBlock = composer.rememberedValue();
        Object empty = EmptySentinel.empty;
        if (changed || rememberedBlock == empty) {
            rememberedBlock = new CollectBlock(provider, source, null, 19);
            composer.updateRememberedValue(rememberedBlock);
        }
        BinaryFunction block = (BinaryFunction) rememberedBlock;
        Object rememberedState = composer.rememberedValue();
        // initialValue is used only on first composition. Later calls return the same state, which
        // is fed by the forwarder.
        if (rememberedState == empty) {
            rememberedState = createMutableState(initialValue);
            composer.updateRememberedValue(rememberedState);
        }
        MutableState mutableState = (MutableState) rememberedState;
        boolean blockChanged = composer.changedInstance(block);
        Object rememberedForwarder = composer.rememberedValue();
        if (blockChanged || rememberedForwarder == empty) {
            rememberedForwarder = new FlowForwarder(block, mutableState, null, 1);
            composer.updateRememberedValue(rememberedForwarder);
        }
        Composables.collectEffect(source, provider, (Function2) rememberedForwarder, composer);
        return mutableState;
    }

    /**
     * Creates an empty list the first time, stores it in the slot, and returns that same instance
     * to later callers of the slot.
     */
    public static final NodeList getPooledList() {
        LocalSlot slot = Locals.listSlot;
        NodeList list = (NodeList) slot.get();
        if (list == null) {
            list = new NodeList(new Observer[0]);
            slot.set(list);
        }
        return list;
    }

    /**
     * Each call builds a new Anchor around the action.
     */
    public static final Anchor createDispatcher(Action action) {
        LocalSlot slot = Locals.dispatcherSlot;
        return new Anchor(action, null);
    }

    /**
     * Picks a text direction for a caret offset. With non-empty text, if the character before or
     * after the offset sits on the same line, the bidi run's direction is used. Otherwise, or for
     * empty text, the paragraph direction is used. For example, offset 2 in a one-line "ab" shares
     * its line with offset 1, so the run direction is returned.
     */
    public static final Selection resolveOffset(TextLayout layout, int offset) {
        TextData input = layout.layoutInput;
        TextParagraphs paragraphs = layout.multiParagraph;
        if (input.text.value.length() != 0) {
            int line = paragraphs.lineForOffset(offset);
            if (offset != 0 && line == paragraphs.lineForOffset(offset - 1)
                    || offset != input.text.value.length() && line == paragraphs.lineForOffset(offset + 1)) {
                return layout.bidiRunDirection(offset);
            }
        }
        return layout.paragraphDirection(offset);
    }

    /**
     * Calls the node's text-layout action with an empty list and returns the first element it
     * added. This returns null when the property is absent, its action is null, or the action
     * returns false.
     */
    public static final TextLayout findTextLayout(SemanticsConfigHolder holder) {
        ArrayList list = new ArrayList<>();
        SemanticsKey key = SemanticsProperties.getTextLayoutResult;
        Object value = holder.config.getOrNull(key);
        Wrapper wrapper = (Wrapper) (value == null ? null : value);
        if (wrapper != null) {
            StateLambda action = (StateLambda) wrapper.action;
            if (action != null && (Boolean) action.invoke(list)) {
                return (TextLayout) list.get(0);
            }
        }
        return null;
    }

    /**
     * Finds the first map entry whose key has the given semanticsId by scanning in iteration
     * order. It reports through ErrorHandler only when such an entry exists and its value is
     * non-null; nothing is removed.
     */
    public static final void clearHolderForNode(Owner owner, int semanticsId) {
        Iterator iterator = ((Iterable) owner.getLayoutNodeToHolder().entrySet()).iterator();
        Object match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (((Label) ((Map.Entry) match).getKey()).semanticsId != semanticsId);
        Map.Entry entry = (Map.Entry) match;
        if (entry != null && entry.getValue() != null) {
            ErrorHandler.report();
        }
    }

    /** Picks attr when the theme defines it, else fallback: the result is an attribute id. */
    public static int resolveThemeAttr(Context context, int attr, int fallback) {
        TypedValue typedValue = new TypedValue();
        // Reference resolution is requested. The boolean result is ignored, so only resourceId
        // decides the outcome, and it stays 0 when no resource id is resolved.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        if (typedValue.resourceId != 0) {
            return attr;
        }
        return fallback;
    }

    public static final boolean isKeyCode(int keyCode, KeyEvent keyEvent) {
        // The key code comes from the high 32 bits of the packed value that keyOf returns.
        return (int) (MathUtils.keyOf(keyEvent) >> 32) == keyCode;
    }

    /**
     * The accepted range is 1..2,097,150, or 1..Integer.MAX_VALUE when bit 8 of flags is set.
     * Because the upper bound never exceeds the int range, the cast cannot truncate.
     */
    public static int getIntProperty(int defaultValue, int flags, String name) {
        int maxValue;
        if ((flags & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        } else {
            maxValue = 2097150;
        }
        return (int) getLongProperty(name, defaultValue, 1L, maxValue);
    }

    public static boolean hasAndroidAttribute(XmlPullParser xmlPullParser, String name) {
        // True when the attribute exists in the Android XML namespace, whatever its value, even an
        // empty one.
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    /**
     * Rejects a null owner through getClass, then publishes a new holder bound to it.
     */
    public static final StateHolder createStateHolder(StateOwner stateOwner) {
        stateOwner.getClass();
        StateHolder stateHolder = new StateHolder(4);
        stateHolder.owner = stateOwner;
        VarHandle.storeStoreFence();
        return stateHolder;
    }

    /**
     * Clamps both ends of a packed range into 0..length and returns the original long when neither
     * end moved. For example, with length 5, (2, 9) becomes (2, 5) and (-1, 3) becomes (0, 3). A
     * start above the end is kept in that order.
     */
    public static final long clampRange(int length, long range) {
        int marker = TextRanges.marker;
        int start = (int) (range >> 32);
        int end = 0;
        int clampedStart;
        if (start < 0) {
            clampedStart = 0;
        } else {
            clampedStart = start;
        }
        if (clampedStart > length) {
            clampedStart = length;
        }
        int rawEnd = (int) (0xffffffffL & range);
        if (rawEnd >= 0) {
            end = rawEnd;
        }
        if (end <= length) {
            // Here length is reused as the clamped end: it keeps its value when end exceeds it.
            length = end;
        }
        if (clampedStart == start && length == rawEnd) {
            return range;
        }
        return packIntPair(clampedStart, length);
    }

    /**
     * Wraps the value in a new state using the structural policy object.
     */
    public static StateImpl createMutableState(Object value) {
        Saver policy = Saver.structural;
        return new StateImpl(value, policy);
    }

    /** mutableStateOf(value), the same as createMutableState. */
    public static StateImpl mutableStateOf(Object value) {
        return createMutableState(value);
    }

    /**
     * Keeps one state per call site and writes the current value on every composition, so readers
     * see the latest argument.
     */
    public static final MutableState rememberValue(Object value, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptySentinel.empty) {
            remembered = createMutableState(value);
            composer.updateRememberedValue(remembered);
        }
        MutableState mutableState = (MutableState) remembered;
        mutableState.setValue(value);
        return mutableState;
    }

    /**
     * Copies the format arguments before handing them to Resources.getString.
     */
    public static final String getFormattedString(int resId, Object[] formatArgs, Composer composer) {
        return ((Resources) composer.consume(AndroidLocals.resources)).getString(resId,
                Arrays.copyOf(formatArgs, formatArgs.length));
    }

    /**
     * Rejects a null owner or extras, then builds a provider over the owner's store, factory and
     * extras, and returns the model for the class.
     */
    public static final ViewModel viewModel(KClass modelClass, ViewModelStoreOwner owner,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        owner.getClass();
        extras.getClass();
        return new Compositor(owner.getViewModelStore(), factory, extras).get(modelClass);
    }

    /**
     * Returns the input unchanged when either side is 1 or less. Otherwise it returns a new
     * ARGB_8888 bitmap, leaving the source untouched. Three repeated box blurs approximate a
     * Gaussian blur.
     */
    public static final Bitmap blurBitmap(Bitmap bitmap) {
        if (bitmap.getWidth() <= 1 || bitmap.getHeight() <= 1) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int pixelCount = bitmap.getHeight() * width;
        // The row pass writes into buffer and the column pass writes back into pixels, so each
        // pass reads the previous pass's output.
        int[] pixels = new int[pixelCount];
        int[] buffer = new int[pixelCount];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Three passes of a 65-pixel box blur, first along rows, then along columns.
        for (int pass = 0; pass < 3; pass++) {
            int rowWidth = bitmap.getWidth();
            int rowCount = bitmap.getHeight();
            for (int y = 0; y < rowCount; y++) {
                int rowStart = y * rowWidth;
                int alpha = 0;
                int red = 0;
                int green = 0;
                int blue = 0;
                // Seeds the running sums with offsets -32..32, which is 65 samples. Clamping
                // repeats edge pixels, so at x = 0 the first pixel counts 33 times.
                int offset = -32;
                int lastX;
                while (true) {
                    lastX = rowWidth - 1;
                    int pixel = pixels[MathUtils.coerceIn(offset, 0, lastX) + rowStart];
                    // The unsigned shift keeps alpha in 0..255 instead of sign-extending it.
                    alpha += pixel >>> 24;
                    red += pixel >>> 16 & 0xff;
                    green += pixel >>> 8 & 0xff;
                    blue += pixel & 0xff;
                    if (offset == 32) {
                        break;
                    }
                    offset++;
                }
                for (int x = 0; x < rowWidth; x++) {
                    // Each channel sum is at most 65 × 255 = 16,575, so the sums fit comfortably.
                    // Division truncates the average.
                    buffer[rowStart + x] = alpha / 65 << 24 | red / 65 << 16 | green / 65 << 8 | blue / 65;
                    // Slides the window one step: pixel x-32 leaves and x+33 enters, so the window
                    // for x+1 covers x-31..x+33.
                    int leaving = pixels[MathUtils.coerceIn(x - 32, 0, lastX) + rowStart];
                    int entering = pixels[MathUtils.coerceIn(x + 33, 0, lastX) + rowStart];
                    alpha += (entering >>> 24) - (leaving >>> 24);
                    red += (entering >>> 16 & 0xff) - (leaving >>> 16 & 0xff);
                    green += (entering >>> 8 & 0xff) - (leaving >>> 8 & 0xff);
                    blue += (entering & 0xff) - (leaving & 0xff);
                }
            }
            int columnCount = bitmap.getWidth();
            int columnHeight = bitmap.getHeight();
            for (int x = 0; x < columnCount; x++) {
                int alpha = 0;
                int red = 0;
                int green = 0;
                int blue = 0;
                int offset = -32;
                int lastY;
                while (true) {
                    lastY = columnHeight - 1;
                    // The column pass indexes the buffer by row times width, using the same
                    // clamped 65-sample window vertically.
                    int pixel = buffer[MathUtils.coerceIn(offset, 0, lastY) * columnCount + x];
                    alpha += pixel >>> 24;
                    red += pixel >>> 16 & 0xff;
                    green += pixel >>> 8 & 0xff;
                    blue += pixel & 0xff;
                    if (offset == 32) {
                        break;
                    }
                    offset++;
                }
                for (int y = 0; y < columnHeight; y++) {
                    pixels[y * columnCount + x] = alpha / 65 << 24 | red / 65 << 16 | green / 65 << 8 | blue / 65;
                    int leaving = buffer[MathUtils.coerceIn(y - 32, 0, lastY) * columnCount + x];
                    int entering = buffer[MathUtils.coerceIn(y + 33, 0, lastY) * columnCount + x];
                    alpha = (entering >>> 24) - (leaving >>> 24) + alpha;
                    red += (entering >>> 16 & 0xff) - (leaving >>> 16 & 0xff);
                    green += (entering >>> 8 & 0xff) - (leaving >>> 8 & 0xff);
                    blue += (entering & 0xff) - (leaving & 0xff);
                }
            }
        }
        Bitmap blurred = Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        blurred.getClass();
        return blurred;
    }

    /**
     * Returns defaultValue when the property is unset or reading it throws SecurityException.
     * Otherwise it parses a base-10 long and throws IllegalStateException for text that cannot be
     * parsed, including an empty string, or for a value outside minValue..maxValue.
     */
    public static final long getLongProperty(String name, long defaultValue, long minValue, long maxValue) {
        int cpuCount = SystemProps.cpuCount;
        Long parsed = null;
        String value = null;
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {}
        if (value == null) {
            return defaultValue;
        }
        CharUtils.checkRadix(10);
        int length = value.length();
        // Parses a base-10 long, accumulating negatively so that Long.MIN_VALUE fits.
        parse: {
            if (length != 0) {
                int index = 0;
                char first = value.charAt(0);
                // A positive result is bounded by -Long.MAX_VALUE, while a leading '-' lowers the
                // bound to Long.MIN_VALUE.
                long limit = -9223372036854775807L;
                int negative;
                // A first character below '0' must be '+' or '-'; any other, or a lone sign, fails
                // the parse.
                if (first < '0') {
                    negative = 1;
                    if (length == 1) {
                        break parse;
                    }
                    if (first != '+') {
                        if (first != '-') {
                            break parse;
                        }
                        limit = Long.MIN_VALUE;
                        index = 1;
                    } else {
                        negative = 0;
                        index = 1;
                    }
                } else {
                    negative = 0;
                }
                long result = 0L;
                // This is a coarse first bound. When the result drops below it, the bound is
                // replaced once by limit / 10 and checked again; a second drop ends the parse as
                // overflow.
                long multiplyLimit = -256204778801521550L;
                while (true) {
                    if (index >= length) {
                        if (negative != 0) {
                            parsed = result;
                            break;
                        }
                        // Digits accumulate as negative numbers, so a non-negative input is
                        // negated at the end; for example, "42" runs 0 → -4 → -42 and returns 42.
                        parsed = -result;
                        break;
                    }
                    int digit = Character.digit((int) value.charAt(index), 10);
                    // Any non-digit character after the sign ends the parse as a failure.
                    if (digit < 0) {
                        break;
                    }
                    if (result < multiplyLimit) {
                        if (multiplyLimit != -256204778801521550L) {
                            break;
                        }
                        multiplyLimit = limit / 10L;
                        if (result < multiplyLimit) {
                            break;
                        }
                    }
                    long shifted = result * 10L;
                    long digitValue = digit;
                    // The check runs before subtracting, so result * 10 - digit can never go past
                    // limit.
                    if (shifted < limit + digitValue) {
                        break;
                    }
                    result = shifted - digitValue;
                    index++;
                }
            }
        }
        if (parsed == null) {
            throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + value + "'")
                    .toString());
        }
        long longValue = parsed;
        // minValue and maxValue are both inclusive.
        if (minValue > longValue || longValue > maxValue) {
            throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue + ".."
                    + maxValue + ", but is '" + longValue + "'").toString());
        }
        return longValue;
    }

    /**
     * Returns the 5-bit field starting at shift; the mask hides the effect of the arithmetic
     * shift. For example, 864 (0b1101100000) with shift 5 gives 27.
     */
    public static final int extractBits(int value, int shift) {
        return value >> shift & 0x1f;
    }

    /**
     * Maps role codes to Android widget class names. Codes 2 and 4, and any code not listed, give
     * null.
     */
    public static final String getWidgetClassName(int role) {
        String className;
        if (role == 0) {
            className = "android.widget.Button";
        } else if (role == 1) {
            className = "android.widget.CheckBox";
        } else if (role == 3) {
            className = "android.widget.RadioButton";
        } else if (role == 5) {
            className = "android.widget.ImageView";
        } else if (role == 6) {
            className = "android.widget.Spinner";
        } else if (role == 7) {
            className = "android.widget.NumberPicker";
        } else {
            className = null;
        }
        return className;
    }

    /** Compose's Matrix.isIdentity of the values. */
    public static boolean isEmpty(float[] values) {
        return MatrixForwards.isIdentity(values);
    }
}
