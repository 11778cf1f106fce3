package co.weldania.core.types;

/**
 * Which anchor list is fetched.
 */
public enum AnchorType {
    /**
     * Names are lower-case; valueOf needs the exact case.
     */
    featured, newest
}
