package unnamed;

import kotlin.reflect.KClass;

/** A kotlin.reflect.KClass as the decompiled files hold it (made by ce1.a). */
public final class RenderScope {
    public final KClass<?> kClass;

    public RenderScope(KClass<?> kClass) {
        this.kClass = kClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RenderScope && kClass.equals(((RenderScope) other).kClass);
    }

    @Override
    public int hashCode() {
        return kClass.hashCode();
    }

    @Override
    public String toString() {
        return kClass.toString();
    }
}
