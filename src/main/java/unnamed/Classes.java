/*
 * kotlinClass turns a Java Class into its KClass through Kotlin's reflection bridge.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class Classes {
    public static final <T> KClass<T> kotlinClass(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
