/*
 * Computes and stores a person's staged access catalog rows: the services they may request from
 * host selection policies, and the groups they may request on each authorized service. update
 * skips all work when the DAO reports the person already staged. When a single all-services policy
 * governs the person, it stores one group whose parent is "0". Otherwise it merges host-selection
 * and role-authorized services with their non-compliance actions. Each service is then staged
 * either whole, by an erparent group, or as the specific group catalogs its policy group
 * entitlements allow, by erglobalid, and the result goes to one DAO insert.
 */
package com.ibm.itim.accesscatalog.staging;

import com.ibm.itim.accesscatalog.staging.dao.AccessCatalogStagingDAOException;
import com.ibm.itim.accesscatalog.staging.dao.AuthorizedAccessCatalogStagingDAO;
import com.ibm.itim.accesscatalog.utils.PersonRoleHelper;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Group;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicy;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.dataservices.model.policy.ServiceGroupParameter;
import com.ibm.itim.dataservices.model.policy.ServiceTarget;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.policy.PolicyAuthorityException;
import com.ibm.itim.policy.ProvisioningPolicyAuthority;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.profiling.ProfilingEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AuthorizedAccessCatalogStaging
{
	/**
	 * In a group entitlement, the single value "0" means every group of the profile.
	 */
	public static final long ALL_LONG 										= 0L;
	public static final String ALL_STRING 									= "0";

	private static final String CLASS_NAME 									= AuthorizedAccessCatalogStaging.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger( CLASS_NAME );
    protected static final SystemLog message = SystemLog.getInstance();
	private static final PDLogger				profilingTraceLogger = JLogUtil.getTraceLogger( "profiling." + CLASS_NAME );

	/**
	 * roleIDs may be null, in which case the authorized roles are computed here;
	 * updateReferenceTime is only passed on to the DAO's isStaged check.
	 */
	public void update( PersonEntity personEntity, List<String> roleIDs, boolean updateReferenceTime) throws ModelCommunicationException,
		ObjectNotFoundException, PolicyAuthorityException, AccessCatalogStagingDAOException, ITIMException
	{
		String methodName = "update";

		AuthorizedAccessCatalogStagingDAO dao = new AuthorizedAccessCatalogStagingDAO();
		Person person = (Person) personEntity.getDirectoryObject();

		if(dao.isStaged( person, updateReferenceTime ))
		{
			if(traceLogger.isLoggable( Level.DEBUG_MAX ))
			{
				traceLogger.text( Level.DEBUG_MAX, CLASS_NAME, methodName, "access catalogs for person " +
					person.getName() + " is alread staged" );
			}
			return;
		}

		// if person is the Subject of a service AllServicesPolicy, simply map the person to all services
		Set policies = ProvisioningPolicyAuthority.findGoverningPolicies( personEntity );
		if ( isAllServicePolicy( policies ) )
		{
			// All access/groups: stage a single group whose parent is "0".

			Collection<Group> groupCatalogs = new ArrayList<Group>();
			Group group = new Group();
			group.setAttribute( new AttributeValue( "erparent", "0" ) );
			groupCatalogs.add( group );

			// No services are passed; the single erparent "0" group alone represents full access.
			dao.insert( (Person) personEntity.getDirectoryObject(), new ArrayList<Service>( 0 ), groupCatalogs );

			return;
		}

		// Profiling runs only when DEBUG_MAX tracing is on. pe stays null otherwise, and the
		// returns for no services skip its report.
		ProfilingEvent pe = null;
		if ( profilingTraceLogger.isLoggable( Level.DEBUG_MAX ) )
		{
			pe = new ProfilingEvent( CLASS_NAME, methodName );
			pe.start();
		}

		// get authorzied roles
		if (roleIDs == null)
		{
			// Only null triggers the lookup; an empty list is kept as given.
			roleIDs = new PersonRoleHelper().getAuthorizedRoles( personEntity );
		}
		
		// Service DN/Service enforcement map
		Map<String, Integer> serviceEnforcementMap = new HashMap<String, Integer>();

		// get HSP map roles to services
		Collection<ServiceEntity> HSPServiceEntities = AuthAccessCatalogStagingHelper.getHSPServices( personEntity.getDistinguishedName(),
			roleIDs );

		// Keeps each host-selection Service by DN string so it can be reused without a second
		// lookup and passed to insert.
		Map<String, Service> HSPServiceMap = new HashMap<String, Service>(HSPServiceEntities.size());
		for(ServiceEntity serviceEntity : HSPServiceEntities)
		{
			Service service = (Service) serviceEntity.getDirectoryObject();
			HSPServiceMap.put( serviceEntity.getDistinguishedName().getAsString(), service );
			serviceEnforcementMap.put( serviceEntity.getDistinguishedName().getAsString(), service
				.getNonComplianceAction() );
		}

		// add the services authorized by the roles
		serviceEnforcementMap.putAll( dao.getServicesByRoles( roleIDs ) );

		// no services found, return
		if ( serviceEnforcementMap.isEmpty() )
		{
			// Nothing is inserted for this person when neither source yields a service.
			return;
		}

		int globalNonComplianceAction = AuthAccessCatalogStagingHelper.getGlobalNonComplianceAction();

		// traverse the authorization services
		Collection<Group> groupCatalogs = new ArrayList<Group>();
		ServiceEntity serviceEntity = null;
		ServiceSearch serviceSearch = new ServiceSearch();
		for ( String serviceDN : serviceEnforcementMap.keySet() )
		{
			final int nonComplianceAction = serviceEnforcementMap.get( serviceDN );

			// actions 1 and 2 enforce the policy; 4 defers to the global setting
			if ( nonComplianceAction != 2 &&
				nonComplianceAction != 1 &&
				nonComplianceAction != 4 ||
				(nonComplianceAction == 4 &&
				globalNonComplianceAction != 2 &&
				globalNonComplianceAction != 1))
			{
				// no policy enforce the group entitlement requirement on the service. 
				// Simply collect service to be policy protected
				Group group = new Group();
				group.setAttribute( new AttributeValue( "erparent", serviceDN ) );
				groupCatalogs.add( group );

				continue;
			}

			// policy turned on for the service
			Service service = HSPServiceMap.get( serviceDN );
			if ( service != null )
			{
				serviceEntity = new ServiceEntity( service );
			}
			else
			{
				serviceEntity = serviceSearch.lookup( new DistinguishedName(serviceDN) );
			}

			List<ServiceGroupParameter> groupEntitlements = ProvisioningPolicyAuthority.getGroupEntitlement(
				serviceEntity, personEntity, policies );

			// When no entitlement restricts the groups, the service is staged whole by erparent,
			// the same as an unenforced service.
			if(isGroupEntitlementProtected( groupEntitlements ))
			{
				for(ServiceGroupParameter groupEntitlement : groupEntitlements)
				{
					final int paramEnforcement = groupEntitlement.getEnforcement();
					String profileName = groupEntitlement.getGroupProfile();
					List<String> groups = groupEntitlement.getGroupValues();

					// Each entitlement adds its own allowed ids, so an id allowed by two
					// entitlements is added twice.
					Collection<String> groupCatalogIds = getAuthorizedGroupCatalogs( serviceEntity, profileName,
						groups, paramEnforcement );

					for ( String guid : groupCatalogIds )
					{
						Group group = new Group();
						group.setAttribute( new AttributeValue( "erglobalid", guid ) );
						groupCatalogs.add( group );
					}
				}
			}
			else
			{
				// service with complete authorized group by policy, collect for service-based check.
				Group group = new Group();
				group.setAttribute( new AttributeValue( "erparent", serviceDN ) );
				groupCatalogs.add( group );
			}
		}

		// Only host-selection services are passed as services; role-authorized services appear
		// only through their erparent or group rows.
		dao.insert( (Person) personEntity.getDirectoryObject(), HSPServiceMap.values(), groupCatalogs );

		if ( pe != null )
		{
			if ( profilingTraceLogger.isLoggable( Level.DEBUG_MAX ) )
			{
				profilingTraceLogger.text( Level.DEBUG_MAX, CLASS_NAME,
					"Access catalog staging for person", "ProfileEvent:" + pe.end() );
			}
		}

	}

	public void delete( PersonEntity personEntity ) throws AccessCatalogStagingDAOException
	{
		new AuthorizedAccessCatalogStagingDAO().delete( (Person) personEntity.getDirectoryObject() );
	}

	/**
	 * Determine if service catalogs or specific group catalogs
	 */
	private boolean isGroupEntitlementProtected( List<ServiceGroupParameter> groupEntitlements )
	{
		// Returns true at the first entitlement with enforcement 0, or with enforcement 1 and
		// anything other than the single value "0". Other enforcement values are ignored, and an
		// empty list gives false. Example: [(1, ["0"]), (0, ["g1"])] is true because of the second
		// entry.
		boolean isProtected = false;
		for(ServiceGroupParameter groupEntitlement : groupEntitlements)
		{
			int paramEnforcement = groupEntitlement.getEnforcement();
			List<String> groups = groupEntitlement.getGroupValues();

			if(( paramEnforcement == 1 ) )
			{
				if(groups.size() == 1 && ALL_STRING.equals( groups.get(0)))
				{
					continue;
				}
				else
				{
					return true;
				}
			}
			else if ( ( paramEnforcement == 0 ) )
			{
				return true;
			}
		}

		return isProtected;
	}

	/**
	 * Example with profile catalogs {a, b, c} and groups [b, d]: enforcement 1 gives {b} and
	 * enforcement 0 gives {a, c}. With ["0"], enforcement 1 gives all of {a, b, c} and enforcement
	 * 0 gives none. Any other enforcement value gives an empty list.
	 */
	private Collection<String> getAuthorizedGroupCatalogs( ServiceEntity serviceEntity, String groupProfile, List<String> groups, int paramEnforcement)
		throws AccessCatalogStagingDAOException
	{
		if(paramEnforcement == 1)
		{
			if(groups.size() == 1 && ALL_STRING.equals( groups.get(0) ))
			{
				return new AuthorizedAccessCatalogStagingDAO().getGroupCatalogs( (Service) serviceEntity.getDirectoryObject(),
					groupProfile );
			}
			else
			{
				Collection<String> groupCatalogs = new AuthorizedAccessCatalogStagingDAO().getGroupCatalogs(
					(Service) serviceEntity.getDirectoryObject(), groupProfile );
				// retainAll and removeAll change the collection the DAO returned and then return
				// it, so the DAO's collection must be modifiable.
				groupCatalogs.retainAll( groups );

				return groupCatalogs;
			}
		}
		else if(paramEnforcement == 0)
		{
			if(groups.size() == 1 && ALL_STRING.equals( groups.get(0) ))
			{
				return new ArrayList<String>( 0 );
			}
			else
			{
				Collection<String> groupCatalogs = new AuthorizedAccessCatalogStagingDAO().getGroupCatalogs(
					(Service) serviceEntity.getDirectoryObject(), groupProfile );
				groupCatalogs.removeAll( groups );

				return groupCatalogs;
			}
		}

		return new ArrayList<String>( 0 );
	}

	/**
	 * Mirrors getAuthorizedGroupCatalogs: enforcement 1 returns the catalogs not listed, or none
	 * for ["0"]. Enforcement 0 returns the given groups list itself, and other values return an
	 * empty list.
	 */
	private Collection<String> getDisallowedGroups( ServiceEntity serviceEntity, String groupProfile, List<String> groups, int paramEnforcement)
		throws AccessCatalogStagingDAOException
	{
		if(paramEnforcement == 1)
		{
			if(groups.size() == 1 && ALL_STRING.equals( groups.get(0) ))
			{
				return new ArrayList<String>( 0 );
			}
			else
			{
				Collection<String> groupCatalogs = new AuthorizedAccessCatalogStagingDAO().getGroupCatalogs(
					(Service) serviceEntity.getDirectoryObject(), groupProfile );
				groupCatalogs.removeAll( groups );

				return groupCatalogs;
			}
		}
		else if(paramEnforcement == 0)
		{
			return groups;
		}

		return new ArrayList<String>( 0 );
	}

	private boolean isAllServicePolicy( Set applicablePolicies )
	{
		// True only for exactly one governing policy with exactly one target of type 2; two
		// policies give false even when one of them targets all services.
		if ( applicablePolicies.size() == 1 )
		{
			// check if it's the Subject of the all service provisioing policy
			final ProvisioningPolicyEntity pe = (ProvisioningPolicyEntity) applicablePolicies.iterator()
				.next();
			final Collection<ServiceTarget> targets = ( (ProvisioningPolicy) pe.getDirectoryObject() )
				.getTargets();
			if ( targets.size() == 1 )
			{
				final ServiceTarget target = targets.iterator().next();
				if ( target.getTargetType() == 2 )
				{
					return true;
				}
			}
		}

		return false;
	}


}
