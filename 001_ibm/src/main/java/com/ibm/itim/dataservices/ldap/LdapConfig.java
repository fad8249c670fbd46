/*
 * Builds a new JNDI environment table on each call for opening directory contexts. The pool flag
 * is read at call time, so the first check in LdapConnectionPoolManager.getInstance(), made while
 * no manager exists, opens its context without it.
 */
package com.ibm.itim.dataservices.ldap;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.util.EncryptionManager;

import java.io.IOException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;

/**
 * The JNDI environment of the directory: the settings of the property group
 * "enrole.ldapconnection", with the password decrypted when enrole.password.ldap.encrypted says so,
 * pooled while LdapConnectionPoolManager pools connections.
 */
public class LdapConfig {

    public static Hashtable getEnvironment() throws NamingException {
        Hashtable env = new Hashtable();
        try {
            env.putAll(PropertiesManager.gInstance().getProperties("enrole.ldapconnection"));
            // A missing setting, or any text other than "true" in any letter case, counts as false
            // and leaves the credentials as read.
            if (Boolean.valueOf(PropertiesManager.gInstance().getProperty("enrole", "enrole.password.ldap.encrypted"))) {
                env.put(Context.SECURITY_CREDENTIALS,
                        EncryptionManager.getInstance().decrypt((String) env.get(Context.SECURITY_CREDENTIALS)));
            }
        } catch (IOException e) {
            // The IOException is wrapped so that callers handle only NamingException.
            NamingException ne = new NamingException(e.getMessage());
            ne.setRootCause(e);
            throw ne;
        }
        // An empty protocol setting counts as no setting.
        if ("".equals(env.get(Context.SECURITY_PROTOCOL))) {
            env.remove(Context.SECURITY_PROTOCOL);
        }
        if (LdapConnectionPoolManager.isPooling()) {
            env.put("com.sun.jndi.ldap.connect.pool", "true");
        }
        return env;
    }
}
