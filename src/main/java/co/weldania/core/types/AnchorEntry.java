package co.weldania.core.types;

/**
 * One anchor of a list: its jid and status.
 */
public class AnchorEntry {
    public String jid;
    public AnchorStatus status;
    /** The anchor is waiting for a call (its profile shimmers). */
    public boolean waiting;

    /**
     * Leaves jid and status null and waiting false.
     */
    public AnchorEntry() {
    }

    public AnchorEntry(String jid, AnchorStatus status) {
        this.jid = jid;
        this.status = status;
    }
}
