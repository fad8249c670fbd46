package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.dit.DITLayout;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.URINotUniqueException;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.result.LDAPSearchResults;
import com.ibm.itim.dataservices.util.EntityHelper;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.dataservices.util.SearchControlFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;

/**
 * Looks up account templates by DN, by service profile under a tenant's global template root, by
 * service, or by URI. Every directory call opens its own Dao and closes it before returning.
 */
public class AccountTemplateSearch {
	
    private static final PDLogger trace = JLogUtil.getTraceLogger(AccountTemplateSearch.class); 
    
    private static final String lineSep =
        System.getProperty( "line.separator" ); //$NON-NLS-1$ 
    
	  /** Gets an AccountTemplate by DN.
     * @param dn The account template DN.
     * @return The AccountTemplate.
     * @throws ObjectNotFoundException The object is not found.
     * @throws com.ibm.itim.dataservices.model.ModelCommunicationException The model could not be accessed due to communication problems with the corresponding back-end.
     */
    public AccountTemplateEntity lookup(DistinguishedName dn) throws com.ibm.itim.dataservices.model.ObjectNotFoundException, ModelCommunicationException {
        // Stays null until Dao.getInstance succeeds, so finally only closes a Dao that was
        // actually obtained.
        Dao ldapDao = null;
       	String thisMethod = "lookup"; //$NON-NLS-1$
       	
        try {
            ldapDao = Dao.getInstance();
        LDAPObject ldapObject = ldapDao.read(dn.getAsString());
        
        AccountTemplateObjectFactory factory = new AccountTemplateObjectFactory();
        Object obj = factory.createObject(ldapObject);
        // The factory returns null when the entry read at dn is not an account template, and that
        // is reported as an invalid DN.
        if(obj == null)
            throw new ObjectNotFoundException(
                    "com.ibm.itim.dataservices.INVALID_DN", //$NON-NLS-1$
                    new Object[]{dn.toString()});  
        return (AccountTemplateEntity)obj;
            
        } catch(NameNotFoundException nef) {
            trace.exception( Level.DEBUG_MIN,this, thisMethod, nef );
            Object[] tokens = new Object[] {
                dn.toString(), nef.getExplanation()
            };
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", tokens); //$NON-NLS-1$
        } catch(LDAPServerException se) {
            trace.exception( Level.DEBUG_MIN,this, thisMethod, se );
            StandardExceptionParameters sep = new StandardExceptionParameters(se.getRootException());
            throw new ModelCommunicationException(sep.getMessageId(), sep.getTokens());
        }  catch(NamingException ne) {
            trace.exception( Level.DEBUG_MIN,this, thisMethod, ne );
            StandardExceptionParameters sep = new StandardExceptionParameters(ne);
            throw new ObjectNotFoundException(sep.getMessageId(), sep.getTokens());
        }finally{
            // Close failures are only traced so that they neither replace the returned entity nor
            // mask the exception already being thrown.
            try{
                if(ldapDao != null) ldapDao.close();
            }catch(Exception fex){
                trace.exception( Level.DEBUG_MIN,this, thisMethod, fex );
            }
        }
    }
	  
    
    /** Gets global AccountTemplate for given {@code serviceProfile}.
     * @param tenantDN The tenant DN.
     * @param serviceProfile The profile of the service for which to retrieve the account template.
     * @return The account template.
     * @throws ObjectNotFoundException The object is not found.
     * @throws ModelCommunicationException The model could not be accessed due to communication problems with the corresponding back-end.
     */
    public AccountTemplateEntity lookupGlobal(DistinguishedName tenantDN, String serviceProfile) throws com.ibm.itim.dataservices.model.ObjectNotFoundException, com.ibm.itim.dataservices.model.ModelCommunicationException {
        // A null or whitespace-only profile is rejected before any directory access, as
        // ObjectNotFoundException rather than an argument error.
        if (serviceProfile == null || serviceProfile.trim().length() == 0) {
            throw new ObjectNotFoundException(
                    "com.ibm.itim.dataservices.PROFILE_NOT_FOUND", //$NON-NLS-1$
                    new Object[] { serviceProfile });
        }
         
        CompoundDN compoundDN = new CompoundDN();
        compoundDN.append(tenantDN);
        
        // Global templates live under the tenant's GlobalAccountTemplate context rather than under
        // any organization.
        DistinguishedName globalTemplateRoot = 
            DITLayoutManager.getInstance().getLayout()
              .getPhysicalContext(compoundDN, "GlobalAccountTemplate"); //$NON-NLS-1$
          CompoundDN searchContext = new CompoundDN(globalTemplateRoot);
          String filter = PolicyFilterFactory.createServiceTypeTargetFilter(serviceProfile);
		      
        // A one-DN context makes searchByFilter use subtree scope. When nothing matches, this
        // returns null instead of throwing.
        SearchResults sr = searchByFilter(searchContext, filter, null);
        try {
            return getAccountTemplateEntity(sr); 
        } finally {
            sr.clear();
            sr.close();
        }
       }       
  
    
    /** Gets the service specific AccountTemplate for the given {@code serviceDN}.
     * @param serviceDN The service DN.
     * @return The AccountTemplate
     * @throws ObjectNotFoundException The object is not found.
     * @throws ModelCommunicationException The model could not be accessed due to communication problems with the corresponding back-end.
     * @throws ModelIntegrityException There is an integrity problem in the model.
     */
    public AccountTemplateEntity lookupByService(DistinguishedName serviceDN) throws ObjectNotFoundException, ModelCommunicationException, com.ibm.itim.dataservices.model.ModelIntegrityException {
        // A null DN is reported as not found, with a null message token.
        if (serviceDN == null) {
            throw new ObjectNotFoundException(
                    "com.ibm.itim.dataservices.INVALID_DN", //$NON-NLS-1$
                    new Object[] { serviceDN });
        }
        
        // The filter factory takes a collection, so the single service is wrapped in one.
        Collection<DistinguishedName> services = new Vector<DistinguishedName>(1);
        services.add(serviceDN);
        
        String filter = 
          PolicyFilterFactory.createServiceInstancesTargetFilter(
              services);

        final DITLayout layout = DITLayoutManager.getInstance().getLayout();
        DistinguishedName tenantDN = layout.getNamingAuthority().getTenantDN(serviceDN);
        DistinguishedName orgDN = layout.getNamingAuthority().getOrganizationDN(serviceDN);

		ServiceSearch search = new ServiceSearch();
        // This reads the service entry, so a missing service fails here before any template
        // search.
        DistinguishedName srvContainerDN = search.lookup(serviceDN).getParentDN();
        
        // add tenant's DN and organization's DN to search context
        CompoundDN searchContext = new CompoundDN(tenantDN);
        searchContext.append(orgDN);

        // When the service sits directly under the organization, its container is the orgDN
        // already added. This avoids listing it twice.
        if (!orgDN.equals(srvContainerDN)) { 
          searchContext.append(srvContainerDN);
        }
      
        // The context holds 2 or 3 DNs, so the search runs at one-level scope. When no template
        // matches, null is returned.
        SearchResults sr = searchByFilter(searchContext, filter, null);
        try {
            return getAccountTemplateEntity(sr);
        } finally {
            sr.clear();
            sr.close();
        }
    }

    
    
    /** Searches all AccountTemplates under the given {@code context} which match the
     * {@code filter} condition.
     * @param context The search context.
     * @param filter The filter for the search.
     * @param params The search parameters.
     * @return The search results.
     * @throws ObjectNotFoundException The search context is not found on the directory server.
     * @throws ModelCommunicationException The model could not be accessed due to communication problems with the corresponding back-end.
     */
    public SearchResults searchByFilter(OrganizationalContainerEntity context, String filter, SearchParameters params) throws ObjectNotFoundException, ModelCommunicationException {
    return searchByFilter(context.getLogicalNameContext(), filter, params);
    }
    
    /** Searches all AccountTemplates under the given {@code searchContext} which match the
     * {@code filter} condition.
     * @param searchContext The search context.
     * @param filter The filter for the search.
     * @param params The search parameters.
     * @return The search results.
     * @throws ObjectNotFoundException The search context is not found on the directory server.
     * @throws ModelCommunicationException The model could not be accessed due to communication problems with the corresponding back-end.
     */
    public SearchResults searchByFilter(CompoundDN searchContext, String filter, SearchParameters params) 
            throws ObjectNotFoundException, ModelCommunicationException {
        String thisMethod = "searchByFilter"; //$NON-NLS-1$
        LDAPSearchResults sr = null;

        SearchParameters params_ = params;
        // An empty context is rejected with NullPointerException, not ObjectNotFoundException.
        if (searchContext == null || searchContext.getDNs().size()==0)  
            throw new NullPointerException("Empty search context"); //$NON-NLS-1$
        if (params_ == null) params_ = new SearchParameters();

        int searchScope;

        // Several DNs mean each listed container is searched only one level deep. A single DN
        // searches its whole subtree. For example, tenant plus org gives 2 DNs and one-level
        // scope, while a global root alone gives subtree scope.
        if(searchContext.getDNs().size() > 1)
            searchScope = SearchControls.ONELEVEL_SCOPE;
        else
            searchScope = SearchControls.SUBTREE_SCOPE; 

        String cat = "AccountTemplate"; //$NON-NLS-1$
        DITLayout layout = DITLayoutManager.getInstance().getLayout();
        DistinguishedName searchBase =
                layout.getPhysicalContext(searchContext, cat);

        //get a parsed ldap filter from the smartfilter.
        String searchFilter = FilterFactory.create(searchContext, filter,
                params_.getScope(), (String)null);
                 
        //get the local filter based on the application class.
        Comparable classFilter = LDAPSchemaHelper.getObjectClassClientSideFilter(
                "erAccountTemplate"); //$NON-NLS-1$
                                                 

        if (trace.isLoggable( Level.DEBUG_MAX ) )
           { trace.text( Level.DEBUG_MAX,this, thisMethod,"Search Context: " + searchContext + lineSep + "Search Filter:" + filter); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
           }
        Dao ldapDao = null;
        try{
            ldapDao = Dao.getInstance();

            SearchControls cons = SearchControlFactory.create(params_, searchScope);
            // The enumeration is only wrapped here. The Dao is closed in finally before the caller
            // reads these results.
            NamingEnumeration ldapCol = ldapDao.lazySearch(searchBase.getAsString(),
                searchFilter, cons, classFilter);

            sr = new LDAPSearchResults(searchBase, ldapCol, new AccountTemplateObjectFactory());

        }catch(NameNotFoundException nef) {
            trace.exception( Level.DEBUG_MIN,this, thisMethod, nef );
            Object[] tokens = new Object[] {
                searchBase.toString(), nef.getExplanation()
            };
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", tokens); //$NON-NLS-1$
        } catch(LDAPServerException se) {
            trace.exception( Level.DEBUG_MIN,this, thisMethod, se );
            StandardExceptionParameters sep = new StandardExceptionParameters(se.getRootException());
            throw new ModelCommunicationException(sep.getMessageId(), sep.getTokens());
        }  catch(NamingException ne) {
            trace.exception( Level.DEBUG_MIN,this, thisMethod, ne );
            StandardExceptionParameters sep = new StandardExceptionParameters(ne);
            throw new ObjectNotFoundException(sep.getMessageId(), sep.getTokens());
        }finally{
            try{
                if(ldapDao != null) ldapDao.close();
            }catch(Exception fex){
                trace.exception( Level.DEBUG_MIN,this, thisMethod, fex );
            }
        }

        // Never null on return: every failure in the try throws instead.
        return sr;
    }
    
    /**
     * Gets the account template in {@code sr}.
     * 
     * @param sr
     * @return The first account template in {@code sr} or null.
     * @throws ObjectNotFoundException 
     */
    private AccountTemplateEntity getAccountTemplateEntity(SearchResults sr) throws ObjectNotFoundException{
        String thisMethod = "getAccountTemplateEntity"; //$NON-NLS-1$
        AccountTemplateEntity entity=null;
        try{
            // Only the first match is returned. Further matches are ignored without any uniqueness
            // check.
            if(sr.size()>0){
                Iterator<AccountTemplateEntity> it = sr.toCollection().iterator();
                entity = it.next();
                if (trace.isLoggable( Level.DEBUG_MAX ))
                   {trace.text( Level.DEBUG_MAX, this, "getAccountTemplateEntity", "search result size="   //$NON-NLS-1$ //$NON-NLS-2$
                                         + sr.size());
                
                trace.text( Level.DEBUG_MAX, this, "getAccountTemplateEntity", //$NON-NLS-1$
                                         "Account template found:" + entity.getDistinguishedName()); //$NON-NLS-1$
                }
            }
        }   
        catch(PartialResultsException e){
          if (trace.isLoggable( Level.DEBUG_MIN ))
             { trace.exception( Level.DEBUG_MIN, this, "getAccountTemplateEntity", e ); //$NON-NLS-1$
             }
              throw new ObjectNotFoundException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR",
                new Object[]{e.getMessage()});
                  
        }
        return entity;
    }
    
    /**
     * Escapes the characters that have a special meaning in an LDAP filter value.
     *
     * @param value the attribute value
     * @return the value as a literal for an LDAP filter
     */
    private static String escapeFilterValue(String value) {
        // Each character is handled once, so replacement order does not matter. For example,
        // "a*(b)" becomes "a\2a\28b\29". A null value throws NullPointerException, so callers must
        // reject null first.
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\': sb.append("\\5c"); break; //$NON-NLS-1$
                case '*': sb.append("\\2a"); break; //$NON-NLS-1$
                case '(': sb.append("\\28"); break; //$NON-NLS-1$
                case ')': sb.append("\\29"); break; //$NON-NLS-1$
                case '\0': sb.append("\\00"); break; //$NON-NLS-1$
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * @param searchContext
     * @param uri
     * @return the selected account template
     * @throws ModelCommunicationException
     * @throws URINotUniqueException
     * @throws ObjectNotFoundException
     */
    public AccountTemplateEntity searchByURI(final OrganizationalContainerEntity searchContext, final String uri)
            throws ModelCommunicationException, URINotUniqueException, ObjectNotFoundException
    {
        // The message is a resource key, but it is thrown as a plain IllegalArgumentException, not
        // a model exception.
        if (uri == null || uri.length() == 0)
        {
            throw new IllegalArgumentException("com.ibm.itim.dataservices.INVALID_ARG");
        }

        // Escaping makes '*' and parentheses in the URI match literally instead of acting as
        // wildcards or filter syntax.
        final String filter = "(erURI=" + escapeFilterValue(uri) + ")";
        DirectorySystemEntity dsEntity = null;
        CompoundDN compoundDN;
        DistinguishedName globalTemplateRoot;
        final EntityHelper helper = new EntityHelper();
        SearchResults sr = null;
        AccountTemplateEntity accountTemplateEntityObj = null;
        
        try {
            // With no context, only the default directory system's global templates are searched.
            if (searchContext == null)
            {
                dsEntity = new DirectorySystemSearch().lookupDefault();
                
                compoundDN = new CompoundDN();
                compoundDN.append(dsEntity.getDistinguishedName());
                globalTemplateRoot = DITLayoutManager.getInstance().getLayout()
                .getPhysicalContext(compoundDN, "GlobalAccountTemplate"); //$NON-NLS-1$
                
                sr = searchByFilter(new CompoundDN(globalTemplateRoot), filter, helper
                        .getURISearchParameters());

                accountTemplateEntityObj = (AccountTemplateEntity) helper.getURIObject(globalTemplateRoot
                        .toString(), sr, uri);
                
            }
            else
            {
                // A context with one logical DN searches its whole subtree.
                sr = searchByFilter(searchContext.getLogicalNameContext(), filter, helper.getURISearchParameters());
                accountTemplateEntityObj = (AccountTemplateEntity) helper.getURIObject(searchContext.getDistinguishedName()
                        .toString(), sr, uri);
            }
            return accountTemplateEntityObj;
        }
        finally
        {
            // Results are cleared and closed even when getURIObject throws. The entity being
            // returned was already taken from them.
            if (sr != null)     
            {
                sr.clear();
                sr.close();
            }
        }
    }
}
