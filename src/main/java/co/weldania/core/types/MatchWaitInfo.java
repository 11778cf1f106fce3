package co.weldania.core.types;

/**
 * A user shown while a random match is searched for or connecting: a label (such as the
 * gender), a name and an avatar address.
 */
public class MatchWaitInfo {

    public String label;
    public String name;
    public String imageUrl;

    /**
     * Leaves all three fields null.
     */
    public MatchWaitInfo() {
    }

    public MatchWaitInfo(String label, String name, String imageUrl) {
        this.label = label;
        this.name = name;
        this.imageUrl = imageUrl;
    }
}
