package co.weldania.core.types;

/**
 * A scripted partner the match service offers.
 */
public class RobotUser {
    public String jid;
    /**
     * Not set by this class; may be null.
     */
    public String video;
}
