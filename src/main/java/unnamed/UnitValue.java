package unnamed;

/** kotlin.Unit under the name the decompiled files use. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
