// Stand-in for the WebLogic application server's security API (weblogic.security.URLCallbackHandler):
// answers a login module's name and password callbacks with the given user name and password.
package weblogic.security;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

public class URLCallbackHandler implements CallbackHandler {
    private final String username;
    private final String password;

    public URLCallbackHandler(String username, String password, String url) {
        this.username = username;
        this.password = password;
    }

    public void handle(Callback[] callbacks) throws UnsupportedCallbackException {
        for (Callback c : callbacks) {
            if (c instanceof NameCallback) ((NameCallback) c).setName(username);
            else if (c instanceof PasswordCallback) ((PasswordCallback) c).setPassword(password == null ? null : password.toCharArray());
            else throw new UnsupportedCallbackException(c);
        }
    }
}
