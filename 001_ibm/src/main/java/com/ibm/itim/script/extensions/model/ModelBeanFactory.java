/*
 * Builds the objects behind the script-visible model beans, one static method per bean kind. The
 * search-bean methods first bind the given DAO to the calling thread through ContextStorageManager
 * and then wrap it in an implementation object. The other methods ignore the DAO and return a
 * fresh wrapper. The model extensions call these methods during initialize and keep only
 * getClass() of the result, registering it as a script constructor.
 */
package com.ibm.itim.script.extensions.model;

import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.extensions.model.impl.AccountSearchBeanImpl;
import com.ibm.itim.script.extensions.model.impl.ContainerSearchBeanImpl;
import com.ibm.itim.script.extensions.model.impl.ModelBeanImpl;
import com.ibm.itim.script.extensions.model.impl.PersonSearchBeanImpl;
import com.ibm.itim.script.extensions.model.impl.RoleSearchBeanImpl;
import com.ibm.itim.script.extensions.model.impl.ServiceSearchBeanImpl;
import com.ibm.itim.script.wrappers.JSDirectoryObjectWrapperFactory;
import com.ibm.itim.script.wrappers.generic.AccountWrapper;
import com.ibm.itim.script.wrappers.generic.CredentialWrapper;
import com.ibm.itim.script.wrappers.generic.ExtendedPersonWrapper;
import com.ibm.itim.script.wrappers.generic.PackagedApprovalDocumentWrapper;
import com.ibm.itim.script.wrappers.generic.PackagedApprovalItemWrapper;
import com.ibm.itim.script.wrappers.generic.PersonWrapper;
import com.ibm.itim.script.wrappers.generic.ProtectedAccountWrapper;
import com.ibm.itim.script.wrappers.generic.ProtectedPersonWrapper;
import com.ibm.itim.script.wrappers.generic.RoleAssignmentAttributeWrapper;
import com.ibm.itim.script.wrappers.generic.RoleAssignmentObjectWrapper;
import com.ibm.itim.script.wrappers.generic.RoleWrapper;
import com.ibm.itim.script.wrappers.generic.ServiceWrapper;

/**
 * Factory class that creates all of the "beans" that are used as part of the
 * model beans script extension.  
 */
public class ModelBeanFactory {
    /**
     * Creates a ModelBean instance.
     */
    public static ModelBean createModelBean() {
        // Takes no DAO and stores nothing per thread, unlike the search-bean methods below.
        return new ModelBeanImpl();
    }
    
    /**
     * Creates an Account bean for the given ScriptContextDAO.
     */
    public static Object createAccountBean(ScriptContextDAO dao) {
        // The flag is read on every call, so the wrapper class an extension registers is whichever
        // one matches the flag when that extension initializes.
        if (JSDirectoryObjectWrapperFactory.PASSWORD_ACCESS_ENABLED) {
        	return new ProtectedAccountWrapper();
        }
    	return new AccountWrapper();
    }

    /**
     * Creates an AccountSearch bean for the given ScriptContextDAO.
     */
    public static AccountSearchBean createAccountSearchBean(
        ScriptContextDAO dao) {
        // The DAO is stored under the current thread before the bean is built, so code on the same
        // thread can fetch it later with getScriptContext. A later store on that thread replaces
        // it, and disposing the DAO removes the entry through the shared dispose listener.
        ContextStorageManager.storeScriptContext(dao);
        return new AccountSearchBeanImpl(dao);
    }
    
    /**
     * Creates an Organization Container Search bean for the given ScriptContextDAO.
     */
    public static ContainerSearchBean createContainerSearchBean(
    	ScriptContextDAO dao) {
    	// Same thread binding as the account search: the container search relies on the DAO being
    	// stored for the current thread.
    	ContextStorageManager.storeScriptContext(dao);
        return new ContainerSearchBeanImpl(dao);
    }
    
    /**
     * Creates a Person bean for the given ScriptContextDAO.
     */
    public static Object createPersonBean(ScriptContextDAO dao) 
        throws ScriptException {
        // Same flag choice as the Account bean: the protected person wrapper is used when password
        // access is enabled, and the plain one otherwise.
        if (JSDirectoryObjectWrapperFactory.PASSWORD_ACCESS_ENABLED) {
            return new ProtectedPersonWrapper();
        }
        return new PersonWrapper();
    }

    /**
     * Creates an ExtendedPerson bean for the given ScriptContextDAO.
     */
    public static Object createExtendedPersonBean(ScriptContextDAO dao) 
        throws ScriptException {
        // Always the plain extended wrapper, with no flag check, and the DAO argument is unused.
        return new ExtendedPersonWrapper();
    }

    /**
     * Creates a PersonSearch bean for the given ScriptContextDAO.
     */
    public static PersonSearchBean createPersonSearchBean(
        ScriptContextDAO dao) {
        ContextStorageManager.storeScriptContext(dao);
        return new PersonSearchBeanImpl(dao);
    }
    
    /**
     * Creates a new Role object.
     */
    public static Object createRoleBean(ScriptContextDAO dao) 
    {
    	// The DAO is unused, and a new RoleWrapper is built on each call.
    	return new RoleWrapper();
    }

    /**
     * Creates a RoleSearch bean for the given ScriptContextDAO.
     */
    public static RoleSearchBean createRoleSearchBean(
        ScriptContextDAO dao) {
        ContextStorageManager.storeScriptContext(dao);
        return new RoleSearchBeanImpl(dao);
    }
    
    public static Object createServiceBean(ScriptContextDAO dao){
    	return new ServiceWrapper();	
    }
    
    /**
     * Binds the DAO to the current thread like the other search-bean methods, then builds the
     * service search implementation.
     */
    public static ServiceSearchBean createServiceSearchBean(ScriptContextDAO dao){
    	ContextStorageManager.storeScriptContext(dao);
        return new ServiceSearchBeanImpl(dao);	
    }
    
    public static Object createPackagedApprovalDocument(ScriptContextDAO dao){
    	return new PackagedApprovalDocumentWrapper();	
    }
    
    public static Object createPackagedApprovalItem(ScriptContextDAO dao){
    	return new PackagedApprovalItemWrapper();	
    }
    
    /**
     * The DAO is unused, and the credential wrapper has no protected variant chosen by the flag.
     */
    public static Object createCredentialBean(ScriptContextDAO dao) {
        return new CredentialWrapper();
    }
    
    public static Object createRoleAssignmentAttributeBean(ScriptContextDAO dao){
    	return new RoleAssignmentAttributeWrapper();	
    }
    
    /**
     * The DAO is unused, as with the other wrapper-only methods.
     */
    public static Object createRoleAssignmentObjectBean(ScriptContextDAO dao){
    	return new RoleAssignmentObjectWrapper();	
    }
}
