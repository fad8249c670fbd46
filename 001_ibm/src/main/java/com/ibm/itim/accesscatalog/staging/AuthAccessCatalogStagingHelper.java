/*
 * Reads access catalog staging settings from the enrole properties and resolves which services a
 * person's roles authorize. Each setting reader falls back to a default or to false when the
 * property is missing or cannot be read or parsed. Services come either straight from the staging
 * DAO's role-to-service map or from host selection policies evaluated for the person's DN, and
 * each resolved DN is loaded through ServiceSearch. Checked failures in the two service methods
 * are logged and rethrown as AccessCatalogStagingDAOException, carrying the message id and tokens
 * of the cause.
 */
package com.ibm.itim.accesscatalog.staging;

import com.ibm.itim.accesscatalog.entitlement.ServiceEntitlement;
import com.ibm.itim.accesscatalog.entitlement.dao.HostSelectionPolicyDAO;
import com.ibm.itim.accesscatalog.entitlement.impl.HostSelectionPolicyHelper;
import com.ibm.itim.accesscatalog.staging.dao.AccessCatalogStagingDAOException;
import com.ibm.itim.accesscatalog.staging.dao.AuthorizedAccessCatalogStagingDAO;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.DirectorySystem;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import javax.naming.NamingException;

public class AuthAccessCatalogStagingHelper
{
	/**
	 * The value 0, or "0" as a DN, stands for every service; getServicesByRoles uses both to build
	 * its all-services marker entry.
	 */
	public static final long ALL_LONG 										= 0L;
	public static final String ALL_STRING 									= "0";

	/** class name prefix. */
    private static final String                            						CLASS_NAME = AuthAccessCatalogStagingHelper.class.getName();
    private static final PDLogger											traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

	/**
	 * Used when the stale time property is missing or empty, or when reading or parsing it throws.
	 */
	private final static int DEFAULT_STAGINGT_STALE_TIME = 30;
    private final static int DEFAULT_STAGING_CLEANUP_INTERVAL = 15; // in minutes

	/**
	 * Returns false when the entry has no eraccessoption attribute; otherwise only the values 2
	 * and 3 count as enabled, so 0, 1 or 4 all give false.
	 */
	public static boolean isAccessEnabled( final DirectoryObject directoryObject )
	{
		final AttributeValue av = directoryObject.getAttribute( "eraccessoption" );// (int)2 for E
		// and //(int3) for BE

		if ( av != null )
		{
			final int accessOption = av.getInt();

			// If the access option eraccessoption is either 2 == Available for self-enrollment (E) or 3 == 
			// Available for requests (BE) then we are interested in these access catalogs.
			return ( accessOption == 2 || accessOption == 3 );

		}
		return false;
	}

    public static boolean isStagingEnabled()
    {
    	try
    	{
    		// Boolean.valueOf yields true only for "true" in any letter case, so values such as
    		// "yes", "1" or "on" leave staging disabled. Any exception while reading the property
    		// also gives false.
    		String stagingFlag = PropertiesManager.gInstance().getProperty( "enrole", "access.request.staging" );
    		if( stagingFlag == null || stagingFlag.isEmpty() )
    		{
    			return false;
    		}
    		// staging is ENABLED only if false != the configured flag value.
    		if( false != Boolean.valueOf( stagingFlag ) )
    		{
    			return true;
    		}
    		else
    		{
    			return false;
    		}
    	}
    	catch( Exception e )
    	{
    		return false;
    	}
    }

    /**
     * get the stale time from enrole, return the default value if not found
     * @return the stale period from enrole, otherwise, return the default.
     */
    public static int getStagingStaleTime()
    {

		try
		{
			String value = PropertiesManager.gInstance().getProperty( "enrole", "accesscatalog.staging.staletime" );
			// A missing or empty value gives 30. A non-numeric value makes parseInt throw, which
			// the catch below turns into the same default.
			if ( value == null || value.isEmpty() )
			{
				return DEFAULT_STAGINGT_STALE_TIME;
			}
			return Integer.parseInt( value );
		}
		catch ( Exception e )
		{
			traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, "run", e,
					"Failed to retrieve access catalog staging stale time from enrole configuration, use default." );
			return DEFAULT_STAGINGT_STALE_TIME;
		}
    }

    /**
     * get the heartbeat value for the access catalog staging data monitor from enrole, otherwise, return the default heartbeat interval
     * @return in minutes
     */
    public static int getStagingCleanupInterval()
    {
		try
		{
			// Only null is checked here. An empty or non-numeric value makes parseInt throw
			// NumberFormatException, which the catch returns as the default 15. Other runtime
			// exceptions are not caught and reach the caller.
			String pDataHeartbeat = PropertiesManager.gInstance().getProperty( "enrole", "accesscatalog.staging.cleanup.interval" );
			if ( pDataHeartbeat == null )
			{
				return DEFAULT_STAGING_CLEANUP_INTERVAL;
			}

			// The staging data monitor turns this into a sleep of value × 60 × 1000 ms plus up to
			// 4,999 ms of jitter. For example, "10" gives 600,000 ms plus the random delay.
			return Integer.parseInt( pDataHeartbeat );
		}
		catch ( final IOException | NumberFormatException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, "run", e,
					"Failed to retrieve access catalog staging data monitor heartbeat from enrole configuration, use default." );

			return DEFAULT_STAGING_CLEANUP_INTERVAL;
		}    	
    }

	/**
	 * Example: "erglobalid=12345,ou=services" gives "12345". When there is no "=", no ",", or the
	 * first "," comes before the first "=", as in "ou=a", the DN is returned unchanged.
	 */
	public static String getGlobalId( String dn )
	{
		// global id is the value between the first "=" and the first ","
		// of the dn.
		String s = dn;
		int startIdx = s.indexOf( "=" );
		int endIdx = s.indexOf( "," );
		if ( startIdx >= 0 && endIdx > startIdx )
		{
			return s.substring( startIdx + 1, endIdx ).trim();
		}
		return dn;
	}

	public static int getGlobalNonComplianceAction() throws ObjectNotFoundException,
		ModelCommunicationException
	{
		// The global action comes from the default directory system and is what services whose own
		// action is 4 fall back to during staging.
		DirectorySystemEntity ds = new DirectorySystemSearch().lookupDefault();
		int globalNonComplianceaction = ( (DirectorySystem) ds.getDirectoryObject() ).getNonComplianceAction();

		return globalNonComplianceaction;
	}

	/**
	 * Get authorized service list for the requsted roles.
	 * @throws AccessCatalogStagingDAOException 
	 * 
	 */
	public static Collection<ServiceEntity> getServicesByRoles( List<String> roleIDs ) throws AccessCatalogStagingDAOException
	{
		String methodName = "getServicesByRoles";

		try
		{
			AuthorizedAccessCatalogStagingDAO dao = new AuthorizedAccessCatalogStagingDAO();
			// The DAO maps each service DN to its enforcement value, but only the DNs are used
			// here.
			final Collection<String> serviceDns = dao.getServicesByRoles( roleIDs ).keySet();
			Collection<ServiceEntity> serviceList = new HashSet<ServiceEntity>();

			// Only when "0" is the sole key does the method return a single placeholder service
			// with erglobalid 0 and DN "0" instead of a looked-up one. A "0" that appears next to
			// other DNs is looked up like any other DN.
			if ( serviceDns.size() == 1 && ALL_STRING.equals( serviceDns.iterator().next() ) )
			{
				// create a service of all
				Service service = new Service();
				service.setAttribute( new AttributeValue( "erglobalid", ALL_LONG ) );
				service.setDistinguishedName( new DistinguishedName( ALL_STRING ) );
				serviceList.add( new ServiceEntity( service ) );

				return serviceList;
			}

			// load services using the search model.
			ServiceSearch serviceSearch = new ServiceSearch();
			ServiceEntity serviceEntity = null;
			for ( String dn : serviceDns )
			{
				serviceEntity = serviceSearch.lookup( new DistinguishedName( dn ) );
				serviceList.add( serviceEntity );
			}

			return serviceList;
		}
		catch ( ITIMException e )
		{
			// Any ITIMException from the DAO or the lookups becomes an
			// AccessCatalogStagingDAOException with the same message id and tokens.
			StandardExceptionParameters sep = new StandardExceptionParameters( e );
			traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, methodName, e,
				"SQL error to get HSP services for person " + sep.getMessage() );
			throw new AccessCatalogStagingDAOException( sep.getMessageId(), sep.getTokens(), e );
		}
	}

	/**
	 * Generating host selection policy entitlements from the role, and resolve the hsp, and finally load the associated 
	 * services using the search model. 
	 * 
	 * @throws AccessCatalogStagingDAOException 
	 */
	public static Collection<ServiceEntity> getHSPServices( DistinguishedName
		personDN, List<String> roleIDs ) throws AccessCatalogStagingDAOException
	{
		String methodName = "getHSPServices";

		try
		{
			HostSelectionPolicyDAO hostSelectionPolicyDAO = new HostSelectionPolicyDAO();
			// Each entitlement names a host selection policy DN and its type for one of the given
			// roles.
			List<ServiceEntitlement> seList = hostSelectionPolicyDAO.getHostServiceEntitlements( roleIDs );

			if ( traceLogger.isLoggable( Level.DEBUG_MAX ) )
			{
				traceLogger.text( Level.DEBUG_MAX, CLASS_NAME,
					"generateHostSelectionEntitlements", "Host selection entitlements found: " + seList.size() );
			}

			// Resolve host selection policies and get authorized services
			Collection<ServiceEntity> serviceList = new HashSet<ServiceEntity>();
			ServiceSearch serviceSearch = new ServiceSearch();
			ServiceEntity serviceEntity = null;

			// When no entitlement is found, an empty set is returned rather than null.
			if ( seList.size() > 0 )
			{
				for ( ServiceEntitlement se : seList )
				{
					// A fresh helper evaluates each policy against the person's DN. A null result
					// means the policy picked no service for this person, so that entitlement is
					// skipped.
					String serviceDN = new HostSelectionPolicyHelper().evaluateHostSelectionPolicy( se.getPolicyDN(),
						se.getType(), personDN.getAsString() );
					if ( serviceDN != null )
					{
						if ( traceLogger.isLoggable( Level.DEBUG_MAX ) )
						{
							traceLogger.text( Level.DEBUG_MAX, CLASS_NAME, methodName, "Resolved HSP service: "
								+ serviceDN );
						}
						// Several policies can resolve to the same DN, and each resolved DN
						// triggers its own lookup.
						serviceEntity = serviceSearch.lookup( new DistinguishedName( serviceDN ) );
						serviceList.add( serviceEntity );
					}
				}
			}

			return serviceList;

		}
		catch ( IOException e )
		{
			// Each checked failure type is wrapped the same way; only the trace message differs.
			StandardExceptionParameters sep = new StandardExceptionParameters( e );
			traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, methodName, e,
				"Failed to get HSP services for person " + sep.getMessage() );
			throw new AccessCatalogStagingDAOException( sep.getMessageId(), sep.getTokens(), e );
		}
		catch ( NamingException e )
		{
			StandardExceptionParameters sep = new StandardExceptionParameters( e );
			traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, methodName, e, "Failed to get DB connection "
				+ sep.getMessage() );
			throw new AccessCatalogStagingDAOException( sep.getMessageId(), sep.getTokens(), e );
		}
		catch ( SQLException e )
		{
			StandardExceptionParameters sep = new StandardExceptionParameters( e );
			traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, methodName, e,
				"SQL error to get HSP services for person " + sep.getMessage() );
			throw new AccessCatalogStagingDAOException( sep.getMessageId(), sep.getTokens(), e );
		}
		catch ( ITIMException e )
		{
			StandardExceptionParameters sep = new StandardExceptionParameters( e );
			traceLogger.exception( Level.DEBUG_MIN, CLASS_NAME, methodName, e,
				"SQL error to get HSP services for person " + sep.getMessage() );
			throw new AccessCatalogStagingDAOException( sep.getMessageId(), sep.getTokens(), e );
		}
	}
}
