/*
 * Carries out account requests on a directory at once through JNDI. Each request opens a context
 * from the request handler, acts on the entry and closes the context. It then returns a successful
 * status, or getErrorStatus turns the NamingException into an unsuccessful one. Full DNs are made
 * relative to the context's naming context by RequestHandler.relativeName. Suspend, restore,
 * changePassword and modify all send one batch of modification items through the private modify.
 * Only test and verifyPassword throw instead of returning a status.
 */
package com.ibm.itim.remoteservices.provider.directory;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.remoteservices.provider.SearchCriteria;
import com.ibm.itim.remoteservices.provider.SearchResults;
import com.ibm.itim.remoteservices.provider.ServiceProvider;
import com.ibm.itim.remoteservices.provider.ServiceProviderInformation;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.ldap.Rdn;

/**
 * The service provider of a directory (LDAP) service: accounts are entries named by eruid below the
 * naming context of the service's provider URL; each request is carried out on the directory at
 * once and its status returned.
 */
class DirectoryServiceProvider implements ServiceProvider {

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(DirectoryServiceProvider.class);

    private static final String CLASS_NAME = DirectoryServiceProvider.class.getName();

    /**
     * Names a new entry in add: the entry is created as eruid=<value> directly below the naming
     * context.
     */
    private static final String NAMING_ATTRIBUTE = "eruid";

    private static final String PASSWORD_ATTRIBUTE = "erpassword";

    /**
     * Written as 1 by suspend and as 0 by restore.
     */
    private static final String STATUS_ATTRIBUTE = "eraccountstatus";

    private final ServiceProviderInformation serviceProviderInfo;

    private final RequestHandler requestHandler;

    DirectoryServiceProvider(ServiceProviderInformation serviceProviderInfo) {
        this.serviceProviderInfo = serviceProviderInfo;
        // No message transformer is given, so the handler here serves only to open contexts.
        this.requestHandler = new RequestHandler(serviceProviderInfo, null);
    }

    public RequestStatus add(String entityClass, AttributeValues attributes, String requestID) {
        // Attribute IDs are matched ignoring case, so two names that differ only in case fall into
        // one attribute.
        BasicAttributes attrs = new BasicAttributes(true);
        // The object class attribute starts with entityClass, and objectclass values among the
        // attributes are added to it. BasicAttribute is unordered by default, so it keeps a value
        // that is already present only once.
        BasicAttribute objectClass = new BasicAttribute("objectclass", entityClass);
        attrs.put(objectClass);
        for (Iterator<AttributeValue> it = attributes.iterator(); it.hasNext();) {
            AttributeValue av = it.next();
            if (av.getName().equalsIgnoreCase("objectclass")) {
                for (Object v : av.getValues()) {
                    objectClass.add(v);
                }
            } else if (!av.isValueEmpty()) {
                // Attributes without values are left out of the new entry.
                attrs.put(toAttribute(av.getName(), av.getValues()));
            }
        }
        AttributeValue uid = attributes.get(NAMING_ATTRIBUTE);
        try {
            if (uid == null || uid.isValueEmpty()) {
                // A missing or empty eruid is reported as a schema violation. The catch below
                // turns it into an unsuccessful status with the processing error reason.
                throw new javax.naming.directory.SchemaViolationException(NAMING_ATTRIBUTE);
            }
            DirContext ctx = requestHandler.getContext();
            try {
                // Rdn.escapeValue protects special characters in the value: a uid of a,b becomes
                // the name eruid=a\,b rather than two RDNs. The context that createSubcontext
                // returns is closed at once.
                ctx.createSubcontext(NAMING_ATTRIBUTE + "=" + Rdn.escapeValue(uid.getString()), attrs).close();
            } finally {
                ctx.close();
            }
            return new RequestStatus(RequestStatus.SUCCESSFUL);
        } catch (NamingException e) {
            return getErrorStatus("add", e);
        }
    }

    public RequestStatus modify(String entityDN, AttributeChanges attributeChanges, String requestID) {
        List<ModificationItem> mods = new ArrayList<ModificationItem>();
        // Each change operation may carry several attribute values. Each value becomes its own
        // item with the operation's action, in the order given, and all of them are sent in one
        // call.
        for (AttributeChangeOperation op : attributeChanges.values()) {
            for (Object o : op.getChangeData()) {
                AttributeValue av = (AttributeValue) o;
                mods.add(new ModificationItem(op.getModificationAction(), toAttribute(av.getName(), av.getValues())));
            }
        }
        return modify("modify", entityDN, mods.toArray(new ModificationItem[mods.size()]));
    }

    public RequestStatus delete(String entityDN, String requestID) {
        try {
            DirContext ctx = requestHandler.getContext();
            try {
                // relativeName strips the naming context from entityDN; a DN outside that context
                // is passed on unchanged.
                ctx.destroySubcontext(RequestHandler.relativeName(ctx, entityDN));
            } finally {
                ctx.close();
            }
            return new RequestStatus(RequestStatus.SUCCESSFUL);
        } catch (NamingException e) {
            return getErrorStatus("delete", e);
        }
    }

    public RequestStatus suspend(String entityDN, String requestID) {
        // Suspension only replaces the status attribute and leaves the password as it is.
        return modify("suspend", entityDN, new ModificationItem[] { new ModificationItem(
                DirContext.REPLACE_ATTRIBUTE, new BasicAttribute(STATUS_ATTRIBUTE, "1")) });
    }

    public RequestStatus restore(String entityDN, byte[] newPassword, String requestID) {
        List<ModificationItem> mods = new ArrayList<ModificationItem>();
        mods.add(new ModificationItem(DirContext.REPLACE_ATTRIBUTE, new BasicAttribute(STATUS_ATTRIBUTE, "0")));
        // Without a new password the account is only reactivated. With one, the password is
        // replaced in the same call, decoded from its bytes as UTF-8.
        if (newPassword != null) {
            mods.add(new ModificationItem(DirContext.REPLACE_ATTRIBUTE, new BasicAttribute(PASSWORD_ATTRIBUTE,
                    new String(newPassword, StandardCharsets.UTF_8))));
        }
        return modify("restore", entityDN, mods.toArray(new ModificationItem[mods.size()]));
    }

    public RequestStatus changePassword(String entityDN, byte[] newPassword, String requestID) {
        return modify("changePassword", entityDN, new ModificationItem[] { new ModificationItem(
                DirContext.REPLACE_ATTRIBUTE, new BasicAttribute(PASSWORD_ATTRIBUTE,
                        new String(newPassword, StandardCharsets.UTF_8))) });
    }

    public SearchResults search(SearchCriteria searchCriteria, String requestID) {
        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "search", searchCriteria.toString());
        String filter = searchCriteria.getFilter();
        // A null or empty filter becomes (objectclass=*), which matches every entry below the
        // base.
        if (filter == null || filter.length() == 0) {
            filter = "(objectclass=*)";
        }
        SearchControls control = new SearchControls();
        control.setSearchScope(SearchControls.SUBTREE_SCOPE);
        Collection names = searchCriteria.getSearchAttributes();
        // With no attribute names, no returning attributes are set, so the directory returns all
        // of them.
        if (names != null && !names.isEmpty()) {
            // with the entries' object classes, which tell their kind (SearchResult.getObjectClasses)
            List<String> returned = new ArrayList<String>(names);
            returned.add("objectclass");
            control.setReturningAttributes(returned.toArray(new String[returned.size()]));
        }
        try {
            DirContext ctx = requestHandler.getContext();
            try {
                // the connection stays open for the results until they are closed
                String base = searchCriteria.getBase();
                // A null base searches from the naming context itself, and a full DN base is made
                // relative. For example, with the naming context ou=accounts,o=corp, the base
                // ou=x,ou=accounts,o=corp becomes ou=x.
                return new DirectorySearchResults(new RequestStatus(RequestStatus.SUCCESSFUL), ctx.search(
                        base == null ? "" : RequestHandler.relativeName(ctx, base).toString(), filter, control),
                        requestHandler);
            } finally {
                ctx.close();
            }
        } catch (NamingException e) {
            // A failed search still yields results that carry only the unsuccessful status, so
            // callers read the outcome through getRequestStatus.
            return new DirectorySearchResults(getErrorStatus("search", e));
        }
    }

    public boolean test() throws RemoteServicesException {
        try {
            DirContext ctx = requestHandler.getContext();
            try {
                // Opening the context and reading the attributes of its own entry must both
                // succeed for the test to pass. Any NamingException is thrown as a
                // RemoteServicesException with the message ID and tokens taken from it.
                ctx.getAttributes("");
            } finally {
                ctx.close();
            }
            return true;
        } catch (NamingException e) {
            StandardExceptionParameters params = new StandardExceptionParameters(e);
            throw new RemoteServicesException(params.getMessageId(), params.getTokens(), e);
        }
    }

    /** Whether the entry's password is the given one: a bind as the entry succeeds. */
    public boolean verifyPassword(String entityDN, byte[] password) throws RemoteServicesException {
        // An empty password is never checked. An LDAP simple bind with a DN and no password is an
        // unauthenticated bind, which a directory may accept.
        if (password.length == 0) {
            return false;
        }
        Hashtable env = RequestHandler.environment(serviceProviderInfo.getProperties());
        env.put(Context.SECURITY_AUTHENTICATION, "simple");
        // The entity's DN and password replace the service's own principal and credentials that
        // environment put in, so the bind is made as the entry.
        env.put(Context.SECURITY_PRINCIPAL, entityDN);
        env.put(Context.SECURITY_CREDENTIALS, new String(password, StandardCharsets.UTF_8));
        try {
            new InitialDirContext(env).close();
            return true;
        } catch (AuthenticationException e) {
            return false;
        } catch (NamingException e) {
            StandardExceptionParameters params = new StandardExceptionParameters(e);
            throw new RemoteServicesException(params.getMessageId(), params.getTokens(), e);
        }
    }

    public ServiceProviderInformation getServiceProviderInfo() {
        return serviceProviderInfo;
    }

    /**
     * Shared by modify, suspend, restore and changePassword; methodName only names the operation
     * in the trace log.
     */
    private RequestStatus modify(String methodName, String entityDN, ModificationItem[] mods) {
        try {
            DirContext ctx = requestHandler.getContext();
            try {
                ctx.modifyAttributes(RequestHandler.relativeName(ctx, entityDN), mods);
            } finally {
                ctx.close();
            }
            return new RequestStatus(RequestStatus.SUCCESSFUL);
        } catch (NamingException e) {
            return getErrorStatus(methodName, e);
        }
    }

    /**
     * Builds an attribute holding every value of the collection. An empty collection gives an
     * attribute with no values, which under REPLACE_ATTRIBUTE removes the attribute.
     */
    private static BasicAttribute toAttribute(String name, Collection values) {
        BasicAttribute attr = new BasicAttribute(name);
        for (Object v : values) {
            attr.add(v);
        }
        return attr;
    }

    /**
     * Logs the exception and maps its class to a reason. AuthenticationException,
     * CommunicationException and NameNotFoundException each get their own reason. Any other
     * NamingException, such as the schema violation from add, gets PROCESSING_ERROR. The message
     * ID and tokens come from the exception.
     */
    private RequestStatus getErrorStatus(String methodName, NamingException e) {
        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
        RequestStatus.Reason reason = RequestStatus.PROCESSING_ERROR;
        if (e instanceof AuthenticationException) {
            reason = RequestStatus.AUTHENTICATION_ERROR;
        } else if (e instanceof CommunicationException) {
            reason = RequestStatus.COMMUNICATION_ERROR;
        } else if (e instanceof NameNotFoundException) {
            reason = RequestStatus.NAME_NOT_FOUND_ERROR;
        }
        StandardExceptionParameters params = new StandardExceptionParameters(e);
        return new RequestStatus(RequestStatus.UNSUCCESSFUL, reason, params.getMessageId(), params.getTokens());
    }
}
