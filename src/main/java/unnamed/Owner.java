package unnamed;

import java.util.Map;

/** The holder of the app's Android views, keyed by layout node. */
public abstract class Owner {
    public abstract Map getLayoutNodeToHolder();
}
