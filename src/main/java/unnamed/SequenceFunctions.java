/*
 * Builds lazy Kotlin sequences from iterators, seeds and transforms, and drains any sequence into
 * a list. Each builder fills the fields of a fresh sequence object, then issues a store-store
 * fence before handing it out, so those field writes are ordered ahead of the reference becoming
 * visible to other threads.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class SequenceFunctions {

    /**
     * Wrapped with constrainOnce because a single Iterator cannot be replayed for a second pass.
     */
    public static Sequence asSequence(Iterator iterator) {
        IteratorSequence source = new IteratorSequence(3);
        source.iterator = iterator;
        VarHandle.storeStoreFence();
        return constrainOnce(source);
    }

    // Wraps the sequence so that it can only be iterated once; already wrapped ones are returned as they are.
    public static Sequence constrainOnce(Sequence sequence) {
        if (sequence instanceof ConstrainedOnceSequence) {
            return sequence;
        }
        else {
            ConstrainedOnceSequence constrained = new ConstrainedOnceSequence();
            constrained.sequence = new AtomicReference(sequence);
            VarHandle.storeStoreFence();
            return constrained;
        }
    }

    // A null start value gives the empty sequence.
    public static Sequence generateSequence(Object value, StateLambda transform) {
        if (value == null) {
            return SequencesKt.emptySequence();
        }
        // The non-null start value is captured in a MergedProducer of kind 12, stored as the
        // sequence's seed, with transform stored as next.
        MergedProducer initial = new MergedProducer(12);
        initial.captured = value;
        VarHandle.storeStoreFence();
        GeneratorSequence generated = new GeneratorSequence(1);
        generated.seed = initial;
        generated.next = transform;
        VarHandle.storeStoreFence();
        return generated;
    }

    /**
     * Only stores source and transform in a new TransformingSequence; source is not iterated here.
     */
    public static TransformingSequence map(Sequence source, StateLambda transform) {
        TransformingSequence transformed = new TransformingSequence(1);
        transformed.sequence = source;
        transformed.transformer = transform;
        VarHandle.storeStoreFence();
        return transformed;
    }

    /**
     * Drains the sequence in one pass: no elements return CollectionsKt.emptyList(), exactly one
     * returns Box.H of that element, and two or more are copied into a new ArrayList in iteration
     * order, so a sequence of a then b yields [a, b].
     */
    public static List toList(Sequence sequence) {
        Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return CollectionsKt.emptyList();
        }
        Object next = iterator.next();
        // The second hasNext check picks between the single-element and ArrayList paths before any
        // list is allocated.
        if (!iterator.hasNext()) {
            return Box.H(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (iterator.hasNext()) {
            Object next_ = iterator.next();
            arrayList.add(next_);
        }
        return arrayList;
    }
}
