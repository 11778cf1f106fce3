package co.weldania.core.types;

/**
 * A ranking notice: the list it is about and the place reached.
 */
public class RankingResult {
    public String rankType;
    /**
     * 0 until set.
     */
    public int rank;
}
