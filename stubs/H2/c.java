// Stand-in for Play services' client settings (obfuscated name): the account a client acts for
// and the sign-in session id, either may be null.
package H2;

import android.accounts.Account;

public final class c {
    public final Account account;
    public final Integer sessionId;

    public c(Account account, Integer sessionId) {
        this.account = account;
        this.sessionId = sessionId;
    }
}
