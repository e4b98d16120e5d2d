package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The activity-result registry's state as ComponentActivity's constructor creates it. */
public final class Registry {
    /**
     * Public, unsynchronized fields; each is null until assigned.
     */
    public ComponentActivity activity;
    public Map requestCodes;
    public Map keys;
    public Map callbacks;
    public List launchedKeys;
    public Map parsedResults;
    public Map pendingResults;
    public Bundle pendingBundle;
}
