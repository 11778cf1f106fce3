package co.weldania.core.types;

/**
 * A user the match service offers besides the matched one.
 */
public class ExtraUser {
    /**
     * Not set by this class; may be null.
     */
    public String jid;
}
