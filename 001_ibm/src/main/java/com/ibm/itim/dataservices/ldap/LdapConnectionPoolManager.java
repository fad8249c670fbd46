package com.ibm.itim.dataservices.ldap;

import javax.naming.CommunicationException;
import javax.naming.NamingException;
import javax.naming.directory.InitialDirContext;

/**
 * The pooling of the directory connections: while the manager exists (from getInstance() to
 * clear()), the connections Dao opens are taken from and returned to JNDI's connection pool.
 */
public class LdapConnectionPoolManager {
    private static LdapConnectionPoolManager instance;

    private LdapConnectionPoolManager() {
    }

    /** The manager; the first call checks that the directory answers (CommunicationException when not). */
    public static synchronized LdapConnectionPoolManager getInstance() throws CommunicationException {
        if (instance == null) {
            try {
                new InitialDirContext(LdapConfig.getEnvironment()).close();
            } catch (CommunicationException e) {
                throw e;
            } catch (NamingException e) {
                CommunicationException ce = new CommunicationException(e.getMessage());
                ce.setRootCause(e);
                throw ce;
            }
            instance = new LdapConnectionPoolManager();
        }
        return instance;
    }

    static synchronized boolean isPooling() {
        return instance != null;
    }

    /** Ends the pooling of new connections. */
    public static synchronized void clear() {
        instance = null;
    }
}
