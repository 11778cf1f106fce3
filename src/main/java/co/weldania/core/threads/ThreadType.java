package co.weldania.core.threads;

/**
 * Bit flags of thread kinds; a thread's type is one of them.
 */
public class ThreadType {
    /**
     * -1 has every bit set, so None & Private is 3, not 0. Check for None with == before any mask
     * test.
     */
    public static final int None = -1;
    public static final int PrivateGroup = 0x1;
    public static final int Private1to1 = 0x2;
    public static final int Public = 0x4;
    /**
     * 0x1 | 0x2 = 0x3. A private thread of either kind gives a non-zero result with (type &
     * Private).
     */
    public static final int Private = PrivateGroup | Private1to1;
    /**
     * The same value as Public, 0x4.
     */
    public static final int publicGroup = Public;
}
