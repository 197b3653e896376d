package unnamed;

/**
 * Answer of the panel's login call: whether the account may enter, its status text, and the
 * subscription read from user_info (null when there is none).
 */
public final class AuthResult {
    public final boolean approved;
    public final String accountStatus;
    public final AppRouter payload;

    public AuthResult(boolean approved, String accountStatus, AppRouter payload) {
        this.approved = approved;
        this.accountStatus = accountStatus;
        this.payload = payload;
    }
}
