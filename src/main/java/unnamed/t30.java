package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyList under its obfuscated name: d. */
public final class t30 {
    public static final List d = CollectionsKt.emptyList();
}
