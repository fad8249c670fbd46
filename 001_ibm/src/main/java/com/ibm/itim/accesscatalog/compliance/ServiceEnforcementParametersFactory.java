package com.ibm.itim.accesscatalog.compliance;

import com.ibm.itim.accesscatalog.ServiceEnforcementParameters;
import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.cache.lru.CacheKey;
import com.ibm.itim.cache.lru.KeyPrefix;
import com.ibm.itim.cache.lru.LRUCacheFactory;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.domain.DirectorySystem;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.policy.ProvisioningPolicyAuthority;
import com.ibm.itim.policy.join.JointEntitlement;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Properties;

/**
 * Class for the creation of services enforcement parameters
 *
 */
public class ServiceEnforcementParametersFactory {
    
    private static ServiceEnforcementParametersFactory theInstance = null;
    private static final String CLASS_NAME = AccountComplianceAuthority.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);
    private static String tenantID = null;

    // Disallow instantiation of this class
    private ServiceEnforcementParametersFactory() {
    }

    /**
     * Returns the shared factory, creating it on the first call. The class has only static fields,
     * so every caller shares the same cached tenant id.
     */
    public static ServiceEnforcementParametersFactory getInstance() {
        if (theInstance == null) {
            theInstance = new ServiceEnforcementParametersFactory();
        }

        return theInstance;
    }

    /**
     * Retrieve the ServiceEntitlement object associated with the specified
     * owner and service, using the specified dependent values for the service
     * policy. If the entitlement is found in the enforcement parameters cache and useCache is true 
     * then the value is retuned from the cache, otherwise
     * a Service Policy is retrieved with the target service and the current
     * values are evaluated against the retrieved policy to construct a
     * ServiceEntitlement object containing the attribute names and values that
     * should have been set for the service. 
     * @param sysUser 
     * @param owner Person DirectorySystemEntity that owns the targeted service
     * @param existingService Service DirectorySystemEntity
     * @param dependentAttributes
     * @return A ServiceEntitlement object corresponding to the specified
     *         service and owner.
     * @throws ApplicationException
     */
    public ServiceEnforcementParameters create(SystemUserEntity sysUser, PersonEntity owner, 
            ServiceEntity existingService, AttributeValues dependentAttributes, boolean useCache) 
    throws ApplicationException {
        // The key is built before the cache check even when useCache is false, so owner and
        // existingService must be non-null on every call.
        CacheKey key = createCacheKey(owner, existingService, dependentAttributes);
        String methodName = "create";
        
        ServiceEnforcementParameters serviceEntitlement = null;
        // With useCache false, the cache is neither read nor written, and the parameters are
        // always evaluated fresh from policy.
        if (useCache) {
            serviceEntitlement = (ServiceEnforcementParameters)LRUCacheFactory.getInstance().getCache().get(key);
        }
        
         /*
         * if service entitlement not found in cache, evaluate it from the policy
         */
        if (serviceEntitlement == null) {
            try {
                new ProvisioningPolicyAuthority();
                JointEntitlement entitlement = null;
                // A dependent "eruid" value selects evaluation against the existing account's
                // current values. Without it, the plain entitlement for owner and service is used.
                if ((dependentAttributes != null) && dependentAttributes.containsKey("eruid")) {
                    entitlement = (JointEntitlement)ProvisioningPolicyAuthority.getExistingAccountEntitlement(
                            existingService, owner, dependentAttributes.getMap(), null);

                }
                else {
                    entitlement = 
                        (JointEntitlement)ProvisioningPolicyAuthority.getEntitlement(existingService, owner);

                }
                serviceEntitlement = this.createServiceEnforcementParameters(sysUser, entitlement, owner, existingService);
                // Only successful evaluations are stored. After a failure nothing is cached, and
                // the next call evaluates again.
                if (useCache) {
                    LRUCacheFactory.getInstance().getCache().put(key, serviceEntitlement);
                }
            } catch (RuntimeException ex) {
                throw traceAndCreateAppException(ex, "create");
            } catch (ITIMException ie) {
                throw traceAndCreateAppException(ie, "create");
            }
        }       
        return serviceEntitlement;
    }
    
    /**
     * Create a cache key for the service entitlement parameters.
     * @param owner - the person
     * @param service - the service
     * @param dependentAttributes - provisioning parameters
     * @return CacheKey
     */
    private CacheKey createCacheKey (PersonEntity owner, ServiceEntity service, AttributeValues dependentAttributes) {
        
        // Example key: "<ownerDN> | <serviceDN> | eruid : [a1]". Attributes are appended in the
        // map's iteration order, so the same values iterated in a different order yield a
        // different key and miss the cache.
        String key = owner.getDistinguishedName() + " | " + service.getDistinguishedName();

        if (dependentAttributes != null) {
            for (AttributeValue attributeValue : dependentAttributes.getMap().values()) {
                key += " | " + attributeValue.getName() + " : " + Arrays.toString(attributeValue.getValues().toArray());
            }
        }
        
        CacheKey cacheKey = new CacheKey (KeyPrefix.SERVICE_ENTILEMENT_PARAMETERS, key );
        return cacheKey;
    }


    /**
     * trace Exception and created ApplicationException with appropriate messageId and tokens
     * 
     * @param ex
     * @param methodName
     * return ApplicationException
     */
    private ApplicationException traceAndCreateAppException(Exception ex, String methodName){
        // The returned exception carries only the message id and tokens, not the cause. The stack
        // trace is kept only in the DEBUG_MIN trace.
        ApplicationException exception;
         StandardExceptionParameters params = new StandardExceptionParameters(ex);
         traceException(methodName, ex, params.getMessage());
        exception =
            new ApplicationException(params.getMessageId(), params.getTokens());
        return exception;
    }
    
    /**
     * logging a exception in a traceFile
     * 
     * @param methodName the method name 
     * @param exception the Exception you want to log
     * @param additionalInfo optional message
     */
    private void traceException(String methodName, Exception exception, String additionalInfo) {
        // A null additionalInfo is logged as an empty string.
        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
                              methodName, exception, additionalInfo == null? "": additionalInfo);
    }
    
    
    /**
     * create the Enforcement parameters.
     * @param jointEntitlement
     * @param owner the person
     * @param service the service
     * @return the enforcement parameters
     * @throws ApplicationException 
     */
    private ServiceEnforcementParameters createServiceEnforcementParameters(
            SystemUserEntity sysUser, JointEntitlement jointEntitlement, PersonEntity owner, ServiceEntity service) throws ApplicationException {
        String methodName = "createServiceEnforcementParameters";
        ServiceEnforcementParameters serviceEntitlement = new ServiceEnforcementParameters();
        serviceEntitlement.setServiceProfileName(jointEntitlement.getServiceProfileName());
        serviceEntitlement.setParameters(jointEntitlement.getProvisioningParameters());
        
        // The entity's directory object must be a Service. Any other type raises
        // ClassCastException, which create reports as ApplicationException.
        Service serviceObject = (Service) service.getDirectoryObject();
        // Determine appropriate enforcement action
        int action = getEnforcementAction(serviceObject);

        serviceEntitlement.setOwner(owner.getDistinguishedName());
        serviceEntitlement.setService(service.getDistinguishedName());
        serviceEntitlement.setEnforcementAction(action);
        serviceEntitlement.setServiceProfileName(jointEntitlement.getServiceProfileName());
        serviceEntitlement.setParameters(jointEntitlement.getProvisioningParameters());
        
        return serviceEntitlement;
    }
    
    
    /**
     * Returns the service's non-compliance action, with 4 replaced by the directory system's
     * action. Only 0, 1 and 2 get a name in the trace; any other value is returned unchanged and
     * traced with an empty name.
     */
    public int getEnforcementAction(Service service) throws ApplicationException {
        String methodName = "getEnforcementAction";
        
        int enforceAction = service.getNonComplianceAction();

        // Check for GLOBAL value and if it is use value from directory system, specifically
        if (enforceAction == 4) {
            traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName,
                             "Service's nonCompliance action is GLOBAL");
            
            DirectorySystem dirSystem = getDirectorySystem();
            enforceAction = dirSystem.getNonComplianceAction();
        } 
        String enforceActionStr = "";
        switch (enforceAction) {
        case 0:
            enforceActionStr = "MARK NONCOMPLIANT"; break;
        case 1:
        	enforceActionStr = "SUSPEND NONCOMPLIANT"; break;
        case 2:
        	enforceActionStr = "CORRECT NONCOMPLIANT"; break;
        }
        
        traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, "===> Final enforce action: " + enforceActionStr);
        return enforceAction;
    }
    
    
    
    /**
     * Finds the directory system whose id is the default tenant id read from the properties.
     */
    private DirectorySystem getDirectorySystem() throws ApplicationException {
        String methodName = "getDirectorySystem";
        try {
            String tenantID = this.getTenantID();
            DirectorySystemSearch dirSystemSearch = new DirectorySystemSearch ();
            DirectorySystemEntity dirSystemEntity = dirSystemSearch.searchById(tenantID);
            
            DirectorySystem dirSystem = (DirectorySystem)dirSystemEntity.getDirectoryObject();
            return dirSystem;
        }
        catch (ITIMException ex) {
            throw traceAndCreateAppException(ex, methodName);
        }
        
    }
    
    /**
     * The tenant id is read from the "enrole" properties once and kept in a static field, so later
     * property changes are not seen. If the property is absent, the field stays null and the read
     * is repeated on the next call.
     */
    private String getTenantID() throws ApplicationException {

        try {

            if (tenantID == null) {

                PropertiesManager pm = PropertiesManager.gInstance();
                Properties enroleProperties = pm.getProperties("enrole");
                tenantID = enroleProperties.getProperty("enrole.defaulttenant.id");
            }


        } catch (FileNotFoundException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getTenantID", ex);

            StandardExceptionParameters sep = new StandardExceptionParameters(ex);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), ex);

        } catch (IOException ex) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getTenantID", ex);

            StandardExceptionParameters sep = new StandardExceptionParameters(ex);
            throw new ApplicationException(sep.getMessageId(), sep.getTokens(), ex);
        }

        return tenantID;
    }
}
