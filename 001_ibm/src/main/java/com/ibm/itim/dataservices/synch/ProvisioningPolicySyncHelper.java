/*
 * Provides static lookups of provisioning policies for synchronization code and keeps no state
 * besides its logger. Both searches run a subtree-scoped ProvisioningPolicySearch with an empty
 * filter string and return the results as a Collection. searchPoliciesForService first resolves
 * the service to its organization to build the search base. Search failures are logged at
 * DEBUG_MIN and rethrown as DataSynchronizationException. The wrapper uses the caught exception's
 * message as its message id, has null tokens and keeps the original as its cause.
 */
package com.ibm.itim.dataservices.synch;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.domain.OrganizationEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicySearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;

/**
 * <p>
 * This class offers helper functionality for provisioning policy synchronizations.
 * </p>
 */
public class ProvisioningPolicySyncHelper
{
    private static final String CLASS_NAME = ProvisioningPolicySyncHelper.class.getName();
    /**
     * The logger is looked up by the class name string rather than by the Class object.
     */
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger( CLASS_NAME );


    /**
     * Get all provisioning policies in the subtree of the given search context.
     * @param searchContext the search base.
     * @return the collection of provisioning policies.
     */
    public static Collection<ProvisioningPolicyEntity> searchPoliciesForAccessCatalog( CompoundDN searchContext )
    throws DataSynchronizationException
    {
        SearchParameters params = new SearchParameters();
        // Subtree scope makes the search reach entries below the search base at any depth, not
        // just its direct children.
        params.setScope( SearchParameters.SUBTREE_SCOPE );
        
        try
        {
            ProvisioningPolicySearch policySearch = new ProvisioningPolicySearch(); 
            // The result is converted with toCollection, so callers receive a plain Collection
            // rather than the search result object.
            Collection<ProvisioningPolicyEntity> policies = policySearch.searchByFilter( 
                searchContext, "", true, params ).toCollection();
           
            return policies;
            
        }
        catch ( PartialResultsException e )
        {
            traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, "searchPoliciesForAccessCatalog", e );
            // The caught exception's message text becomes the wrapper's message id, with no
            // tokens; the original exception stays attached as the cause.
            throw new DataSynchronizationException( e.getMessage(), null, e );
        }
        catch ( ObjectNotFoundException e )
        {
            traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, "searchPoliciesForAccessCatalog", e );
            throw new DataSynchronizationException( e.getMessage(), null, e );
        }
        catch ( ModelCommunicationException e )
        {
            traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, "searchPoliciesForAccessCatalog", e );
            throw new DataSynchronizationException( e.getMessage(), null, e );
        }
    }
    
    
    /**
     * Search for policies that could be applicable for the given service.
     * @param serviceDN distinguished name of the service to search for.
     * @return the collection of policies that could be applicable for the service.
     * @throws DataSynchronizationException
     */
    public static Collection<ProvisioningPolicyEntity> searchPoliciesForService( DistinguishedName serviceDN )
    throws DataSynchronizationException
    {
        SearchParameters params = new SearchParameters();
        params.setScope( SearchParameters.SUBTREE_SCOPE );
        
        try
        {
            // The search base is derived from the organization that owns the service, not from the
            // service DN itself.
            ServiceEntity serviceEntity = new ServiceSearch().lookup( serviceDN );
            
            OrganizationEntity org = serviceEntity.getOrganization();
            // The CompoundDN starts from the organization's parent DN, and the organization's own
            // DN is appended to it. The policy search then runs against this two-part base.
            CompoundDN searchContext = new CompoundDN( org.getParent().getDistinguishedName() );
            searchContext.append( org.getDistinguishedName() );

            ProvisioningPolicySearch policySearch = new ProvisioningPolicySearch(); 
            Collection<ProvisioningPolicyEntity> policies = policySearch.searchByFilter( 
                searchContext, "", true, params ).toCollection();
           
            return policies;
        }
        catch ( PartialResultsException e )
        {
            traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, "searchPoliciesForAccessCatalog", e );
            throw new DataSynchronizationException( e.getMessage(), null, e );
        }
        catch ( ObjectNotFoundException e )
        {
            traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, "searchPoliciesForAccessCatalog", e );
            throw new DataSynchronizationException( e.getMessage(), null, e );
        }
        catch ( ModelCommunicationException e )
        {
            traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, "searchPoliciesForAccessCatalog", e );
            throw new DataSynchronizationException( e.getMessage(), null, e );
        }
        catch ( ModelIntegrityException e )
        {
            // ModelIntegrityException is wrapped here as well, which
            // searchPoliciesForAccessCatalog does not need to catch.
            traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, "searchPoliciesForAccessCatalog", e );
            throw new DataSynchronizationException( e.getMessage(), null, e );
        }
    }
    
    
    
    /**
     * Determines whether a policy is relevant to the access catalog.
     * @param policy the provisioning policy.
     * @return always true; every policy is treated as relevant.
     */
    public static boolean isPolicyRelavantToAccessCatalog( ProvisioningPolicyEntity policy)
    {
        return true;
    }
}
