package com.ibm.itim.remoteservices.provider.directory;

import com.ibm.itim.remoteservices.provider.ServiceProviderInformation;
import com.ibm.itim.remoteservices.transformation.MessageTransformer;

import java.util.Hashtable;

import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.ldap.LdapName;

/**
 * Carries the requests of the directory service provider to the directory that the service's
 * properties (the JNDI environment, whose provider URL names the directory and the naming context
 * of the accounts) point at, and holds the transformer of the entries found, if the service has one.
 */
class RequestHandler {

    private final ServiceProviderInformation serviceProviderInfo;

    private final MessageTransformer messageTransformer;

    RequestHandler(ServiceProviderInformation serviceProviderInfo, MessageTransformer messageTransformer) {
        this.serviceProviderInfo = serviceProviderInfo;
        this.messageTransformer = messageTransformer;
    }

    MessageTransformer getMessageTransformer() {
        return messageTransformer;
    }

    /** A new context on the service's naming context; the caller closes it. */
    DirContext getContext() throws NamingException {
        return new InitialDirContext(new Hashtable(serviceProviderInfo.getProperties()));
    }

    /** The name, below the context's naming context, of an entry given by its full DN. */
    static Name relativeName(DirContext ctx, String dn) throws NamingException {
        LdapName name = new LdapName(dn);
        LdapName base = new LdapName(ctx.getNameInNamespace());
        return name.startsWith(base.getRdns()) ? name.getSuffix(base.size()) : name;
    }
}
