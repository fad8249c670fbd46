/*
 * Answers user, group and password questions against the directory for the default tenant. The
 * constructor loads the LDAP connection settings and builds the simple authentication provider
 * once. Each lookup opens a fresh InitialDirContext with those settings and closes it before
 * returning. All searches go through find: it builds an escaped filter under the tenant DN and
 * collects either one attribute's values or the entry DNs, stopping quietly at the count limit.
 * Group membership is resolved from the DN values of a user's erroles attribute.
 */
package com.ibm.itim.authentication.registry;

import com.ibm.itim.authentication.AuthenticationFailedException;
import com.ibm.itim.authentication.AuthenticationProvider;
import com.ibm.itim.authentication.AuthenticationProviderFactory;
import com.ibm.itim.authentication.ConfigurationException;
import com.ibm.itim.authentication.Credentials;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.util.EncryptionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * The registry of the program's users in its directory: users are the erSystemUser entries of the
 * default tenant (named by eruid), groups its erSystemRole entries (named by errolename), a user's
 * groups the roles its erroles values name. Passwords are checked by the authentication provider
 * of type enrole.authentication.provider.simple.
 */
public class ItimRegistryLdap implements ItimRegistry {
    private static final String PROVIDER_TYPE = "enrole.authentication.provider.simple";
    private static final String USERS = "(objectclass=erSystemUser)";
    private static final String GROUPS = "(objectclass=erSystemRole)";

    /**
     * Connection settings shared by every context this registry opens; filled only in the
     * constructor.
     */
    private final Hashtable<Object, Object> env = new Hashtable<Object, Object>();
    private final String tenantDN;
    private final String realm;
    private final AuthenticationProvider provider;

    public ItimRegistryLdap() throws IOException, NamingException, ConfigurationException, ClassNotFoundException,
            IllegalAccessException, InstantiationException {
        PropertiesManager pm = PropertiesManager.gInstance();
        env.putAll(pm.getProperties("enrole.ldapconnection"));
        // An empty security protocol setting is removed, so the context gets no protocol value at
        // all instead of an empty one.
        if ("".equals(env.get(Context.SECURITY_PROTOCOL))) {
            env.remove(Context.SECURITY_PROTOCOL);
        }
        // Boolean.valueOf of a missing setting is false, so the bind password is decrypted only
        // when the setting is "true" in any case.
        if (Boolean.valueOf(pm.getProperty("enrole", "enrole.password.ldap.encrypted"))) {
            env.put(Context.SECURITY_CREDENTIALS, EncryptionManager.getInstance().decrypt((String) env.get(Context.SECURITY_CREDENTIALS)));
        }
        // For a tenant id of "org" and a root of "dc=com", searches start at "ou=org,dc=com".
        tenantDN = "ou=" + pm.getProperty("enrole", "enrole.defaulttenant.id") + ","
                + pm.getProperty("enrole", "enrole.ldapserver.root");
        realm = pm.getProperty("enrole", "enrole.appServer.realm");
        Properties auth = pm.getProperties("enrole.authentication");
        // The provider factory class is the value of the simple provider setting; it must have a
        // public no-argument constructor.
        AuthenticationProviderFactory factory = (AuthenticationProviderFactory) Class.forName(
                auth.getProperty(PROVIDER_TYPE)).newInstance();
        provider = factory.getProvider(new Hashtable<Object, Object>(auth));
        // Opens and closes one context so the connection settings are tried once during
        // construction.
        new InitialDirContext(env).close();
    }

    public SystemUser authenticate(Credentials credentials) throws AuthenticationFailedException, ConfigurationException {
        return provider.authenticate(credentials);
    }

    public boolean validSystemUser(String uid) throws NamingException {
        // Exact match (wildcards off) with a limit of 1: one entry is enough to answer.
        return !find(USERS, "eruid", uid, "eruid", 1, false).isEmpty();
    }

    public boolean validSystemGroup(String cn) throws NamingException {
        return !find(GROUPS, "errolename", cn, "errolename", 1, false).isEmpty();
    }

    public List<String> findSystemUsersIds(String pattern, int limit) throws NamingException {
        // Here '*' in the pattern is kept as a wildcard; at most limit ids, and all of them when
        // limit is 0.
        return find(USERS, "eruid", pattern, "eruid", limit);
    }

    public List<String> findSystemGroupIds(String pattern, int limit) throws NamingException {
        return find(GROUPS, "errolename", pattern, "errolename", limit);
    }

    public List<String> findGroupIdsForUser(String uid) throws NamingException {
        List<String> ids = new ArrayList<String>();
        DirContext ctx = new InitialDirContext(env);
        try {
            // Limit 0 reads every erroles value of the matching user; each value is used as the DN
            // of a role entry.
            for (String roleDN : find(USERS, "eruid", uid, "erroles", 0, false)) {
                Attribute name = ctx.getAttributes(roleDN, new String[] { "errolename" }).get("errolename");
                // A role entry without errolename adds nothing.
                if (name != null) {
                    ids.add(String.valueOf(name.get()));
                }
            }
        } finally {
            ctx.close();
        }
        return ids;
    }

    public List<String> findUserIdsForGroup(String cn, int limit) throws NamingException {
        List<String> ids = new ArrayList<String>();
        // The role search has limit 1, so at most one role DN is used. Its users are those whose
        // erroles equals that DN exactly, up to limit of them.
        for (String roleDN : find(GROUPS, "errolename", cn, "dn", 1, false)) {
            ids.addAll(find(USERS, "erroles", roleDN, "eruid", limit, false));
        }
        return ids;
    }

    /**
     * The user id when the password is the user's; a wrong password or an unknown user throws
     * AuthenticationFailedException.
     */
    public String validPassword(String uid, String pw) throws NamingException, AuthenticationFailedException,
            ConfigurationException {
        Credentials credentials = new Credentials();
        credentials.setCredential("com.ibm.itim.authentication.tenant", tenantDN);
        credentials.setCredential("com.ibm.itim.authentication.principal", uid);
        credentials.setCredential("com.ibm.itim.authentication.key", pw);
        credentials.setCredential("com.ibm.itim.authentication.type", PROVIDER_TYPE);
        // The provider throws for a failed sign-on; a null user from it gives null instead of the
        // id.
        return provider.authenticate(credentials) == null ? null : uid;
    }

    public String getRealm() {
        return realm;
    }

    /**
     * The values of attribute "want" (or the DNs when it is "dn") of the entries of the tenant that
     * match the class filter and name=pattern ('*' in the pattern matches any
     * text); at most limit entries, all when it is 0.
     */
    private List<String> find(String classFilter, String name, String pattern, String want, int limit)
            throws NamingException {
        return find(classFilter, name, pattern, want, limit, true);
    }

    private List<String> find(String classFilter, String name, String pattern, String want, int limit,
            boolean wildcards) throws NamingException {
        String filter = "(&" + classFilter + "(" + name + "=" + escape(pattern, wildcards) + "))";
        // The count limit is limit (0 means no limit) and the time limit is 0 (no limit). Asking
        // for "dn" requests no attributes, since only the entry names are needed.
        SearchControls cons = new SearchControls(SearchControls.SUBTREE_SCOPE, limit, 0,
                "dn".equals(want) ? new String[0] : new String[] { want }, false, false);
        List<String> values = new ArrayList<String>();
        DirContext ctx = new InitialDirContext(env);
        try {
            NamingEnumeration<SearchResult> en = ctx.search(tenantDN, filter, cons);
            try {
                while (en.hasMore()) {
                    SearchResult sr = en.next();
                    if ("dn".equals(want)) {
                        // getNameInNamespace gives the full DN, not the name relative to the
                        // tenant.
                        values.add(sr.getNameInNamespace());
                        continue;
                    }
                    Attribute attr = sr.getAttributes().get(want);
                    // Takes every value of a multi-valued attribute; an entry without the
                    // attribute adds nothing.
                    for (int i = 0; attr != null && i < attr.size(); i++) {
                        values.add(String.valueOf(attr.get(i)));
                    }
                }
            } catch (javax.naming.SizeLimitExceededException e) {
                // the limit is reached: the entries read so far are the answer
            } finally {
                en.close();
            }
        } finally {
            ctx.close();
        }
        return values;
    }

    /**
     * Escapes filter special characters as a backslash and two hex digits. For example, "("
     * becomes "\28", and with wildcards off "a*b" becomes "a\2ab". With wildcards on, '*' passes
     * through unchanged.
     */
    private static String escape(String value, boolean wildcards) {
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '\\' || c == '(' || c == ')' || c == '\0' || (c == '*' && !wildcards)) {
                sb.append(String.format("\\%02x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
