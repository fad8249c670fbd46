package com.ibm.itim.remoteservices.provider.feedx;

import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.remoteservices.provider.SearchCriteria;
import com.ibm.itim.remoteservices.provider.SearchResults;
import com.ibm.itim.remoteservices.provider.ServiceProvider;
import com.ibm.itim.remoteservices.provider.ServiceProviderInformation;
import com.ibm.itim.remoteservices.provider.feedx.transform.AttributeValuesMapping;
import com.ibm.itim.remoteservices.provider.feedx.transform.BindingConversion;
import com.ibm.itim.remoteservices.provider.feedx.transform.FilterConversion;
import com.ibm.itim.remoteservices.provider.feedx.transform.TransformException;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.Collection;
import java.util.Hashtable;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.ConfigurationException;
import javax.naming.InvalidNameException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.SizeLimitExceededException;
import javax.naming.TimeLimitExceededException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.InvalidAttributeValueException;
import javax.naming.directory.InvalidSearchFilterException;
import javax.naming.directory.NoSuchAttributeException;
import javax.naming.directory.SearchControls;

/**
 * This implementation of a Service Provider passes the filter and search criteria directly to LDAP.
 * 
 * 
 */
class DirectoryServiceProvider implements ServiceProvider {
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(DirectoryServiceProvider.class);
    private static final String CLASS_NAME = DirectoryServiceProvider.class.getName();
    /**
     * Attribute that carries account lock state. search() checks for it in both lower and upper
     * case when deciding which attributes to request.
     */
    private static final String NS_ACCOUNT_LOCK = "nsaccountlock"; //$NON-NLS-1$
    private ServiceProviderInformation serviceProviderInfo;
    private AttributeValuesMapping attrTransform;
    private BindingConversion bindingTransform;
    private FilterConversion filterTransform;
    /**
     * Service provider configuration parameter. Identifies a filter used to fetch the entities that are visible to DSBC.
     * This providers the ability to configure filter scenarios that can boost performance and or configure the users
     * which will be imported into ITIM. Example value: objectclass&#061;erPersonItem com.ibm&#046;itim&#046;feed
     * &#046;searchfilter&#061;objectclass&#061;organizationalPerson
     */
    private static final String PERSON_SEARCH_FILTER = "com.ibm.itim.feed.searchfilter";

    /**
     * Constructor.
     * 
     * @param serviceProviderInfo The service provider info.
     * @param bindingTransform The binding transformation rule. May be null for no conversion to be performed.
     * @param attrTransform The attribute transformation rule. May be null for no conversion to be performed.
     * @param filterTransform The filter object class transformation rule. May be null for no transformation.
     * 
     */
    public DirectoryServiceProvider(ServiceProviderInformation serviceProviderInfo, BindingConversion bindingTransform,
                                    AttributeValuesMapping attrTransform, FilterConversion filterTransform) {
        // Store the important stuff
        this.serviceProviderInfo = serviceProviderInfo;
        // Each transform may be null, and search() then skips that step. test() also
        // skips the binding conversion when bindingTransform is null.
        this.attrTransform = attrTransform;
        this.bindingTransform = bindingTransform;
        this.filterTransform = filterTransform;
    }

    /*
     * @seecom.ibm.itim.remoteservices.provider.ServiceProvider#add(java.lang.String,
     * com.ibm.itim.common.AttributeValues, java.lang.String)
     */
    public RequestStatus add(String entityClass, AttributeValues attributes, String requestID) {
        // This provider is read-only: every write operation throws instead of returning a
        // RequestStatus.
        throw new UnsupportedOperationException();
    }

    /*
     * @seecom.ibm.itim.remoteservices.provider.ServiceProvider#modify(java.lang.String,
     * com.ibm.itim.common.AttributeChanges, java.lang.String)
     */
    public RequestStatus modify(String entityDN, AttributeChanges attributeChangeCollection, String requestID) {
        throw new UnsupportedOperationException();
    }

    /*
     * @seecom.ibm.itim.remoteservices.provider.ServiceProvider#delete(java.lang.String, java.lang.String)
     */
    public RequestStatus
                delete(String entityDN, String requestID) {
        throw new UnsupportedOperationException();
    }

    /*
     * @seecom.ibm.itim.remoteservices.provider.ServiceProvider#suspend(java.lang.String, java.lang.String)
     */
    public RequestStatus suspend(String entityDN, String requestID) {
        throw new UnsupportedOperationException();
    }

    /*
     * @seecom.ibm.itim.remoteservices.provider.ServiceProvider#restore(java.lang.String, byte[], java.lang.String)
     */
    public RequestStatus restore(String entityDN, byte[] newPassword, String requestID) {
        throw new UnsupportedOperationException();
    }

    /*
     * @seecom.ibm.itim.remoteservices.provider.ServiceProvider#changePassword(java.lang.String, byte[],
     * java.lang.String)
     */
    public RequestStatus changePassword(String entityDN, byte[] newPassword, String requestID) {
        throw new UnsupportedOperationException();
    }

    /*
     * @seecom.ibm.itim.remoteservices.provider.ServiceProvider#search(com.ibm.itim.remoteservices.provider.
     * SearchCriteria, java.lang.String)
     */
    public SearchResults search(SearchCriteria searchCriteria, String requestID) {
        final String METHOD_NAME = "search";

        // This runs outside the try, so an exception here reaches the caller instead of becoming a
        // FailedSearchResults.
        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME, searchCriteria.toString());

        try {
            // Search base from the search criteria.
            String baseDN = searchCriteria.getBase();
            // The base DN is converted into the endpoint's namespace before searching, with no
            // attributes supplied.
            if (bindingTransform != null) {
                baseDN = bindingTransform.convert(baseDN, null);
            }

            // Stays null when the provider does not support filtering. It then goes through
            // filterTransform and may end up as the universal filter.
            String filter = null;

            // If filtering is supported, pick up the filter string.
            if (serviceProviderInfo.isFilteringSupported()) {
                filter = searchCriteria.getFilter(); // handle a search filter if it exists.
                // Precedence is the criteria filter, then the configured PERSON_SEARCH_FILTER,
                // then "(objectclass=*)". An empty criteria filter counts as absent.
                if ((filter == null || filter.length() == 0) && serviceProviderInfo.getProperties() != null) {
                    filter = serviceProviderInfo.getProperties().getProperty(PERSON_SEARCH_FILTER); // otherwise take it
                    // from the service
                    // profile config.
                }
            }

            // If we're using search filter names that are specific to the endpoint, convert the anticipated standard
            // filter
            // into an equivalent filter that will work on the endpoint server.
            if (filterTransform != null) {
                // Applied to whichever filter was chosen, including a configured one or null.
                filter = filterTransform.convert(filter);
            }

            // If we still don't have a filter, then set the universal filter
            if (filter == null || filter.length() == 0) {
                // With subtree scope, this matches every entry under the base DN.
                filter = "(objectclass=*)"; //$NON-NLS-1$
            }

            traceLogger.text(Level.DEBUG_MID, CLASS_NAME, METHOD_NAME, "Search filter: " + filter); //$NON-NLS-1$

            // Figure out what attributes to retrieve.
            Collection searchAttrNames = searchCriteria.getSearchAttributes();

            // Special handling for suspend status support.
            if (searchAttrNames == null && attrTransform != null && attrTransform.isUnmappedName(NS_ACCOUNT_LOCK)) {
                // When the caller asks for all attributes, the transform's unmapped names are
                // requested instead. That explicit list includes nsaccountlock, so the search asks
                // for it by name.
                searchAttrNames = attrTransform.getUnmappedNames();
                traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME,
                                                            "Setting list of attribute names to return so we can retrieve nsaccountlock" //$NON-NLS-1$
                                                            + searchAttrNames);
            }
            else if (searchAttrNames != null
                                                        && !searchAttrNames.isEmpty()
                                                        && !searchAttrNames.contains(NS_ACCOUNT_LOCK)
                                                        && !searchAttrNames.contains(NS_ACCOUNT_LOCK.toUpperCase())) {
                // An explicit list from the caller is never amended. Only a trace message records
                // that suspend state may be wrong.
                traceLogger.text(Level.DEBUG_MIN,
                                                            CLASS_NAME,
                                                            METHOD_NAME,
                                                            "Specified list of attribute names to return does not include nsaccountlock"
                                                                + ", so suspend state will not be accurate"); //$NON-NLS-1$
                // Don't add nsaccountlock to every search call we make if the caller hasn't asked for it.
            }

            SearchControls control = new SearchControls();
            // Subtree scope with no alias dereferencing. A limit of 0 means JNDI sets no count or
            // time limit of its own, though limits set on the server still apply.
            control.setSearchScope(SearchControls.SUBTREE_SCOPE);
            control.setDerefLinkFlag(false);
            control.setCountLimit(0);
            control.setTimeLimit(0);
            // A null or empty list leaves the returning attributes unset, which in JNDI means all
            // attributes.
            if (searchAttrNames != null && !searchAttrNames.isEmpty()) {
                control.setReturningAttributes((String[])searchAttrNames.toArray(new String[]{}));
            }

            // Cons up a search results iterator for the next level of callers
            return new DirectorySearchResults(serviceProviderInfo, baseDN, filter, control, bindingTransform,
                                                        attrTransform);
        }
        catch (IOException e) { // connection
            // Failures while building the search become FailedSearchResults carrying an
            // UNSUCCESSFUL status, so search() does not throw these checked exceptions.
            return new FailedSearchResults(getErrorStatus(METHOD_NAME, e));
        }
        catch (NamingException e) { // search
            traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, METHOD_NAME, "NamingException, class=" + e.getClass().getName());
            // The NamingException overload is chosen here, so the reason code reflects the JNDI
            // exception type.
            return new FailedSearchResults(getErrorStatus(METHOD_NAME, e));
        }
        catch (TransformException e) { // name transformation.
            return new FailedSearchResults(getErrorStatus(METHOD_NAME, e));
        }
    }

    /*
     * @seecom.ibm.itim.remoteservices.provider.ServiceProvider#test()
     */
    public boolean test() throws RemoteServicesException {
        try {
            Hashtable env = new Hashtable(serviceProviderInfo.getProperties());

            DirContext initialCtx = new InitialDirContext(env);

            try {
                // Read the base entry to verify we can gain entry.
                final String baseDN = (bindingTransform != null) ? bindingTransform.convert("", null) : "";

                initialCtx.getAttributes(baseDN);
            }
            finally {
                // Closed whether or not the read succeeds.
                initialCtx.close();
            }

            return true;
        }
        catch (TransformException e) {
            traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "test", e.getMessage());
            StandardExceptionParameters params = new StandardExceptionParameters(e);
            // Unlike search(), test() reports failure by throwing, and the original exception is
            // not attached as the cause.
            throw new RemoteServicesException(params.getMessageId(), params.getTokens());
        }
        catch (NamingException e) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "test", e, "class=" + e.getClass().getName() + "; msg="
                                                        + e.getMessage() + "\ntoString=" + e.toString(true) + "\ncause="
                                                        + ((e.getCause() == null) ? "null" : e.getCause().getMessage()));
            StandardExceptionParameters params = new StandardExceptionParameters(e);
            throw new RemoteServicesException(params.getMessageId(), params.getTokens());
        }
    }

    /*
     * @seecom.ibm.itim.remoteservices.provider.ServiceProvider#verifyPassword(java.lang.String,byte[])
     */
    public boolean verifyPassword(String entityDN, byte[] password) throws RemoteServicesException {
        // Password verification is not supported, so it always reports false.
        return false;
    }

    /*
     * @seecom.ibm.itim.remoteservices.provider.ServiceProvider#getServiceProviderInfo()
     */
    public ServiceProviderInformation getServiceProviderInfo() {
        return serviceProviderInfo;
    }

    /**
     * Returns an error status object for the given exception.
     * 
     * @param methodName The method name in this class.
     * @param e The exception.
     * @return An error status object with the appropriate reason code.
     */
    private RequestStatus getErrorStatus(String methodName, NamingException e) {
        // The first matching type wins, and any type not listed stays PROCESSING_ERROR.
        // InvalidAttributeValueException and NoSuchAttributeException share
        // NO_SUCH_ATTRIBUTE_ERROR.
        RequestStatus.Reason reason = RequestStatus.PROCESSING_ERROR;
        if (e instanceof AuthenticationException) {
            reason = RequestStatus.AUTHENTICATION_ERROR;
        }
        else if (e instanceof ConfigurationException) {
            reason = RequestStatus.CONFIGURATION_ERROR;
        }
        else if (e instanceof CommunicationException) {
            reason = RequestStatus.COMMUNICATION_ERROR;
        }
        else if (e instanceof OperationNotSupportedException) {
            reason = RequestStatus.OPERATION_NOT_SUPPORTED_ERROR;
        }
        else if (e instanceof InvalidAttributeValueException) {
            reason = RequestStatus.NO_SUCH_ATTRIBUTE_ERROR;
        }
        else if (e instanceof InvalidNameException) {
            reason = RequestStatus.NAME_INVALID_ERROR;
        }
        else if (e instanceof NameNotFoundException) {
            reason = RequestStatus.NAME_NOT_FOUND_ERROR;
        }
        else if (e instanceof NoSuchAttributeException) {
            reason = RequestStatus.NO_SUCH_ATTRIBUTE_ERROR;
        }
        else if (e instanceof InvalidSearchFilterException) {
            reason = RequestStatus.INVALID_SEARCH_FILTER_ERROR;
        }
        else if (e instanceof SizeLimitExceededException) {
            reason = RequestStatus.SIZE_LIMIT_EXCEEDED_ERROR;
        }
        else if (e instanceof TimeLimitExceededException) {
            reason = RequestStatus.TIME_LIMIT_EXCEEDED_ERROR;
        }

        Throwable rootCause = e.getRootCause();
        if (rootCause != null) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, rootCause);
        }
        traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, e.getExplanation());
        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
        StandardExceptionParameters params = new StandardExceptionParameters(e);
        return new RequestStatus(RequestStatus.UNSUCCESSFUL, reason, params.getMessageId(), params.getTokens());
    }

    /**
     * Returns an error status object for the given exception
     * 
     * @param methodName The method name in this class
     * @param e The exception.
     * @return An error status object with the appropriate reason code.
     */
    protected RequestStatus getErrorStatus(String methodName, Exception e) {
        // Used for IOException and TransformException. The reason is always PROCESSING_ERROR,
        // whatever the exception type.
        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, methodName, e);
        StandardExceptionParameters params = new StandardExceptionParameters(e);
        return new RequestStatus(RequestStatus.UNSUCCESSFUL, RequestStatus.PROCESSING_ERROR, params.getMessageId(),
                                                    params.getTokens());

    }
}
