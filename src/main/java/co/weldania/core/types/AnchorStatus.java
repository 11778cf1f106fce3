package co.weldania.core.types;

/**
 * Availability an anchor reports to the anchor list service.
 */
public enum AnchorStatus {
    /**
     * Names are lower-case; valueOf needs the exact case.
     */
    online, idle, busy, offline
}
