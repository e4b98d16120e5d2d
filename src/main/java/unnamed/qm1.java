package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public abstract class qm1 extends rm1 {

    /**
     * The iterator is wrapped as a sequence and then made single-use, since an iterator can't be
     * walked twice.
     */
    public static om1 v(Iterator iterator) {
        bn source = new bn(3);
        source.b = iterator;
        // Publishes the field write before the object is handed on, so another thread never sees a
        // null iterator.
        VarHandle.storeStoreFence();
        return w(source);
    }

    // Wraps the sequence so that it can only be iterated once; already wrapped ones are returned as they are.
    public static om1 w(om1 flow) {
        if (flow instanceof lr) {
            return flow;
        }
        else {
            lr flow1 = new lr();
            flow1.a = new AtomicReference(flow);
            VarHandle.storeStoreFence();
            return flow1;
        }
    }

    // A null start value gives the empty sequence.
    public static om1 x(Object value, StateLambda transform) {
        if (value == null) {
            return x30.a;
        }
        // The start value is held in a holder that the generator reads first; transform then
        // yields each next value from the previous one.
        t41 initial = new t41(12);
        initial.e = value;
        VarHandle.storeStoreFence();
        p60 generated = new p60(1);
        generated.b = initial;
        generated.c = transform;
        VarHandle.storeStoreFence();
        return generated;
    }

    public static pw1 y(om1 source, StateLambda transform) {
        pw1 transformed = new pw1(1);
        transformed.b = source;
        transformed.c = transform;
        VarHandle.storeStoreFence();
        return transformed;
    }

    /**
     * Empty and one-element results avoid allocating an ArrayList; only two or more elements build
     * a new list.
     */
    public static List toList(om1 flow) {
        Iterator iterator = flow.iterator();
        if (!iterator.hasNext()) {
            // The shared empty list is returned here, so callers must not add to the result in
            // this case.
            return t30.d;
        }
        Object next = iterator.next();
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
