package co.weldania.core.types;

/**
 * What a login is done with.
 */
public class AccountDetails {

    public enum Type {
        Username
    }

    /**
     * Username is the only kind, so every login is by username and password.
     */
    public Type type = Type.Username;
    public String username;
    public String password;
    public String domain;
}
