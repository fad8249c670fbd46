package com.ibm.itim.remoteservices.provider.directory;

import com.ibm.itim.remoteservices.provider.ServiceProviderInformation;
import com.ibm.itim.remoteservices.transformation.MessageTransformer;

import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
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
        return new InitialDirContext(environment(serviceProviderInfo.getProperties()));
    }

    /**
     * The JNDI environment of the service's properties: a service of the directory type gives its directory's URL
     * (erurl), the naming context of its accounts (erdirectorybase), its principal (eruid) and password (erpassword).
     */
    static Hashtable environment(Properties props) {
        Hashtable env = new Hashtable(props);
        String url = props.getProperty("erurl");
        if (url != null) {
            String base = props.getProperty("erdirectorybase", "");
            env.put(Context.PROVIDER_URL, url.replaceAll("/+$", "") + "/" + base.replace(" ", "%20"));
            if (props.getProperty("eruid") != null) {
                env.put(Context.SECURITY_PRINCIPAL, props.getProperty("eruid"));
                env.put(Context.SECURITY_CREDENTIALS, props.getProperty("erpassword", ""));
            }
        }
        return env;
    }

    /** The name, below the context's naming context, of an entry given by its full DN. */
    static Name relativeName(DirContext ctx, String dn) throws NamingException {
        LdapName name = new LdapName(dn);
        LdapName base = new LdapName(ctx.getNameInNamespace());
        return name.startsWith(base.getRdns()) ? name.getSuffix(base.size()) : name;
    }
}
