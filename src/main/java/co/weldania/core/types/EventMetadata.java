package co.weldania.core.types;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra key/value data a server notice carries with an event.
 */
public class EventMetadata {
    public String type;
    /**
     * Starts as an empty map, so callers can add values without a null check.
     */
    public Map<String, String> values = new HashMap<>();
}
