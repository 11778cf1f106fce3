package co.weldania.core.types;

/**
 * A gift sent in a chat: which gift, how many, from whom.
 */
public class GiftMessage {
    public String giftId;
    /**
     * 0 until set.
     */
    public int count;
    public String fromJid;
}
