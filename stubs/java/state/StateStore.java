// Stand-in for the Sonic SDK's state store (the SDK is not served): named operation states in memory.
package state;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StateStore {
    private final Map<String, OperationState> states = new ConcurrentHashMap<>();

    public StateStore(String name) {
    }

    public void setState(String key, OperationState state) {
        states.put(key, state);
    }
}
