package com.ibm.itim.script.wrappers;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptUtils;
import com.ibm.itim.script.wrappers.generic.AccountWrapper;
import com.ibm.itim.script.wrappers.generic.CredentialWrapper;
import com.ibm.itim.script.wrappers.generic.DirectoryObjectWrapper;
import com.ibm.itim.script.wrappers.generic.PersonWrapper;
import com.ibm.itim.script.wrappers.generic.ProtectedAccountWrapper;
import com.ibm.itim.script.wrappers.generic.ProtectedPersonWrapper;
import com.ibm.itim.script.wrappers.generic.ProtectedUserAccessAccountWrapper;
import com.ibm.itim.script.wrappers.generic.RoleWrapper;
import com.ibm.itim.script.wrappers.generic.UserAccessAccountWrapper;
import com.ibm.itim.workflowextensions.UserAccessAccount;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * This WrapperFactory has been instantiated by the WrapperRepository to handle objects derived from DirectoryObject. It instantiates a DirectoryObjectWrapper object.
 * The following Methods are available:
 * 	
 *  obj.getIdentity(); returns the identity of this object
 * 	obj.setIdentity(String); sets the identity of this object
 * 	obj.isBackedInTime(); returns a boolean
 * 	obj.getDn();
 * 	obj.getDnInTime(CalendarRange);
 * 	obj.getAttributeNames(); returns a collection of attribute names
 * 	obj.getAttribute(String);
 * 	obj.getAttributeInCATSO(AttributeName)
 * 	obj.getAttributes();
 * 	obj.addAttribute(AttributeValue);
 * 	obj.addAttribute(String, Object);
 * 	obj.removeAttribute(AttributeValue);
 * 	obj.removeAttribute(String, Object);
 * 	obj.modifyAttribute(AttributeValue, AttributeValue);
 * 	obj.getAttributeAtTime(String, CalendarOccurrence);
 * 	obj.getAttributeNamesInCATSO();
 * 	obj.addAttributes(Collection=AttributeValue);
 * 	obj.removeAttributes(Collection=AttributeValue);
 * 	obj.modifyAttributes(Collection=ModAttr[]);
 *  obj.getContainer();
 * 	obj.getDelta(DirectoryObject, [RequestMap], [Set=String], CalendarOccurrence, ToAdd)
 *  obj.getObjectStatusInCATSO();
 *  obj.setObjectStatusInCATSO(ResourceStatus);
 *
 *
 * @see WrapperRepository
 * @see WrapperFactory
 */
public class JSDirectoryObjectWrapperFactory implements WrapperFactory {	  
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(JSDirectoryObjectWrapperFactory.class);
    private static final String CLASS_NAME = JSDirectoryObjectWrapperFactory.class.getName();
    
    private static final String PASSWORD_ACCESS_KEY = "javascript.password.access.enabled";
    /**
     * This is read once when the class is loaded, so later changes to the script property have no
     * effect on wrappers built afterwards.
     */
    public static final boolean PASSWORD_ACCESS_ENABLED;
    
    static {
    	String passEnabled = ScriptUtils.getScriptProperty(PASSWORD_ACCESS_KEY);
        // Boolean.valueOf gives true only for "true" in any letter case. A null or any other value
        // leaves password access off.
        PASSWORD_ACCESS_ENABLED = Boolean.valueOf(passEnabled).booleanValue();
    }

    
	/*
	 * @see WrapperFactory#wrap
	 */
	public ObjectWrapper wrap(Object obj, String lang, Object param) {
		// A ScriptException from any wrapper constructor is traced and yields null.
		try {
			// DirectoryObject is tested first, so an object that is both kinds takes the
			// DirectoryObject path.
			if ( obj instanceof DirectoryObject ) {
				return wrapDirectoryObject((DirectoryObject)obj);
			} else if ( obj instanceof DirectoryObjectEntity ) {
				return wrapDirectoryObject((DirectoryObjectEntity)obj);
			}
		} catch (ScriptException e) {
			traceLogger.exception(Level.ERROR, CLASS_NAME, "wrap", e);
			return null;
		}

		
		// The object is neither type, so it is traced and answered with null. obj must be non-null
		// here, because its class name is read.
		traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "wrap", 
				"JSDirectoryObjectWrapperFactory called to wrap an object that is neither a " +
		        "DirectoryObject nor a DirectoryObjectEntity, but a " + obj.getClass().getName() + ".");
		return null;
	}

	/**
	 * Returns the wrapped DirectoryObject if the specified object is a DirectoryObjectEntity,
	 * otherwise the specified object itself.
	 * @see WrapperFactory#getObjectToStore
	 */
	public Object getObjectToStore(Object obj) {
		// An entity is stored as its underlying DirectoryObject, so what gets stored is not the
		// entity that was wrapped.
		if (obj instanceof DirectoryObjectEntity) {
			return ((DirectoryObjectEntity)obj).getDirectoryObject();
		} else {
			return obj;
		}
	}

	// ------------------------------------------------------------------------
	// Private methods
	// ------------------------------------------------------------------------
	/**
	 * Picks the wrapper class for a DirectoryObject by its type.
	 * @param directoryObject the object to wrap
	 * @return ObjectWrapper
	 */
	private ObjectWrapper wrapDirectoryObject(DirectoryObject directoryObject) throws ScriptException {
		// Branch order matters because the first matching type wins. Anything unmatched falls back
		// to the plain DirectoryObjectWrapper.
		if ( directoryObject instanceof Person ) {
			// With password access enabled the Protected variants are used. The Credential and
			// Role wrappers do not depend on this flag.
			if ( PASSWORD_ACCESS_ENABLED ) {
				return new ProtectedPersonWrapper((Person)directoryObject);
			} else {
				return new PersonWrapper(directoryObject);
			}
		} else if (directoryObject instanceof UserAccessAccount) {
			// UserAccessAccount is tested before Account, so an object of both types gets the
			// UserAccessAccount wrappers rather than AccountWrapper.
			if (PASSWORD_ACCESS_ENABLED) {
				return new ProtectedUserAccessAccountWrapper((UserAccessAccount)directoryObject);
			} else {
				return new UserAccessAccountWrapper((UserAccessAccount)directoryObject);
			}
		} else if ( directoryObject instanceof Account ) {
    		if ( PASSWORD_ACCESS_ENABLED ) {
    			return new ProtectedAccountWrapper(directoryObject);
    		} else {
    			return new AccountWrapper(directoryObject);
    		}
    	} else if ( directoryObject instanceof Credential ) {
            return new CredentialWrapper((Credential)directoryObject);
        } else if ( directoryObject instanceof Role ) {
			return new RoleWrapper((Role)directoryObject);
		} else {
			return new DirectoryObjectWrapper(directoryObject);
		}
	}

	/**
	 * Picks the wrapper class for a DirectoryObjectEntity by its type.
	 * @param directoryObject the entity to wrap
	 * @return ObjectWrapper
	 */
	private ObjectWrapper wrapDirectoryObject(DirectoryObjectEntity directoryObject) throws ScriptException {
		// This mirrors the DirectoryObject overload for entity types. Here too the first match
		// wins, and anything unmatched gets DirectoryObjectWrapper.
		if ( directoryObject instanceof PersonEntity ) {
			if ( PASSWORD_ACCESS_ENABLED ) {
				return new ProtectedPersonWrapper((PersonEntity)directoryObject);
			} else {
				return new PersonWrapper(directoryObject);
			}
		} else if ( directoryObject instanceof AccountEntity ) {
    		if ( PASSWORD_ACCESS_ENABLED ) {
    			return new ProtectedAccountWrapper(directoryObject);
    		} else {
    			return new AccountWrapper(directoryObject);
    		}
    	} else if ( directoryObject instanceof CredentialEntity ) {
            return new CredentialWrapper((CredentialEntity)directoryObject);
        } else if ( directoryObject instanceof RoleEntity ) {
			return new RoleWrapper((RoleEntity)directoryObject);
		} else {
			return new DirectoryObjectWrapper(directoryObject);
		}
	}	
}
