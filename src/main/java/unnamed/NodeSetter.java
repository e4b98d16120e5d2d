package unnamed;

import kotlin.jvm.functions.Function2;

// Function2 (a ComposeUiNode property setter).
public interface NodeSetter extends Function2<Object, Object, Object> {
}
