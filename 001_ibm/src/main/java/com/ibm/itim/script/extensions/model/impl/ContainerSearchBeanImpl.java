/*
 * Runs searches for organizational containers on behalf of scripts and returns the found entities
 * as handles registered in the script context. A filter search derives its base from the implicit
 * context that ModelBean builds from the same script context, and returns an array. A URI search
 * first looks up the container named by a DN and then resolves one entity inside it, returning
 * null when nothing is found. The shared dao both supplies the context and registers every result,
 * and orgSearch is created once per instance by the constructors.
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
import com.ibm.itim.dataservices.model.URINotUniqueException;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.extensions.model.ContainerSearchBean;
import com.ibm.itim.script.extensions.model.ContextStorageManager;
import com.ibm.itim.script.extensions.model.ModelBeanFactory;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;

public class ContainerSearchBeanImpl implements ContainerSearchBean {
    private static final String CLASS_NAME = ContainerSearchBeanImpl.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ContainerSearchBeanImpl.class);
    
    /**
     * Script context used both to derive the implicit search base and to register each result
     * entity, whose returned handle is what scripts receive.
     */
    private ScriptContextDAO dao;
    /**
     * Created in each constructor via getOrgContainerSearch; search refuses to run if it is null.
     */
    private OrganizationalContainerSearch orgSearch;

    public ContainerSearchBeanImpl() {
        dao = ContextStorageManager.getScriptContext();
        // An override of getOrgContainerSearch runs here, before any field initializers of a
        // subclass have run.
        orgSearch = getOrgContainerSearch(); 
    }

    public ContainerSearchBeanImpl(ScriptContextDAO context) {
        dao = context;
        orgSearch = getOrgContainerSearch(); 
    }

    @Override
    public Object searchByFilter(String profileName, String filter)
            throws ScriptEvaluationException {
        // Omitting the scope means a one-level search directly beneath the implicit context.
        return searchByFilter(profileName, filter, SearchParameters.ONELEVEL_SCOPE);
    }


    @Override
    public Object searchByFilter(String profileName, String filter, int scope)
            throws ScriptEvaluationException {
        
        // Only one-level and subtree scopes pass; any other int is rejected, with the two allowed
        // values passed as message tokens.
        if ( scope != SearchParameters.ONELEVEL_SCOPE &&
             scope != SearchParameters.SUBTREE_SCOPE ) {
            
            Object[] errorValues = { SearchParameters.ONELEVEL_SCOPE,
                                     SearchParameters.SUBTREE_SCOPE };
            throw new ScriptEvaluationException("com.ibm.itim.script.INVALID_SCOPE_VALUE", errorValues);
        }
        CompoundDN logicalContext = null;
        try {
            // The base is rebuilt on every call from the current script context items, and a
            // ScriptException is rewrapped keeping its message, tokens and cause.
            logicalContext = ModelBeanFactory.createModelBean().createImplicitContext(dao);
        }
        catch (ScriptException ex) {
            throw new ScriptEvaluationException(ex.getLocalizedMessage(), ex.getTokens(), ex);
        }
        return search(logicalContext, profileName, filter, scope);
    }


    @Override
    public Object searchByURI(String containerDN, String uri)
            throws ScriptEvaluationException {
        // The string is parsed into a DistinguishedName before delegating to the protected
        // overload.
        DistinguishedName dn = new DistinguishedName(containerDN);
        return searchByURI(dn, uri);
    }
    
    protected Object searchByURI(DistinguishedName containerDN, String uri)
    throws ScriptEvaluationException {
        
        Object result = null;
        try {
            // The container must exist first; its entity becomes the scope in which the URI is
            // resolved.
            OrganizationalContainerEntity searchContext = orgSearch.lookup(containerDN);
            OrganizationalContainerEntity orgContainerEntity = orgSearch.searchByURI(searchContext, uri);
            result = dao.addContextItem(orgContainerEntity);
        }
        catch (ModelCommunicationException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByURI", ex);
            throw new ScriptEvaluationException(ex.getMessageId(), ex);
        }
        catch (URINotUniqueException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByURI", ex);
            throw new ScriptEvaluationException(ex.getMessageId(), ex);
        }
        catch (ObjectNotFoundException ex) {
            // Unlike the two cases above, a missing container or URI is only logged, so the caller
            // gets null instead of an exception.
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByURI", ex);
        }
        return result; 
    }
    
    /**
     * Factory hook that subclasses can override to supply a different search object; it is called
     * only from the constructors.
     */
    protected OrganizationalContainerSearch getOrgContainerSearch() {
        return new OrganizationalContainerSearch();
    }

    /**
     * Returns null when the search yields no SearchResults; otherwise returns an array with one
     * slot per collection item.
     */
    private Object search(CompoundDN logicalContext, String profile, String filter, int scope)
            throws ScriptEvaluationException {
        
        Object[] result = null;
        //validate input
        if( orgSearch == null ) {
            throw new ScriptEvaluationException("com.ibm.itim.script.MALFORMED_JS_DIRECTORY_OBJECT", new Object[] {});
        }
        SearchParameters searchParameters = new SearchParameters();
        searchParameters.setScope(scope);
        
        SearchResults searchResults = null;
        try {
            searchResults =     orgSearch.searchByFilter(logicalContext, profile, filter, searchParameters);
            if( searchResults != null ) {
                Collection resultCollection = searchResults.toCollection();
                // Slot i matches the i-th collection item; a null item leaves its slot null. For
                // example, three results with the middle one null give [handle, null, handle].
                result = new Object[resultCollection.size()];
                Iterator itr = resultCollection.iterator();
                if( itr != null ) {
                    int i = 0;
                    DirectoryObjectEntity doe = null;
                    while(itr.hasNext()) {
                        doe = (DirectoryObjectEntity)itr.next();
                        if( doe != null ) {
                            result[i] = this.dao.addContextItem(doe);
                        }
                        i++;
                    }
                }
            }
        }
        catch (ModelCommunicationException ex) {
            traceLogger.entry(Level.DEBUG_MIN, CLASS_NAME, "search", ex);
            throw new ScriptEvaluationException(ex.getMessageId(), ex.getTokens(),ex);
        }
        catch (PartialResultsException ex) {
            traceLogger.entry(Level.DEBUG_MIN, CLASS_NAME, "search", ex);
            throw new ScriptEvaluationException(ex.getMessageId(), ex.getTokens(), ex);
        }
        catch (ObjectNotFoundException ex) {
            traceLogger.entry(Level.DEBUG_MIN, CLASS_NAME, "search", ex);
            throw new ScriptEvaluationException(ex.getMessageId(), ex.getTokens(), ex);
        } finally {
            // Closing in finally releases the results whether the loop completes or one of the
            // catch blocks rethrows.
            if( searchResults != null ) {
                searchResults.close();
            }
        }
        
        return result;
    }
}
