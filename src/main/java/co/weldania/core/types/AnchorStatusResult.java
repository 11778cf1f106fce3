package co.weldania.core.types;

import java.util.List;

/**
 * Anchor lists sent back with a status change.
 */
public class AnchorStatusResult {
    /**
     * Neither list is initialized here, so either may be null.
     */
    public List<AnchorEntry> featuredAnchors;
    public List<AnchorEntry> newestAnchors;
}
