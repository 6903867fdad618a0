/*
 * Reports logged in only when TokenStore holds a non-empty token and a non-null, non-empty phone;
 * a token alone is not enough.
 */
package session;

import app.util.TokenStore;

/**
 * The signed-in state as TokenStore keeps it: a user is logged in once a token is stored and a
 * phone number is bound to it. A token without a phone is the bind-phone state.
 */
public class LoginSession {

    public static boolean isLoggedIn() {
        String phone = TokenStore.getPrefString("phone");
        return !TokenStore.getToken().isEmpty() && phone != null && !phone.isEmpty();
    }
}
