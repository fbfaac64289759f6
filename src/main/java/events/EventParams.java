/*
 * Collects string pairs through chained put calls; build returns a copy of them.
 */
package events;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the string parameters of one analytics event.
 */
public final class EventParams {
    private final HashMap<String, Object> values = new HashMap<>();

    public final EventParams put(String key, String value) {
        // A repeated key replaces its earlier value.
        this.values.put(key, value);
        return this;
    }

    public final Map<String, Object> build() {
        // A copy, so later puts leave built maps unchanged.
        return new HashMap<>(this.values);
    }
}
