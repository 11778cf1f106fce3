package co.weldania.core.types;

/**
 * How many users the current user follows and how many follow them.
 */
public class FollowCount {

    /**
     * Fixed at construction, so a count never changes after it is made.
     */
    public final int followings;
    public final int followers;

    public FollowCount(int followings, int followers) {
        this.followings = followings;
        this.followers = followers;
    }
}
