package com.ibm.itim.dataservices.util;

import com.ibm.itim.dataservices.dit.DITLayout;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;

/**
 * Collects organisational container DNs below an org container by repeated one-level searches on
 * the erparent attribute.
 */
public class RecurseOrgContainerFactory {
    private final static PDLogger traceLogger = JLogUtil.getTraceLogger(RecurseOrgContainerFactory.class.getName());
    
    /**
     * Return all containers down the hierarchy level starting from the searchContext.
     * The returned Collection does not include the searchContext(parent)
     * 
     * @param searchContext
     * @return Collection
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     */
    public Collection<DistinguishedName> getAllContainer(CompoundDN searchContext) 
        throws ModelCommunicationException, ObjectNotFoundException{
        
        // currently, we support ITIM containers only: search context has to be org-container-DN
        if(searchContext.size() == 3){
            // Only a three-part compound DN is searched. Any other size returns an empty
            // collection without contacting the directory.
            Dao ldapDao = null;
            try {
                ldapDao = Dao.getInstance();
                SearchParameters params = new SearchParameters();
                Collection<String> rtnAtrs = new Vector<String>(1);
                rtnAtrs.add("objectclass");
                params.setAttributes(rtnAtrs);
                // The result is in preorder: each child is followed by its own descendants, and
                // searchContext itself is left out.
                return subTreeSearch(ldapDao, searchContext, null, params);
            } catch (NamingException ne){
                throw new ObjectNotFoundException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR", ne);
            } catch (LDAPServerException le){
                throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", le);
            } finally {
                // The Dao is closed on every path. A close failure is only traced, so it cannot
                // replace the search result or the exception being thrown.
                try {
                    if (ldapDao != null){
                        ldapDao.close();
                    }
                } catch (NamingException ex){
                    traceLogger.exception(Level.DEBUG_MIN, this, "", null, ex.getMessage());
                }
            }
        }
        return new Vector<DistinguishedName>(0);
    }
    
    /**
     * Return all containers down the hierarchy level starting from the searchContext.
     * If includeSelf is set, the first element in the returned collection is the searchContext(parent)
     * 
     * @param searchContext
     * @param includeSelf
     * @return Collection
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     */
    public Collection<DistinguishedName> getAllContainer(CompoundDN searchContext, boolean includeSelf) 
        throws ModelCommunicationException, ObjectNotFoundException{
        
        // currently, we support ITIM containers only: search context has to be org-container-DN
        if(searchContext.size() == 3){
            Dao ldapDao = null;
            try {
                ldapDao = Dao.getInstance();
                SearchParameters params = new SearchParameters();
                Collection<String> rtnAtrs = new Vector<String>(1);
                rtnAtrs.add("objectclass");
                params.setAttributes(rtnAtrs);
                
                if(!includeSelf){
                    return subTreeSearch(ldapDao, searchContext, null, params);
                } else {
                    // Passing the last DN as the subtree root makes searchContext.last() the first
                    // element of the result.
                    return subTreeSearch(ldapDao, searchContext, searchContext.last(), params);
                }
            } catch (NamingException ne){
                throw new ObjectNotFoundException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR", ne);
            } catch (LDAPServerException le){
                throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", le);
            } finally {
                try {
                    if (ldapDao != null){
                        ldapDao.close();
                    }
                } catch (NamingException ex){
                    traceLogger.exception(Level.DEBUG_MIN, this, "", null, ex.getMessage());
                }
            }
        }
        return new Vector<DistinguishedName>(0);
    }
    
    /**
     * Search one level down the DIT from the submitted searchContext and collect all containers in the search. 
     * Recursively repeat the search using the new base DN of each new container.  As the search goes deeper, 
     * all of the containers are collected.  The collection will be returned after the search comes back to the orginal
     * searchContext and meets no further subtree. 
     * 
     * @param ldapCtx
     * @param searchContext - DistinguishedName of the search container
     * @param params        - SearchParameters
     * @return Collection   - a collection of containers down the DIT
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     */
    private Collection<DistinguishedName> subTreeSearch(Dao ldapCtx, CompoundDN  searchContext, DistinguishedName subTreeRoot, SearchParameters params) 
        throws ModelCommunicationException, ObjectNotFoundException{
        
        Vector<DistinguishedName> result = new Vector<DistinguishedName>();
        // first get the root dn
        if(subTreeRoot != null){
            result.add(subTreeRoot);
        }
        // then search for one level results and add to the final results
        SearchParameters oneLevelParams = new SearchParameters(params);
        // Only the scope differs from the caller's params; the requested attributes are kept.
        oneLevelParams.setScope(SearchParameters.ONELEVEL_SCOPE);
        Collection<DistinguishedName> children = oneLevelSearch(ldapCtx, searchContext, oneLevelParams);

        // if there are children, recursively go down
        if(children != null && children.size()>0){
            // The next context keeps the first two parts of this one. Its third part is then set
            // to each child in turn, so oneLevelSearch treats that child as the parent.
            CompoundDN newSearchContext = new CompoundDN(searchContext.first());
            newSearchContext.append(searchContext.get(1));
            if(searchContext.size() > 2){
                newSearchContext.append(searchContext.get(2));
            }
            
            // go through the children collection and recursively search for descedants for each child
            Iterator<DistinguishedName> ite = children.iterator();
            while(ite.hasNext()){
                DistinguishedName childBuDN = ite.next();
                
                // One CompoundDN is reused for every child. This works because the recursive call
                // builds its own new context and never changes the one it is given.
                if(newSearchContext.size() > 2){
                    newSearchContext.replace(2, childBuDN);
                } else {
                    newSearchContext.append(childBuDN);
                }
                // Recursion goes as deep as the container tree.
                result.addAll(subTreeSearch(ldapCtx, newSearchContext, childBuDN, params));
            }
        }
        return result;
    }

    /**
     * one level search under the submitted search container
     * 
     * @param searchContext
     * @param params
     * @return
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     */
    private Collection<DistinguishedName> oneLevelSearch(Dao ldapCtx, CompoundDN searchContext, SearchParameters params)
        throws ModelCommunicationException, ObjectNotFoundException {
        
        //the entity where the search should start (the root of the search) is at the end of the compound DN.
        DistinguishedName parentDN = searchContext.last();//this could be a BU or BP
        
        //we are performing a one-level search, starting at the searchContext. We don't want to search the searchContext (base) (case SCOPE_BASE) 
        //nor do we want to search multiple levels (SCOPE_SUBTREE)
        int jndiScope = SearchControls.ONELEVEL_SCOPE;
        
        //we only want containers, and not people or accounts, so we will be using ONLY the Organizational categories which represent valid containers.
        
        String cat = "Location";
        DITLayout layout = DITLayoutManager.getInstance().getLayout();
        // All four container classes are searched under the physical context of the Location
        // category.
        DistinguishedName searchBase = layout.getPhysicalContext(searchContext, cat);
        
        //get the objectClass filter for all of the container classes. Type of containers does not matter (Division, Location, etc.)
        Collection<String> objClasses = new Vector<String>(4);
        objClasses.add("erBPOrgItem");
        objClasses.add("erLocationItem");
        objClasses.add("erOrgUnitItem");
        objClasses.add("erSecurityDomainItem");
        
        String classFilter = getObjectClassFilter(objClasses);
        
        //we also need to filter on the parent DN, as we only want the direct children.
        String parentFilter = FilterFactory.create("erparent", parentDN.toString());
    
        // An AND of the parent filter with an OR of the object class filters, so only containers
        // directly under parentDN match.
        String searchFilter = "(&" + parentFilter + classFilter + ")";
        
        // NameNotFoundException must be caught before its superclass NamingException; the other
        // order does not compile.
        try {
            SearchControls cons = SearchControlFactory.create(params, jndiScope);
            
            //perform the search using only the DN (PK), not the entire entity object. This DNs we search will be added to a collection and returned
            Collection<String> ldapCol = ldapCtx.searchPK(searchBase.toString(), searchFilter, cons);
            
            // searchPK returns DN strings, not entities, and each string is rebuilt into a
            // DistinguishedName.
            Collection<DistinguishedName> rtnCol = new Vector<DistinguishedName>(ldapCol.size());
            
            //we now have a Collection of DN (in String format). Convert them back into DistinguishedName
            Iterator<String> it = ldapCol.iterator();
            while (it.hasNext()) {
                String st_dn = it.next();
                DistinguishedName newDN = new DistinguishedName(st_dn);
                rtnCol.add(newDN);
            }
            
            return rtnCol;
        } catch (NameNotFoundException nef){
            /* base DN not found */
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.INVALID_DN", nef);
        } catch (LDAPServerException se){
            throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", se);
        } catch (NamingException ne){
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR", ne);
        }
    }

    private String getObjectClassFilter(Collection<String> col){
        Iterator<String> it = col.iterator();
        String classFilter = "";
        while(it.hasNext()){
            String className = it.next();
            classFilter += FilterFactory.create("objectclass", className);
        }
        // An empty collection gives "(|)".
        classFilter = "(|" + classFilter + ")";
        return classFilter;
    }
}
