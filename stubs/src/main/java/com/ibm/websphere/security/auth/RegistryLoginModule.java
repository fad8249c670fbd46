// Stands in for the application server's sign-on against its configured user registry: a JAAS login
// module that checks the user's password in the program's ItimUserRegistry (the web container's form
// login asks it through its JAAS login service, whose configuration is Config).
package com.ibm.websphere.security.auth;

import com.ibm.itim.authentication.registry.ItimUserRegistry;
import com.ibm.websphere.security.PasswordCheckFailedException;

import com.sun.security.auth.UserPrincipal;

import java.util.Collections;
import java.util.Map;
import java.util.Properties;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

/**
 * A JAAS login module: login gets name and password from the callback handler and checks them in
 * one ItimUserRegistry shared by the process; commit adds the returned name as a principal, and
 * logout removes it.
 */
public class RegistryLoginModule implements LoginModule {

    private static ItimUserRegistry registry;

    private Subject subject;
    private CallbackHandler handler;
    private UserPrincipal user;

    private static synchronized ItimUserRegistry registry() throws Exception {
        if (registry == null) {
            ItimUserRegistry r = new ItimUserRegistry();
            r.initialize(new Properties());
            registry = r;
        }
        return registry;
    }

    public void initialize(Subject subject, CallbackHandler handler, Map<String, ?> sharedState, Map<String, ?> options) {
        this.subject = subject;
        this.handler = handler;
    }

    public boolean login() throws LoginException {
        NameCallback name = new NameCallback("user");
        PasswordCallback password = new PasswordCallback("password", false);
        try {
            handler.handle(new Callback[] { name, password });
            char[] pw = password.getPassword();
            // A missing password is checked as an empty string; a failed check becomes
            // FailedLoginException, any other error a LoginException with its cause.
            user = new UserPrincipal(registry().checkPassword(name.getName(), pw == null ? "" : new String(pw)));
            return true;
        } catch (PasswordCheckFailedException e) {
            throw new FailedLoginException(e.getMessage());
        } catch (Exception e) {
            LoginException le = new LoginException(e.getMessage());
            le.initCause(e);
            throw le;
        }
    }

    public boolean commit() {
        if (user == null) return false;
        subject.getPrincipals().add(user);
        return true;
    }

    public boolean abort() {
        user = null;
        return true;
    }

    public boolean logout() {
        subject.getPrincipals().remove(user);
        user = null;
        return true;
    }

    /** The JAAS configuration in which every login runs this module alone. */
    public static class Config extends Configuration {
        public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
            return new AppConfigurationEntry[] { new AppConfigurationEntry(RegistryLoginModule.class.getName(),
                    AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, Collections.<String, Object>emptyMap()) };
        }
    }
}
