/*
 * Runs lifecycle operations for a caller identified by a signed token, either against a profile or
 * category chosen by name, or against a supplied directory object. Each path verifies the token
 * first and checks that the target exists. Next come the authorization checks, then any erpassword
 * values are encrypted. Last, an Orchestrator built on the target runs the operation and the
 * numeric handle of the started process is returned. Authorization passes for system
 * administrators, then tries an optional authorizer class named in a properties file, then falls
 * back to class-level access checks. Two further methods list a tenant's lifecycle operations and
 * rules, for system administrators only.
 */
package com.ibm.itim.apps.ejb.lifecycle;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.apps.exception.AppProcessingException;
import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.ejb.StatelessSessionBeanBase;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.CategoryTable;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ManagableProfile;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ObjectProfileCategory;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.OrganizationEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationSearch;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainer;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.orchestration.OperationHandle;
import com.ibm.itim.orchestration.OrchestrationException;
import com.ibm.itim.orchestration.Orchestrator;
import com.ibm.itim.orchestration.UserOrchestrationContext;
import com.ibm.itim.sdo.store.itim.model.roots.ITIMTenantContainer;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class LifecycleManagerBean 
    extends StatelessSessionBeanBase
{
	private static final long serialVersionUID = -102998406897771169L;
	
	/**
	 * Shared by all methods. Every caught failure is logged here at DEBUG_MIN before it is
	 * rethrown or swallowed.
	 */
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(LifecycleManagerBean.class.getName());
	

    /** 
     * This method takes five parameters: 1) the AuthenticationObject encapsulating a security token 
     * to identify the caller, 2) the category type, 3) the profile name, 4) the operation name, and 5) the argument
     * needed for the service call. It returns a handle of operation process. This method require three steps.
     * First, it verifies if the call is authenticated by security token. Second, it authenticates and authorizes
     * the call. Finally, it gets an orchestrator using the static discovery and invoke the orchestrator to
     * execute the operation. 
     * 
     * @param signedToken - AuthenticationObject object that encapsulates the user ID and signature 
     * @param categoryName - the category type of the item, eg: SystemUser
     * @param profileName - the profile name of the item to operate on. Can be null or empty, in which case
     *                      the category is used.
     * @param operationName - the name of the operation to be executed
     * @param args - the arguments required for the operation call
     * @return a handle for completing the process
     * @exception ApplicationException
     * @exception AuthorizationException
     */
    public long executeStaticOperation( AuthenticationObject signedToken, 
    		String categoryName, String profileName, String operationName, Object[] args )
        throws ApplicationException, AuthorizationException
    {
        try
        {
            PlatformSigner signer = new PlatformSigner();
            DistinguishedName userDN = signer.verify(signedToken);
            // The organization DN travels in the token as the "org_dn" property. It is only used
            // by the class-level check in isAuthorized, which looks it up as an
            // OrganizationEntity.
            DistinguishedName userOrgDN = (DistinguishedName) signedToken.getProperty("org_dn");

            // A category is always required, even when a profile name is given, because it is
            // compared against the profile's category and drives isAuthorized.
            if(categoryName == null  || categoryName.length() == 0) 
            {
                throw new ApplicationException( "com.ibm.itim.apps.ejb.lifecycle.MISSING_OBJECTTYPE" );
            }
            
            ManagableProfile profile = null;
            // A named profile wins over the bare category. For example, category "Person" with
            // profile name "Person" resolves the profile and then requires its getCategory() to
            // equal "Person" ignoring case.
            if(profileName != null && profileName.length() > 0)
            {
            	ObjectProfile p = getObjectProfile(userDN,profileName);
            	if(!(categoryName.equalsIgnoreCase(p.getCategory())))
            	{
            		throw new ApplicationException( "com.ibm.itim.apps.ejb.lifecycle.INVALID_CATEGIRTTYPE" );
            	}
                profile = p;
            }
            else
            {
            	// With no profile name, the category object itself is the target. An unknown
            	// category surfaces from getCategory as AppProcessingException and becomes an
            	// ApplicationException in the catch below.
            	profile = getCategory(userDN,categoryName);
            }

            // The OR short-circuits: the ACI check in isAuthorized only runs when
            // hasAuthorizedGroup returns false. hasAuthorizedGroup never throws; it returns false
            // on any error.
            if (userDN == null || userDN.getAsString().length() == 0 || !(hasAuthorizedGroup(userDN, operationName) || isAuthorized(userDN, userOrgDN, profile, categoryName, operationName)))
			{
			    throw new AuthorizationException( "com.ibm.itim.authorization.OPERATION_NOT_ALLOWED" );
			}
            
            // The orchestrator is created only after authorization succeeds, so a rejected call
            // never reaches executeOperation.
            Orchestrator orchestrator = new Orchestrator( profile );
            
            UserOrchestrationContext ctx = new UserOrchestrationContext( userDN );
            // Any DirectoryObject among the arguments has its erpassword values encrypted before
            // it reaches the orchestrator. args must not be null here.
            args = encryptPassword(args);

            OperationHandle handle = orchestrator.executeOperation(operationName, args, ctx);

            // Only the primitive handle value leaves the bean, not the OperationHandle object.
            return handle.getHandle();
        }
        catch (AppProcessingException e){
        	// AppProcessingException messages are passed through unchanged as the
        	// ApplicationException message key.
        	traceLogger.exception(Level.DEBUG_MIN,this,"",e,"executeStaticOperation() -->" + e.getMessage());
            throw new ApplicationException(e.getMessage(),e);
        }catch (OrchestrationException e)
        {
        	traceLogger.exception(Level.DEBUG_MIN,this,"",e,"executeStaticOperation() -->" + e.getMessage());
            // Orchestration failures are all reported under one message key, with the original
            // exception attached as the cause.
            throw new ApplicationException( "com.ibm.itim.apps.ejb.lifecycle.ORCHESTRATION_FAILURE", e );
        }
    }

    
    
    /** 
     * This method takes four parameters: 1) the AuthenticationObject encapsulating a security token 
     * to identify the caller, 2) the DirectoryObject populated with information to perform a lifecycle operation on,
     * 3) the operation name, and 4) the arguments needed for the service call.
     * @param signedToken - AuthenticationObject object that encapsulates the user ID and signature 
     * @param managedObject - the object to operate on
     * @param operationName - the name of the operation to be executed
     * @param args - the arguments required for the operation call
     * @return a handle for completing the process
     * @exception ApplicationException
     * @exception AuthorizationException
     */
    public long executeObjectOperation( AuthenticationObject signedToken, 
    		DirectoryObject managedObject, String operationName, Object[] args )
        throws ApplicationException, AuthorizationException
    {
        try
        {
            PlatformSigner signer = new PlatformSigner();
            DistinguishedName userDN = signer.verify(signedToken);

            // Unlike executeStaticOperation, the caller DN is checked before any other work.
            if (userDN == null || userDN.getAsString().length() == 0)
			{
			    throw new AuthorizationException( "com.ibm.itim.authorization.OPERATION_NOT_ALLOWED" );
			}
            // The target needs a non-empty DN. A null object, a null DN and an empty DN string all
            // give OBJECT_ISNULL.
            if (managedObject == null || managedObject.getDistinguishedName() == null || managedObject.getDistinguishedName().getAsString().length() == 0)
			{
			    throw new ApplicationException( "com.ibm.itim.apps.ejb.lifecycle.OBJECT_ISNULL" );
			}
            
            // Encryption mutates the passed object in place, so the entity built next and the
            // authorization check both see the encrypted bytes.
            managedObject = encryptPassword(managedObject);

            DirectoryObjectEntity entity = new DirectoryObjectEntity(managedObject);
            
            // Same order as the static path: group or admin check first, then the ACI check on the
            // concrete entity via the three-argument isAuthorized.
            if (!(hasAuthorizedGroup(userDN, operationName) || isAuthorized(userDN, entity, operationName)))
			{
			    throw new AuthorizationException( "com.ibm.itim.authorization.OPERATION_NOT_ALLOWED" );
			}
            
            Orchestrator orchestrator = new Orchestrator( entity );
            
            UserOrchestrationContext ctx = new UserOrchestrationContext( userDN );
            args = encryptPassword(args);
            OperationHandle handle = orchestrator.executeOperation(operationName, args, ctx);

            return handle.getHandle();
        }
        catch (AppProcessingException e){
        	traceLogger.exception(Level.DEBUG_MIN,this,"",e,"executeObjectOperation() -->" + e.getMessage());
            throw new ApplicationException(e.getMessage(),e);
        }catch (OrchestrationException e)
        {
        	traceLogger.exception(Level.DEBUG_MIN,this,"",e,"executeObjectOperation() -->" + e.getMessage());
            throw new ApplicationException( "com.ibm.itim.apps.ejb.lifecycle.ORCHESTRATION_FAILURE", e );
        }
    }
    
    
    
	/**
	 * This method is used to retrieve all lifecycle operations for a tenant.
     * @param auth - AuthenticationObject object that encapsulates the user ID and signature 
	 * @return the list of lifecycle operations, or null if the caller is not a system administrator or an error occurs
	 * @throws ApplicationException
	 */
	public List getAllLifecycleOperations(AuthenticationObject auth)
	throws ApplicationException
	{
		// Stays null unless the caller is a system admin and the lookup succeeds. Every exception
		// is caught and logged, so the declared ApplicationException is never thrown from this
		// method.
		List list = null;
		try
		{
			PlatformSigner signer = new PlatformSigner();
			DistinguishedName userDN = signer.verify(auth);
			// Tenant DN comes from the token's "tenant_dn" property, not derived from userDN as in
			// getTenant.
			DistinguishedName orgDN = (DistinguishedName) auth.getProperty("tenant_dn");
			
			if( isSystemAdmin( userDN) )
			{
				OrganizationalContainerSearch orgSearch = new OrganizationalContainerSearch();
				OrganizationalContainer container = (OrganizationalContainer)orgSearch.lookup( orgDN ).getDirectoryObject();
				ITIMTenantContainer tenantContainer = new ITIMTenantContainer(container);
                list = tenantContainer.getLifecycleOperation();
			}
		}catch(Exception e)
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "getAllLifecycleOperations", e, e.getMessage() );
		}
		return list;
	}
	
	/**
	 * This method is used to retrieve all lifecycle rules for a tenant.
     * @param auth - AuthenticationObject object that encapsulates the user ID and signature 
	 * @return the list of lifecycle rules, or null if the caller is not a system administrator or an error occurs
	 * @throws ApplicationException
	 */
	public List getAllLifecycleRules(AuthenticationObject auth)
	throws ApplicationException
	{
		List list = null;
		try
		{
			PlatformSigner signer = new PlatformSigner();
			DistinguishedName userDN = signer.verify(auth);
			// Same flow as getAllLifecycleOperations, reading getLifecycleRule instead. It returns
			// null for non-admins and on any error.
			DistinguishedName orgDN = (DistinguishedName) auth.getProperty("tenant_dn");
			
			if( isSystemAdmin( userDN) )
			{
				OrganizationalContainerSearch orgSearch = new OrganizationalContainerSearch();
				OrganizationalContainer container = (OrganizationalContainer)orgSearch.lookup( orgDN ).getDirectoryObject();
				ITIMTenantContainer tenantContainer = new ITIMTenantContainer(container);
                list = tenantContainer.getLifecycleRule();
			}
		}catch(Exception e)
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "getAllLifecycleRules", e, e.getMessage() );
		}
		return list;
	}
	

    /**
     * Profile names are resolved within the caller's tenant, so the same name can map to different
     * profiles for users in different tenants.
     */
    protected ObjectProfile getObjectProfile( DistinguishedName userDN, String profileName)
    {
        return ProfileLocator.getProfileByName(getTenant(userDN), profileName);
    }
    
    /**
     * Both model failures become AppProcessingException. A missing category is reported with the
     * INVALID_CATEGIRTTYPE key, the same key executeStaticOperation uses for a category mismatch.
     */
    protected ObjectProfileCategory getCategory(DistinguishedName userDN, String catName)
    throws AppProcessingException
    {
    	try{
			return CategoryTable.getInstance(getTenant(userDN)).getCategory( catName );
    	}catch( ModelIntegrityException e ){
    		throw new AppProcessingException(e.getMessage());
    	}catch( ObjectNotFoundException e ){
    		throw new AppProcessingException( "com.ibm.itim.apps.ejb.lifecycle.INVALID_CATEGIRTTYPE" );
    	}
    }
    
    protected DistinguishedName getTenant(DistinguishedName userDN)
    {
    	// Derives the tenant DN from the user DN through the naming authority of the current
    	// directory layout.
    	return DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN( userDN );
    }
    
    /**
     * Wraps both lookup failures so callers handle a single exception type.
     */
    protected SystemUserEntity getSystemUser(DistinguishedName userDN) throws AppProcessingException
    {
    	try
    	{
    		SystemUserSearch sSearch = new SystemUserSearch();
    		return sSearch.lookup( userDN );
    	}
    	catch(ModelCommunicationException e)
    	{
    		throw new AppProcessingException(e.getMessage(),e);
    	}
    	catch(ObjectNotFoundException e)
    	{
    		throw new AppProcessingException(e.getMessage(),e);
    	}
    }
    
    /**
     * getSystemUser already wraps lookup failures. These catches cover exceptions thrown by
     * isSystemAdmin() on the loaded entity.
     */
    protected boolean isSystemAdmin(DistinguishedName userDN) throws AppProcessingException
    {
    	try
    	{
    		return getSystemUser( userDN ).isSystemAdmin();
    	}
    	catch(ModelCommunicationException e)
    	{
    		throw new AppProcessingException(e.getMessage(),e);
    	}
    	catch(ModelIntegrityException e)
    	{
    		throw new AppProcessingException(e.getMessage(),e);
    	}
    }
    
    /**
     * Walks every change operation and every value in it. Each value whose name equals
     * "erpassword", ignoring case, has its bytes replaced by their encrypted form. The same object
     * is returned after being mutated, not a copy.
     */
    private DirectoryObject encryptPassword(DirectoryObject dirObj)
    {
    	AttributeChanges changes = dirObj.getChanges();
    	Collection values = changes.values();
    	Iterator changeIterator = values.iterator();
    	while (changeIterator.hasNext())
    	{
    		AttributeChangeOperation change = (AttributeChangeOperation) changeIterator.next();
    		
    		Collection changeData = change.getChangeData();
    		
    		Iterator changeDataIterator = changeData.iterator();
    		
    		while (changeDataIterator.hasNext())
    		{
    			AttributeValue data = (AttributeValue) changeDataIterator.next();
    			
    			if (data.getName().equalsIgnoreCase("erpassword"))
    			{
    				data.setBytes(EncryptionManager.getInstance().encrypt(data.getBytes()));
    			}
    		}
    	}
    	return dirObj;
    }
    
    private Object[] encryptPassword(Object[] args)
    {
    	// The array itself is new, but each DirectoryObject element is the same instance, mutated
    	// in place. For example, {dirObj, "x"} becomes a new array holding the encrypted dirObj
    	// and "x".
    	Object[] returnArgs = new Object[args.length];
    	for (int i=0; i < args.length; i++)
    	{
    		Object obj = args[i];
    		if (obj instanceof DirectoryObject) { obj = encryptPassword((DirectoryObject) obj); }
    		returnArgs[i] = obj;
    	}
    	return returnArgs;
    }
    
    /**
     * First authorization gate, run before the ACI checks. It returns true for system admins,
     * otherwise defers to an optional configured ILifecycleAuthorization class. Every failure
     * path, including a missing user, a missing properties file and a missing class, yields false
     * rather than an exception.
     */
    protected boolean hasAuthorizedGroup( DistinguishedName userDN,String operationName )
    throws AppProcessingException
    {
        try
        {
        	SystemUserSearch sSearch = new SystemUserSearch();
        	SystemUserEntity sysUser = sSearch.lookup( userDN );
            // Admins short-circuit here, so the properties file is read only for non-admin
            // callers.
            if( sysUser.isSystemAdmin() )
            {
                return true;
            }
            
            PropertiesManager propManager = PropertiesManager.gInstance();
            
            try
            {
            	// The properties file is located and read on every call, so configuration changes
            	// take effect without a restart.
            	File propFile = propManager.findPropertiesFile("GIAM_global.properties");
            	
            	Properties props = new Properties();
            	
            	// The stream is closed in the finally block even if load fails. A load failure is
            	// then caught by the outer catch and returns false.
            	FileInputStream propStream = new FileInputStream(propFile);
            	try
            	{
            		props.load(propStream);
            	}
            	finally
            	{
            		propStream.close();
            	}
            	
            	// optional custom authorizer class configured for lifecycle operations
            	String customClass = props.getProperty("lifecycle.authorization.classname", "");
                
                // An absent or empty property disables custom authorization, leaving the decision
                // to isAuthorized.
                if (customClass.equals("")) {
                	return false;
                }
                
                try
                {
                  Class<?> authorizerClass = Class.forName(customClass);
                  // A fresh instance is created on each call through the public no-arg
                  // constructor. A class that does not implement ILifecycleAuthorization raises
                  // ClassCastException, which the outer catch turns into false.
                  ILifecycleAuthorization authorizerClassObject = (ILifecycleAuthorization) authorizerClass.newInstance();
              	
                  return authorizerClassObject.isAuthorized(userDN, operationName);
                }
                catch (ClassNotFoundException e) {
                	// Only ClassNotFoundException is handled here. Other reflection failures fall
                	// through to the outer catch, which logs them.
                	return false;
                }
            }
            catch (FileNotFoundException e)
            {
            	// No properties file means no custom authorizer, so the result is false.
            	return false;
            }
            
        }
        catch( Exception e )
        {
        	// Any other failure, such as a missing system user, is logged and treated as not
        	// authorized instead of being propagated.
        	traceLogger.exception( Level.DEBUG_MIN, this, "hasAuthorizedGroup", e, e.getMessage() );
            return false;
        }
    }
    
    // isAuthorized() overloaded for use with directory object targets.
	private boolean isAuthorized(DistinguishedName userDN, DirectoryObjectEntity target, String operationName)
	throws AppProcessingException
	{
		// ACI check for a concrete directory object: the caller's system user must be allowed the
		// operation on the target entity's class.
		try
		{
			SystemUserSearch sSearch = new SystemUserSearch();
			SystemUserEntity systemUser = sSearch.lookup( userDN );
			
			// A null lookup result gives false rather than a NullPointerException.
			return (systemUser != null &&
					new AccessAuthority().isClassOperationAllowed( systemUser, target, operationName ));
		}
		catch( ModelCommunicationException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "isAuthorized", e, e.getMessage() );
			throw new AppProcessingException( e.getMessage() );
		}
		catch( ModelIntegrityException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "isAuthorized", e, e.getMessage() );
			throw new AppProcessingException( e.getMessage() );
		}
		catch( ObjectNotFoundException e )
		{
			traceLogger.exception( Level.DEBUG_MIN, this, "isAuthorized", e, e.getMessage() );
			// A caller DN with no system user entry is reported as INVALID_USER, not with the raw
			// lookup message.
			throw new AppProcessingException( "com.ibm.itim.apps.ejb.lifecycle.INVALID_USER" );
		}
	}
    
	 /**
	  * ACI check for profile or category targets. Only the categories Global, Person, Account and
	  * SystemUser, ignoring case, are checked; every other category returns false. The rights are
	  * evaluated against the caller's system user, the organization from orgDN and a target object
	  * class from getTargetClass.
	  */
	 public boolean isAuthorized(DistinguishedName userDN, DistinguishedName orgDN,
				ManagableProfile profile, String categoryName, String operationName)
		                     throws AppProcessingException {

		    if ("Global".equalsIgnoreCase(categoryName) || "Person".equalsIgnoreCase(categoryName) ||
		        "Account".equalsIgnoreCase(categoryName) || "SystemUser".equalsIgnoreCase(categoryName))
		    {
		      try
		      {
		        String targetClass = getTargetClass(profile);

		        // No resolvable target class denies the operation. For example, a SystemUser
		        // ObjectProfileCategory maps to null in getTargetClass, so it passes the category
		        // gate above but still returns false here.
		        if( targetClass == null )
		            return false;

		        AccessAuthority authority = new AccessAuthority();
		        // getSystemUser and getOrganization throw AppProcessingException themselves. The
		        // catches below handle exceptions raised by the authority check itself.
		        return authority.isClassOperationAllowed(
		                    getSystemUser(userDN), getOrganization(orgDN), targetClass, operationName);
		      }
		      catch( ModelCommunicationException e )
		      {
		        traceLogger.exception( Level.DEBUG_MIN, this, "isOperationGrantedByACI", e, e.getMessage() );
		        throw new AppProcessingException (e.getMessage(), e);
		      }
		      catch( ObjectNotFoundException e )
		      {
		        traceLogger.exception( Level.DEBUG_MIN, this, "isOperationGrantedByACI", e, e.getMessage() );
		        throw new AppProcessingException (e.getMessage(), e);
		      }
		      catch( ModelIntegrityException e )
		      {
		        traceLogger.exception( Level.DEBUG_MIN, this, "isOperationGrantedByACI", e, e.getMessage() );
		        throw new AppProcessingException (e.getMessage(), e);
		      }
		    }
		    else
		    {
		      return false;
		    }
		  }

		 /**
		  * Loads the organization entity used as the scope of the class-level ACI check. Failures
		  * are logged and wrapped.
		  */
		 protected OrganizationEntity getOrganization(DistinguishedName orgDN)
		                                          throws AppProcessingException {
		    try {
		     OrganizationSearch orgSearch = new OrganizationSearch();
		     return orgSearch.lookup( orgDN );
		    } catch( ModelCommunicationException e ) {
		      traceLogger.exception( Level.DEBUG_MIN, this, "getOrganization", e, e.getMessage() );
		      throw new AppProcessingException (e.getMessage(), e);
		    }
		    catch( ObjectNotFoundException e )
		    {
		      traceLogger.exception( Level.DEBUG_MIN, this, "getOrganization", e, e.getMessage() );
		      throw new AppProcessingException (e.getMessage(), e);
		    }
		  } 

		  /**
		   * Maps a target to an object class name: "Global" by name, an ObjectProfile to its
		   * custom class, and a Person or Account category to erPersonItem or erAccountItem.
		   * Everything else gives null. profile must not be null.
		   */
		  protected String getTargetClass(ManagableProfile profile) {
		    String categoryName = profile.getName();

		    if( "Global".equalsIgnoreCase(categoryName) )
		        return "Global";

		    // Checked after the Global name test, so an ObjectProfile named "Global" yields
		    // "Global" rather than its custom class.
		    if( profile instanceof ObjectProfile )
		        return ((ObjectProfile) profile).getCustomClass();

		    // A category object named "Account" yields "erAccountItem". Other category names fall
		    // through to null.
		    if( profile instanceof ObjectProfileCategory ) {
		      if( "Person".equalsIgnoreCase(categoryName) )
		          return "erPersonItem";

		      if( "Account".equalsIgnoreCase(categoryName) )
		          return "erAccountItem";
		    } 

		    return null;
		  }

}
