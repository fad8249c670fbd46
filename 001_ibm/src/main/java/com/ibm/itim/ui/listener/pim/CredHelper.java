package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.dataservices.model.ServiceInfo;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.pim.CredentialManager;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * A utility class having utility methods for Credential UI.
 */
public class CredHelper {
    
    private AbstractITIMManagerFactory  _modelFactory = null;
    
    /**
     * The factory is looked up once per helper, and each gInstance() call builds a new helper, so
     * no state is shared between calls.
     */
    public CredHelper() {
        _modelFactory =  AbstractITIMManagerFactory.getFactory();        
    }
    
    /**
     * Returns a new helper on every call; this is not a singleton.
     */
    public static CredHelper gInstance() {
        return new CredHelper();
    }

    /**
     * 
     * Gets a list of business units user can add a credential in, uses default
     * search size limit.
     * 
     * @param session
     * @param searchString
     * @param buType
     * @return
     * @throws ITIMUIException
     */
    public List<BusinessUnit> getBUsAllowedForAdd(HttpSession session,
            String searchString, int buType) throws ITIMUIException {
        // Delegates with a size limit of 0; the credential manager decides what 0 means for the
        // search.
        return getBUsAllowedForAdd(session, searchString, buType, 0);
    }

    /**
     * 
     * Gets a list of business units user can add a credential in.
     * 
     * @param session
     * @param searchString
     * @param buType
     * @param sizeLimit
     * @return
     * @throws ITIMUIException
     */
    public List<BusinessUnit> getBUsAllowedForAdd(HttpSession session, String searchString, int buType, long sizeLimit)
            throws ITIMUIException {
        CredentialManager credMgr = this._modelFactory.getCredentialManager(session);
        // The cast is checked only against List at runtime, so the manager must return a List here
        // or a ClassCastException is thrown.
        List<BusinessUnit> buCol = (List<BusinessUnit>) credMgr.getCredentialBusinessUnits(searchString, buType, sizeLimit);

        return buCol;
    }    
    
    /**
     * Tries to find the existing ServiceInfo, if exists. Searches by its Id first
     * and then by ServiceUID.
     *     
     * @param session - HTTP Session
     * @param serviceInfo - The newly constructed/updated ServiceInfo
     * @return ServiceInfo - The first matching existing ServiceInfo, or null
     * if none is found
     */
    public ServiceInfo findExistingServiceInfo(HttpSession session, ServiceInfo serviceInfo)
            throws ITIMUIException {
        
        if (serviceInfo == null) {
            return null;
        }
        
        CredentialManager credMgr = _modelFactory.getCredentialManager(session);
        String serviceId = serviceInfo.getId();
        
        // A non-blank Id decides the lookup on its own. Its result is returned even when null, and
        // the ServiceUID search is then never tried.
        if (serviceId != null && serviceId.trim().length() != 0) {
            return credMgr.getCredentialServiceInfoById(serviceId);
        }

        String serviceUid = serviceInfo.getServiceUID();
        // The UID search runs only when the Id is null or whitespace-only.
        Collection<ServiceInfo> serviceInfos = credMgr.getCredentialServiceInfos(serviceUid, "*");
        
        if (serviceInfos == null) {
            return null;
        }
        
        Iterator<ServiceInfo> iterator = serviceInfos.iterator();
        
        // Only the first element in the collection's iteration order is returned. When several
        // entries match, which one is returned depends on the manager's ordering.
        if (iterator.hasNext()) {
            ServiceInfo srvInfo = iterator.next();
            return srvInfo;            
        }
        
        return null;
    }

    /**
     * Returns true if service name is modified compare to the existing entry.
     * 
     * @param currentSrvInfo - New/populated ServiceInfo
     * @param existingSrvInfo - Existing in the vault
     * @return boolean - true if service name is modified otherwise false.
     */
    public boolean isServiceNameModified(ServiceInfo currentSrvInfo, ServiceInfo existingSrvInfo) {
        
        // With no existing entry there is nothing to compare against, so the name counts as
        // unchanged.
        if (existingSrvInfo == null)
            return false;
               
        String serviceName = currentSrvInfo.getServiceName();
        
        String existingSrvName = existingSrvInfo.getServiceName();
        if (existingSrvName == null) {
            existingSrvName = "";
        }
        
        boolean nameModified = false;
        
        // The comparison ignores case, so "Mail" against "mail" is not a change.
        // equalsIgnoreCase(null) is false, so a null current name always counts as modified.
        if (!existingSrvName.equalsIgnoreCase(serviceName)) {
            nameModified = true;
        }
        
        return nameModified;
    }    
    
    /**  
     * Returns true and sets the service name to the existing value
     * if it is null or empty otherwise does nothing.
     * 
     * @param currentSrvInfo - New/populated ServiceInfo
     * @param existingSrvInfo - Existing in the vault
     * @return boolean - true if sets and otherwise false.    
     */
    public boolean resetEmptyServiceNameToExisting(ServiceInfo currentSrvInfo, ServiceInfo existingSrvInfo) {
        
        if (existingSrvInfo == null)
            return false;
               
        String serviceName = currentSrvInfo.getServiceName();
        
        String existingSrvName = existingSrvInfo.getServiceName();
        if (existingSrvName == null) {
            existingSrvName = "";
        }
        
        boolean serviceNameSetToExisting = false;

        // A whitespace-only name counts as empty. It is replaced by the existing name, which is ""
        // when the existing name was null.
        if (serviceName == null || serviceName.trim().length() == 0) {
            serviceNameSetToExisting = true;
            currentSrvInfo.setServiceName(existingSrvName);
        }
        
        return serviceNameSetToExisting;
    }        
}
