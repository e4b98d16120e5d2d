package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

/** kotlin.collections.MapsKt under its obfuscated name: f0 is toMap of pairs, e0 is mapCapacity. */
public final class jt0 {
    public static Map f0(Iterable<x51> pairs) {
        Map map = new LinkedHashMap();
        for (x51 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }

    public static int e0(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
