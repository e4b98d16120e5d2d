package unnamed;

import kotlin.jvm.functions.Function3;

/** A text field's decoration box: (innerTextField, Composer, Int). */
public interface ComposableContent extends Function3<Object, Object, Object, Object> {
}
