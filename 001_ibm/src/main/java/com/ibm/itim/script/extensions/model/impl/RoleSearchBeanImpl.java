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
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.itim.script.extensions.model.ContextStorageManager;
import com.ibm.itim.script.extensions.model.ModelBeanFactory;
import com.ibm.itim.script.extensions.model.RoleSearchBean;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;

public class RoleSearchBeanImpl implements RoleSearchBean {
    private static final String CLASS_NAME = RoleSearchBeanImpl.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(RoleSearchBeanImpl.class);

    private ScriptContextDAO dao;
    private RoleSearch roleSearch;
    
    /*
     * Default constructor
     */
    public RoleSearchBeanImpl() {
        dao = ContextStorageManager.getScriptContext();
        roleSearch = getRoleSearch();
    }

    /*
     * Public constructor.
     * 
     * @param context is the script context to use for persistent storage.
     */
    public RoleSearchBeanImpl(ScriptContextDAO context) {
        dao = context;
        roleSearch = getRoleSearch();
    }
            
    @Override
    public Object searchByName(String roleName)
            throws ScriptEvaluationException {
        
        CompoundDN logicalContext = ModelBeanFactory.createModelBean().createImplicitContext(dao);
        // validate input
        if( logicalContext == null ) {
            throw new ScriptEvaluationException("com.ibm.itim.script.MALFORMED_JS_DIRECTORY_OBJECT", new Object[] {});
        }
        return searchByName(logicalContext, roleName);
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
            OrganizationalContainerEntity searchContext = getOrgContainerSearch().lookup(containerDN);
            RoleEntity roleEntity = roleSearch.searchByURI(searchContext, uri);
            result = dao.addContextItem(roleEntity);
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
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByURI", ex);
        }
        return result; 
    }
    
    protected OrganizationalContainerSearch getOrgContainerSearch() {
        return new OrganizationalContainerSearch();
    }

    private Object searchByName(CompoundDN logicalContext, String roleName)
    throws ScriptEvaluationException {
        
        Object[] result = null;

        // validate input
        if( roleSearch == null ) {
            throw new ScriptEvaluationException("com.ibm.itim.script.MALFORMED_JS_DIRECTORY_OBJECT", new Object[] {});
        }
        // input is valid
        SearchParameters searchParameters = new SearchParameters();

        // configure the search filter to return roles whose name is equal to the specified text
        SearchResults searchResults = null;
        StringBuffer filter = new StringBuffer("(");
        filter.append(Role.ROLE_ATTR_NAME);
        filter.append("=");
        filter.append(escapeFilterValue(roleName));
        filter.append(")");
        try {
            searchResults =  roleSearch.searchByFilter(logicalContext, filter.toString(), searchParameters);
            if( searchResults != null ) {
                Collection resultCollection = searchResults.toCollection();
                int size = resultCollection.size();
                if( size > 0 ) { 
                    result = new Object[size];
                    int i = 0;
                    Iterator itr = resultCollection.iterator();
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
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByName", ex);
            throw new ScriptEvaluationException(ex.getMessageId(), ex);
        }
        catch (PartialResultsException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByName", ex);
            throw new ScriptEvaluationException(ex.getMessageId(), ex);
        }
        catch (ObjectNotFoundException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "searchByName", ex);
            throw new ScriptEvaluationException(ex.getMessageId(), ex);
        } finally {
            if( searchResults != null ) {
                searchResults.close();
            }
        }
        
        return result;
    }

    protected RoleSearch getRoleSearch() {
        return new RoleSearch();
    }

    private static String escapeFilterValue(String value) {
        if (value == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\5c"); break;
                case '*': sb.append("\\2a"); break;
                case '(': sb.append("\\28"); break;
                case ')': sb.append("\\29"); break;
                case '\u0000': sb.append("\\00"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
