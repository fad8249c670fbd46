/*
 * Implements the script-facing account searches over the directory model. Each public method
 * either turns its string arguments into DistinguishedName values or reads defaults (implicit
 * context, service profile context) from the ScriptContextDAO. It then delegates to a private or
 * protected helper that runs the model search, wraps each found entity with dao.addContextItem,
 * and returns the wrapped result or null. Model exceptions are traced and rethrown as
 * ScriptEvaluationException with the same message id; searchByURI alone turns a missing object
 * into null. The dao and AccountSearch are fixed at construction, and the search objects come from
 * overridable factory methods.
 */
package com.ibm.itim.script.extensions.model.impl;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.URINotUniqueException;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.AccountTable;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.itim.script.extensions.model.AccountSearchBean;
import com.ibm.itim.script.extensions.model.ContextStorageManager;
import com.ibm.itim.script.extensions.model.ModelBeanFactory;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;

public class AccountSearchBeanImpl implements AccountSearchBean
{

    // Tracing 
    private static final String CLASS_NAME = AccountSearchBeanImpl.class.getName();

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(AccountSearchBeanImpl.class);
    /**
     * Script context that wraps every returned entity and supplies the implicit context and
     * service profile defaults.
     */
    private ScriptContextDAO dao;
    /**
     * Made once by getAccountSearch at construction. Only searchByOwner and searchByURI use it,
     * and searchByOwner refuses to run when it is null.
     */
    private AccountSearch accountSearch;


    public AccountSearchBeanImpl()
    {
        // With no argument, the context comes from ContextStorageManager.getScriptContext rather
        // than from the caller.
        dao = ContextStorageManager.getScriptContext();
        accountSearch = getAccountSearch();
    }


    public AccountSearchBeanImpl(ScriptContextDAO context)
    {
        dao = context;
        accountSearch = getAccountSearch();
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.script.extensions.model.AccountSearchBean#searchByUid(java.lang.String, java.lang.String)
     */
    public Object searchByUid(String uid,
                              String serviceDN)
        throws ScriptEvaluationException
    {
        CompoundDN cdn = ModelBeanFactory.createModelBean().createImplicitContext(dao);
        
        // Returns a one-element array holding the wrapped account when the uid matches exactly one
        // account on that service; otherwise returns null.
        DistinguishedName svcName = new DistinguishedName(serviceDN);
        return searchByUid(cdn, uid, svcName);
    }
    
    public Object searchByUidAndService(String uid, String serviceName)
        throws ScriptEvaluationException
    {
        // With no profile given, the profile name comes from the service profile context in the
        // DAO, and then the three-argument overload is used.
        String profileName = ModelBeanFactory.createModelBean().getServiceProfileContext(dao);
        return searchByUidAndService(uid, serviceName, profileName);
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.script.extensions.model.AccountSearchBean#searchByUidAndService(java.lang.String, java.lang.String, java.lang.String)
     */
    public Object searchByUidAndService(String uid,
                                        String serviceName,
                                        String profileName)
        throws ScriptEvaluationException
    {
        // Services are searched under the implicit context built from the DAO, which a caller
        // cannot override through this overload.
        CompoundDN cdn = ModelBeanFactory.createModelBean().createImplicitContext(dao);
        return searchByUidAndService(cdn, uid, serviceName, profileName);
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.script.extensions.model.AccountSearchBean#searchByOwner(java.lang.String)
     */
    public Object searchByOwner(String personDN)
        throws ScriptEvaluationException
    {
        // Returns an array with one wrapped entry per owned account, or null when the owner has
        // none.
        DistinguishedName pDN = new DistinguishedName(personDN);
        return searchByOwner(pDN);
    }

    /*
     *
     * @see com.ibm.itim.script.extensions.model.AccountSearchBean#searchByURI(java.lang.String, java.lang.String)
     */
    public Object searchByURI(String containerDN,
                              String uri)
        throws ScriptEvaluationException
    {
        DistinguishedName dn = new DistinguishedName(containerDN);
        return searchByURI(dn, uri);
    }

    /**
     * Looks up the container first and then the account by URI inside it. A missing container or
     * account yields null, while a non-unique URI or a communication failure becomes a
     * ScriptEvaluationException.
     */
    protected Object searchByURI(DistinguishedName containerDN,
                                 String uri)
        throws ScriptEvaluationException
    {
        // Stays null if any step throws ObjectNotFoundException, and null is the value scripts get
        // for not found.
        Object result = null;
        try {
            OrganizationalContainerSearch oSearch = getOrgContainerSearch();
            OrganizationalContainerEntity orgContainer = oSearch.lookup(containerDN);
            AccountEntity acctEntity = accountSearch.searchByURI(orgContainer, uri);
            result = dao.addContextItem(acctEntity);
        } catch (ModelCommunicationException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByURI", ex); //$NON-NLS-1$
            throw new ScriptEvaluationException(ex.getMessageId(), ex);
        } catch (URINotUniqueException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByURI", ex); //$NON-NLS-1$
            throw new ScriptEvaluationException(ex.getMessageId(), ex);
        } catch (ObjectNotFoundException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByURI", ex); //$NON-NLS-1$
            // Don't bother throwing this.  In the event an object can't be found
            // then just return null.
        }
        return result;
    }

    /**
     * Returns a fresh search object on each call; because it is protected, a subclass can override
     * it.
     */
    protected OrganizationalContainerSearch getOrgContainerSearch()
    {
        return new OrganizationalContainerSearch();
    }


    private Object searchByUid(CompoundDN cdn, String uid,
                               DistinguishedName svcName)
        throws ScriptEvaluationException
    {


        Object[] result = null;
        SearchResults results = null;
        try {

            ServiceSearch service = new ServiceSearch();
            // Unlike searchByURI, a service DN that does not resolve is reported as a
            // ScriptEvaluationException, not as null.
            ServiceEntity svcEntity = service.lookup(svcName);

            AccountTable acctTable = new AccountTable(svcEntity);

            results = acctTable.getByUserID(uid);

            if (results != null) {
                Collection c = results.toCollection();
                int size = c.size();
                // Only an exact single match is returned. For example, a uid held by two accounts
                // on this service gives size 2, so result stays null, and no match also leaves it
                // null.
                if (size == 1) { // only a unique account match is returned
                    result = new Object[size];
                    Iterator itr = c.iterator();
                    if (itr != null) {
                        int i = 0;
                        DirectoryObjectEntity doe = null;
                        for (itr = c.iterator(); itr.hasNext(); i++) {
                            doe = (DirectoryObjectEntity) itr.next();
                            if (doe != null) {
                                // Each entity is registered with the script context, and the
                                // wrapper it returns is what scripts receive; a null entry leaves
                                // its slot null.
                                result[i] = dao.addContextItem(doe);
                            }
                        }
                    }
                }
            }

        } catch (ModelCommunicationException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByUid", ex); //$NON-NLS-1$
            throw new ScriptEvaluationException(ex.getMessageId(), ex);
        } catch (PartialResultsException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByUid", ex); //$NON-NLS-1$
            throw new ScriptEvaluationException(ex.getMessageId(), ex);
        } catch (ObjectNotFoundException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByUid", ex); //$NON-NLS-1$
            throw new ScriptEvaluationException(ex.getMessageId(), ex);
        } finally {
            // The result set is closed on every path, including after an exception.
            if (results != null) {
                results.close();
            }
        }
        return result;
    }

    private Object searchByUidAndService(CompoundDN cdn, String uid, String serviceName,
                                         String profileName)
        throws ScriptEvaluationException
    {

        Object[] result = null;
        ServiceSearch svcSearch = new ServiceSearch();
        SearchParameters searchParms = new SearchParameters();
        // Subtree scope makes the service search cover every level below the implicit context, not
        // just its direct children.
        searchParms.setScope(SearchParameters.SUBTREE_SCOPE);

        SearchResults serviceResults = null;
        SearchResults results = null;

        try {
            //
            // Find the services with the given name and profile under the logical context
            //
            serviceResults = svcSearch.searchByName(cdn, profileName, serviceName, searchParms);
            // Returning here still runs the finally block below.
            if (serviceResults == null) {
                return null;
            }

            // Count the matching services, stopping once more than one is found;
            // only a unique service is used for the account lookup

            int count = 0;
            ServiceEntity serviceEntity = null;
            SearchResultsIterator svcItr = serviceResults.iterator();
            while (svcItr.hasNext()) {
                serviceEntity = (ServiceEntity) svcItr.next();
                // Reading stops at the second service, so count ends at 0, 1 or 2. For example,
                // three services with the same name stop with count 2, and the search returns
                // null.
                if ((++count) > 1) {
                    break;
                }
            }

            // serviceEntity is the last service read, which is the only one when count is 1.
            if (count == 1) {
                AccountTable acctTable = new AccountTable(serviceEntity);
                results = acctTable.getByUserID(uid);
                Collection c = results.toCollection();
                int size = c.size();
                // Same single-match rule as in searchByUid: several accounts for this uid on the
                // service give null.
                if (size == 1) { // only a unique account match is returned
                    result = new Object[size];
                    Iterator itr = c.iterator();
                    if (itr != null) {
                        int i = 0;
                        DirectoryObjectEntity doe = null;
                        for (itr = c.iterator(); itr.hasNext(); i++) {
                            doe = (DirectoryObjectEntity) itr.next();
                            if (doe != null) {
                                result[i] = dao.addContextItem(doe);
                            }
                        }
                    }
                }
            }


            return result;

        } catch (ModelCommunicationException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByUidAndService", ex); //$NON-NLS-1$
            throw new ScriptEvaluationException(ex.getMessageId(), ex);
        } catch (PartialResultsException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByUidAndService", ex); //$NON-NLS-1$
            throw new ScriptEvaluationException(ex.getMessageId(), ex);
        } catch (ObjectNotFoundException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByUidAndService", ex); //$NON-NLS-1$
            throw new ScriptEvaluationException(ex.getMessageId(), ex);
        } finally {
            // Both result sets are closed whichever return or exception leaves the try block.
            if (results != null) {
                results.close();
            }
            if (serviceResults != null) {
                serviceResults.close();
            }
        }
    }

    private Object searchByOwner(DistinguishedName personDN)
        throws ScriptEvaluationException
    {
        Object[] result = null;
        // accountSearch comes from the overridable getAccountSearch, so this check stops the
        // search before it runs if that factory returned null.
        if (accountSearch == null) {
            throw new ScriptEvaluationException("com.ibm.itim.script.MALFORMED_JS_DIRECTORY_OBJECT", new Object[]{}); //$NON-NLS-1$                      
        }
        Collection c = null;

        try {
            c = accountSearch.searchByOwner(personDN);
            // A null or empty owner collection yields null rather than an empty array.
            if ((c != null) && (c.size() > 0)) {
                result = new Object[c.size()];
                Iterator itr = c.iterator();

                int i = 0;
                DirectoryObjectEntity doe = null;
                while (itr.hasNext()) {
                    doe = (DirectoryObjectEntity) itr.next();
                    if (doe != null) {
                        result[i] = dao.addContextItem(doe);
                    }
                    // The index advances even past null entries, so each slot lines up with the
                    // collection order and skipped entries stay null.
                    i++;
                }
            }
        } catch (ModelCommunicationException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByOwner", ex); //$NON-NLS-1$
            throw new ScriptEvaluationException(ex.getMessageId(), ex);
        } catch (ObjectNotFoundException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByOwner", ex); //$NON-NLS-1$
            throw new ScriptEvaluationException(ex.getMessageId(), ex);
        }
        return result;
    }

    /**
     * Called from both constructors to create the AccountSearch kept in accountSearch; overriding
     * it changes the search object the bean uses.
     */
    protected AccountSearch getAccountSearch()
    {
        return new AccountSearch();
    }


} // end of class
