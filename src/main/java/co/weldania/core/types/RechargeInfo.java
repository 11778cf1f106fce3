package co.weldania.core.types;

/**
 * A user who recently paid: when and how many gems, and whether they are VIP.
 */
public class RechargeInfo {
    public String jid;
    /**
     * 0 until set.
     */
    public long rechargeTime;
    public int rechargedGems;
    public boolean vip;
}
