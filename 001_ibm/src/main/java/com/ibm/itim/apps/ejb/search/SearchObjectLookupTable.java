package com.ibm.itim.apps.ejb.search;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.AdminDomainSearch;
import com.ibm.itim.dataservices.model.domain.BusinessPartnerOrgSearch;
import com.ibm.itim.dataservices.model.domain.BusinessUnitSearch;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.DynamicRoleSearch;
import com.ibm.itim.dataservices.model.domain.GroupSearch;
import com.ibm.itim.dataservices.model.domain.OrganizationSearch;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseSearch;
import com.ibm.itim.dataservices.model.pim.CredentialPoolSearch;
import com.ibm.itim.dataservices.model.pim.CredentialSearch;
import com.ibm.itim.dataservices.model.policy.AccountTemplateSearch;
import com.ibm.itim.dataservices.model.policy.AdoptionPolicySearch;
import com.ibm.itim.dataservices.model.policy.HostSelectionPolicySearch;
import com.ibm.itim.dataservices.model.policy.IdentityPolicySearch;
import com.ibm.itim.dataservices.model.policy.PasswordPolicySearch;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicySearch;
import com.ibm.itim.dataservices.model.policy.RecertificationPolicySearch;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyPolicySearch;
import com.ibm.itim.dataservices.model.policy.SeparationOfDutyRuleSearch;
import com.ibm.itim.dataservices.model.system.SystemRoleSearch;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.dataservices.model.workflow.CustomProcessSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Creates a Lookup table that maps category names to their
 * object specific search classes
 */
public class SearchObjectLookupTable
                implements SearchAuthorityConstants
{
	private final static PDLogger traceLogger = JLogUtil.getTraceLogger( SearchObjectLookupTable.class.getName() );


	// This will be the lookup table of category name to search classes
	static private volatile Map<String,Constructor> table = null;
	// This is the prefix to search ui element properties
	public final static String PROP_PREFIX = "search.";

	/**
	 * This will return the Search Object corresponding
	 * to the category string
	 */
	public static Object getSearchObject( String category )
	{
		// The table is built on first use. Two threads arriving together may each call load, and
		// each gets a complete table.
		if( null == table )
		{
			table = load();
		}

		// An unknown category yields a null constructor. The resulting NullPointerException is
		// caught below, so the method returns null.
		Constructor constructor = table.get(category);
		Object instance = null;
		
		try
		{
			// A new search object is created on each call. The null array means no constructor
			// arguments.
			instance = constructor.newInstance( (Object[])null);
		}
		catch( Exception ex )
		{
			traceLogger.exception( Level.DEBUG_MIN,
				SearchObjectLookupTable.class,
				"", ex, ex.getMessage() );
		}
		// Null when the category is unknown or construction failed.
		return instance;
	}

	/** This function will populate the Lookup table from the properties */
	public static Map<String,Constructor> load()
	{
		// Load the non-configurable search objects
		Map<String,Constructor> table = new HashMap<String,Constructor>( 0 );
		
		// All built-in entries share one try. If one getConstructor fails, the entries after it
		// are skipped, but the properties below are still loaded.
		try
		{
			// "AllPersons"                        Person
			table.put( "AllPersons", PersonSearch.class.getConstructor((Class[])null));

			// "Account"                           Account
			table.put( "Account", AccountSearch.class.getConstructor((Class[])null));
			// "AdoptionPolicy"                    AdoptionPolicy
			table.put( "AdoptionPolicy", AdoptionPolicySearch.class.getConstructor((Class[])null));
			// "BPPerson"						   BPPerson
			table.put( "BPPerson", PersonSearch.class.getConstructor((Class[])null));
			// "BusinessPartnerOrganization"	   BusinessPartnerOrganization
			table.put( "BusinessPartnerOrganization", BusinessPartnerOrgSearch.class.getConstructor((Class[])null));
			// "OrganizationalContainer"           OrganizationalContainer
			table.put( "OrganizationalContainer", com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch.class.getConstructor((Class[])null));
			// "CustomProcess"                     CustomProcess
			table.put( "CustomProcess", CustomProcessSearch.class.getConstructor((Class[])null));
			// "DynamicRole"                       DynamicRole
			table.put( "DynamicRole", DynamicRoleSearch.class.getConstructor((Class[])null));
			// "HostSelectionPolicy"               HostSelectionPolicy
			table.put( "HostSelectionPolicy", HostSelectionPolicySearch.class.getConstructor((Class[])null));
			// "IdentityPolicy"                    IdentityPolicy
			table.put( "IdentityPolicy", IdentityPolicySearch.class.getConstructor((Class[])null));
			// "Location"                          BusinessUnit
			table.put( "Location", BusinessUnitSearch.class.getConstructor((Class[])null));
			// "Organization"                      Organization
			table.put( "Organization", OrganizationSearch.class.getConstructor((Class[])null));
			// "OrganizationUnit"                  BusinessUnit
			table.put( "OrganizationUnit", BusinessUnitSearch.class.getConstructor((Class[])null));
			// "PasswordPolicy"                    Password
			table.put( "PasswordPolicy", PasswordPolicySearch.class.getConstructor((Class[])null));
			// "Person"                            Person
			table.put( "Person", PersonSearch.class.getConstructor((Class[])null));
			// "ProvisioningPolicy"                ProvisioningPolicy
			table.put( "ProvisioningPolicy", ProvisioningPolicySearch.class.getConstructor((Class[])null));
			// "RecertificationPolicy"             RecertificationPolicy
			table.put( "RecertificationPolicy", RecertificationPolicySearch.class.getConstructor((Class[])null));
			// "Role"                              Role
			table.put( "Role", RoleSearch.class.getConstructor((Class[])null));
			// "SecurityDomain"                    AdminDomain
			table.put( "SecurityDomain", AdminDomainSearch.class.getConstructor((Class[])null));
			// "SeparationOfDutyPolicy"            SCDPolicy
			table.put( "SeparationOfDutyPolicy", SeparationOfDutyPolicySearch.class.getConstructor((Class[])null));
			// "SeparationOfDutyRule"              SCDRule
			table.put( "SeparationOfDutyRule", SeparationOfDutyRuleSearch.class.getConstructor((Class[])null));
			// "Service"                           Service
			table.put( "Service", ServiceSearch.class.getConstructor((Class[])null));
			// "SystemRole"                        SystemRole
			table.put( "SystemRole", SystemRoleSearch.class.getConstructor((Class[])null));
			// "SystemUser"                        SystemUser
			table.put( "SystemUser", SystemUserSearch.class.getConstructor((Class[])null));
			// "Tenant"                            DirectorySystem
			table.put( "Tenant", DirectorySystemSearch.class.getConstructor((Class[])null));
			// "global"                            DirectoryObject
			table.put( "global", DirectoryObjectSearch.class.getConstructor((Class[])null));
			// "Group"                             LdapGroup
			table.put( "Group", GroupSearch.class.getConstructor((Class[])null));
			// "AccountTemplate"                   AccountTemplate
			table.put( "AccountTemplate", AccountTemplateSearch.class.getConstructor((Class[])null));
			// SharedAccessPolicy uses the same search class as CredentialLease.
			table.put( "Credential", CredentialSearch.class.getConstructor((Class[]) null) );
			table.put( "CredentialPool", CredentialPoolSearch.class.getConstructor((Class[]) null) );
			table.put( "CredentialLease", CredentialLeaseSearch.class.getConstructor((Class[]) null) );
			table.put( "SharedAccessPolicy", CredentialLeaseSearch.class.getConstructor((Class[]) null) );
	
		}
		catch( Exception ex )
		{
			traceLogger.exception( Level.DEBUG_MIN,
				SearchObjectLookupTable.class,
				"", ex, ex.getMessage() );
		}

		
		// Properties are read after the built-ins, so a "search.<category>" entry replaces a
		// built-in entry with the same category.
		try
		{
			// Get the properties mgr
			PropertiesManager propsMgr = PropertiesManager.gInstance();
			// Enumerates only names present in the "enrole.ui" properties. Other names are ignored
			// by the prefix check below.
			Properties props = propsMgr.getProperties( "enrole.ui" );
			Enumeration e = props.propertyNames();
			
			while( e.hasMoreElements() )
			{
				String prop = (String) e.nextElement();
				if ( prop.startsWith( PROP_PREFIX ))
				{
					String className = props.getProperty( prop );
					// Get the substring after the prefix
					String category = prop.substring( PROP_PREFIX.length(), prop.length());

					// Each entry has its own try, so a bad class name skips only that category.
					try
					{
						// Look up the search class constructor
						Constructor constructor = Class.forName( className ).getConstructor((Class[]) null);		
						table.put( category, constructor );
					}
					catch( Exception ex )
					{
						traceLogger.exception( Level.DEBUG_MIN,
							SearchObjectLookupTable.class,
							"", ex, ex.getMessage() );
					}
				}	
			}
		}
		catch( Exception e )
		{
			// If the properties cannot be read, only the built-in entries are returned.
			traceLogger.exception( Level.DEBUG_MIN, SearchObjectLookupTable.class,
			"", e, "com.ibm.itim.apps.ejb.search.SYSTEM_PROPERTY_UNAVAILABLE" );	
		}
		
		return table;
	}

	/**
	 * This will the method containing a particular search parameter object
	 * @param obj Instance of the search method
	 * @param params Array of Parameter objects, needed to retrieve the parameter types
	 * @exception ApplicationException If search method missing or search object missing
	 */
	public static Method getSearchMethod( Object obj, Object[] params )
	       throws ApplicationException
	{
		return getSearchMethod( obj, params, "searchByFilter" );
	}

	/**
	 * This will the method containing a particular search parameter object
	 * @param obj Instance of the search method
	 * @param params Array of Parameter objects, needed to retrieve the parameter types
	 * @param methodName Method Name
	 * @exception ApplicationException If search method missing or search object missing
	 */
	public static Method getSearchMethod( Object obj, Object[] params, String methodName)
	       throws ApplicationException
	{
		// A null obj throws NullPointerException here, before the lookup.
		Class cls = obj.getClass();
		Method m = null;

		try
		{
			// getDeclaredMethod sees only methods declared on this exact class, not inherited
			// ones. Parameter types must equal the runtime classes of the non-null arguments, so a
			// method declared with a supertype or interface parameter is not found.
			m = cls.getDeclaredMethod( methodName, getParamTypes( params ));
		}
		catch( NoSuchMethodException nsme )
		{
			// If it can't find search method, then its an error
			traceLogger.exception( Level.DEBUG_MIN, SearchObjectLookupTable.class,
				"", nsme, "com.ibm.itim.apps.ejb.search.METHOD_INVOCATION_ERROR" );	
			// Only a missing method is wrapped as ApplicationException. Other reflection errors
			// propagate as they are.
			throw new ApplicationException( nsme.getMessage(), nsme );
		}
		return m;
	}

	/**
	 * This will the method containing a particular search parameter object
	 * @param obj Instance of the search method
	 * @param params Array of Parameter objects, needed to retrieve the parameter types
	 * @exception ApplicationException If search method missing or search object missing
	 */
	public static Method getObjSearchMethod( Object obj, Object[] params)
	       throws ApplicationException
	{
		return getSearchMethod( obj, params, "fetch" );
	}

	/**
	 * Rteurn the argument types to a java method
	 * @param params Parameters to a java method
	 * @return Class types of each object mapping...
	 */
	public static Class[] getParamTypes( Object []params )
	{
		// Two passes: count the non-null arguments, then record their classes. For example, {"a",
		// null, 5} gives {String.class, Integer.class}. Null arguments are dropped, so they shift
		// the signature used for lookup. An empty array gives an empty result.
		int effectiveParamsLength = 0;
		for ( int i = 0; i < params.length; i++ )
		{
			if ( params[i] != null ) 
			{
				effectiveParamsLength++;
			}
		}
		Class [] classes = new Class[ effectiveParamsLength ];

		int j = 0;
		for ( int i = 0; i < params.length; i++ )
		{
			if ( params[i] != null ) 
			{
				Object obj = params[i];
				classes[j] = obj.getClass();
				j++;
			}
		}
		return classes;
	}
}
