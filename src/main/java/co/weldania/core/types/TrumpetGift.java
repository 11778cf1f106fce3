package co.weldania.core.types;

/**
 * A gift announced to everyone on the trumpet bar: who sent it to whom, its title, subtitle and
 * image.
 */
public class TrumpetGift {
    /**
     * Not set by this class; any field may be null.
     */
    public String fromJid;
    public String toJid;
    public String title;
    public String subtitle;
    public String giftId;
    public String imageUrl;
}
