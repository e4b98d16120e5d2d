/*
 * Cache whose entries live in a LinkedHashMap, which keeps insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class KeyedCache extends CacheBase {

    public final LinkedHashMap map = new LinkedHashMap<>();
}
