package unnamed;

import kotlin.jvm.internal.Reflection;

/** kotlin.jvm.internal.Reflection under its obfuscated name: a() is getOrCreateKotlinClass. */
public final class ce1 {
    public static RenderScope a(Class<?> type) {
        return new RenderScope(Reflection.getOrCreateKotlinClass(type));
    }
}
