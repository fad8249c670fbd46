/*
 * Lets scripts search for people and returns each found person as a handle registered in the
 * script context. A filter search uses the implicit base that ModelBean builds from the script
 * context and returns an array of handles. A URI search looks up a container by DN and resolves
 * one person inside it, returning null when nothing matches. Errors from building the implicit
 * context propagate unchanged. Each URI search creates its own container search, while
 * personSearch is created once in the constructors.
 */
package com.ibm.itim.script.extensions.model.impl;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.URINotUniqueException;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.itim.script.extensions.model.ContextStorageManager;
import com.ibm.itim.script.extensions.model.ModelBeanFactory;
import com.ibm.itim.script.extensions.model.PersonSearchBean;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;

public class PersonSearchBeanImpl implements PersonSearchBean {
    private static final String CLASS_NAME = PersonSearchBeanImpl.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(PersonSearchBeanImpl.class);

    /**
     * Supplies the implicit context and registers every found person for script use.
     */
    private ScriptContextDAO dao;
    /**
     * Created once per instance through the overridable getPersonSearch; search checks it for
     * null.
     */
    private PersonSearch personSearch;

    /**
     * Default constructor
     */
    public PersonSearchBeanImpl() {
        dao = ContextStorageManager.getScriptContext();
        // An override of getPersonSearch runs before any field initializers of a subclass have
        // run.
        personSearch = getPersonSearch(); 
    }

    /*
     * Public constructor.
     * 
     * @param context is the script context to use for persistent storage.
     */
    public PersonSearchBeanImpl(ScriptContextDAO context) {
        dao = context;
        personSearch = getPersonSearch(); 
    }
        
    @Override
    public Object searchByFilter(String profileName, String filter)
            throws ScriptEvaluationException {
        // The default scope is one level below the implicit base.
        return searchByFilter(profileName, filter, SearchParameters.ONELEVEL_SCOPE);
    }

    @Override
    public Object searchByFilter(String profileName, String filter, int scope)
            throws ScriptEvaluationException {
        
        // Any scope other than one-level or subtree is rejected, and the two allowed constants are
        // passed as message tokens.
        if ( scope != SearchParameters.ONELEVEL_SCOPE &&
             scope != SearchParameters.SUBTREE_SCOPE ) {
            
            Object[] errorValues = { SearchParameters.ONELEVEL_SCOPE,
                                     SearchParameters.SUBTREE_SCOPE };
            throw new ScriptEvaluationException("com.ibm.itim.script.INVALID_SCOPE_VALUE", errorValues);
        }
        
        // Any ScriptEvaluationException from building the base, such as INVALID_CONTEXT when
        // neither the logical context nor the root DN is set, propagates directly.
        CompoundDN logicalContext = ModelBeanFactory.createModelBean().createImplicitContext(dao);
        return search(logicalContext, profileName, filter, scope);
    }
    
    @Override
    public Object searchByURI(String containerDN, String uri)
            throws ScriptEvaluationException {
        DistinguishedName dn = new DistinguishedName(containerDN);
        return searchByURI(dn, uri);
    }
    
    protected Object searchByURI(DistinguishedName containerDN, String uri)
    throws ScriptEvaluationException {
        
        Object result = null;
        try {
            // A new container search is obtained on every call through the overridable hook,
            // instead of being held in a field.
            OrganizationalContainerEntity searchContext = getOrgContainerSearch().lookup(containerDN);
            PersonEntity personEntity = personSearch.searchByURI(searchContext, uri);
            result = dao.addContextItem(personEntity);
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
            // Not-found is logged and swallowed, so the method returns null while other failures
            // throw.
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByURI", ex);
        }
        return result; 
    }
    
    protected OrganizationalContainerSearch getOrgContainerSearch() {
        return new OrganizationalContainerSearch();
    }
 
    private Object search(CompoundDN logicalContext, String profile, String filter, int scope)
            throws ScriptEvaluationException {
        
        Object returnObj = null;
        
        // is search object not in correct state
        if (personSearch == null) {
            throw new ScriptEvaluationException("com.ibm.itim.script.MALFORMED_JS_DIRECTORY_OBJECT", new Object[] {});
        }

        SearchParameters params = new SearchParameters();
        params.setScope(scope);

        SearchResults people = null;

        try {
            people = personSearch.searchByFilter(logicalContext, profile, filter, params);

            Collection peopleCollection = people.toCollection();
            // The array is sized to the collection, so an empty search returns a zero-length
            // array.
            Object[] jsPeople = new Object[peopleCollection.size()];

            Iterator iter = peopleCollection.iterator();

            int i = 0;

            while (iter.hasNext()) {
                // Every element, including a null one, is passed to addContextItem, and the
                // post-increment places the first person in slot 0, the second in slot 1, and so
                // on.
                jsPeople[i++] = dao.addContextItem(iter.next());
            }

            // The result is assigned only after every person has been registered; if an exception
            // is thrown, nothing is returned.
            returnObj = jsPeople;
        }
        catch (ModelCommunicationException me) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "search", me);
            throw new ScriptEvaluationException(me.getMessageId(), me);
        }
        catch (PartialResultsException me) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "search", me);
            throw new ScriptEvaluationException(me.getMessageId(), me);
        }
        catch (ObjectNotFoundException oe) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "search", oe);
            throw new ScriptEvaluationException(oe.getMessageId(), oe);
        } finally {
            // Runs on both success and error paths, so the result set is always released once it
            // has been obtained.
            if( people != null ) {
                people.close();
            }
        }
        
        return returnObj;
    }
    
    /**
     * Factory hook called from both constructors; subclasses can override it to supply a different
     * person search.
     */
    protected PersonSearch getPersonSearch() {
        return new PersonSearch();
    }
    
}
