package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.IAccessRequest;
import com.ibm.itim.accesscatalog.IManagedServiceAccessRequest;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds access requests grouped by service, together with a list of prerequisite
 * access requests.
 */
public class MultipleServicesAccessRequest {
    /**
     * Map of service DN -> access requests
     */
    private Map<DistinguishedName, Collection<IManagedServiceAccessRequest>> serviceRequestMap = null;

    /**
     * Prerequisite access requests
     */
    private Collection<IAccessRequest> preReqList = new ArrayList<IAccessRequest>();

    /**
     * Constructor for the service access request
     */
    public MultipleServicesAccessRequest(Map<DistinguishedName, Collection<IManagedServiceAccessRequest>> serviceRequestMap,
            Collection<IAccessRequest> preReqList) {
        this.serviceRequestMap = serviceRequestMap;
        if (preReqList != null) {
            this.preReqList = preReqList;
        }
    }
    
    /**
     * serviceRequestMap may be null here, and getServiceRequestMap then returns null until
     * addToServiceMap creates the map.
     */
    public MultipleServicesAccessRequest(Map<DistinguishedName, Collection<IManagedServiceAccessRequest>> serviceRequestMap) {
        this.serviceRequestMap = serviceRequestMap;
    }
    
    /**
     * Get the service access request map
     * @return serviceRequestMap
     */
    public Map< DistinguishedName, Collection< IManagedServiceAccessRequest > > getServiceRequestMap (){
        // This is the live map, not a copy.
        return serviceRequestMap;
    }
    
    /**
     * Set the service access request map
     * @param serviceRequestMap
     */
    public void setServiceRequestMap (Map< DistinguishedName, Collection< IManagedServiceAccessRequest > > serviceRequestMap){
        this.serviceRequestMap = serviceRequestMap;    
    }

    /**
     * Add a service/access entry to the map
     * @param serviceDN
     * @param access
     */
    public void addToServiceMap(DistinguishedName serviceDN, Collection<IManagedServiceAccessRequest> access) {
        if( serviceRequestMap == null )
            serviceRequestMap = new HashMap<DistinguishedName, Collection<IManagedServiceAccessRequest>>();     
        serviceRequestMap.put(serviceDN, access);
    }
    
    /**
     * Get the list of prerequisite requests
     * @return the preReqList
     */
    public Collection<IAccessRequest> getPreReqList() {
        // This is the live collection, so additions by the caller change this request.
        return preReqList;
    }

    /**
     * Set the list of prerequisite requests; a null list is ignored
     * @param preReqList the preReqList to set
     */
    public void setPreReqList(Collection<IAccessRequest> preReqList) {
        if (preReqList != null) {
            this.preReqList = preReqList;
        }
    }
    
    /**
     * Add a prerequisite request
     * @param preReq
     */
    public void addPreReq( IAccessRequest preReq ){
        if( preReqList == null )
            preReqList = new ArrayList<IAccessRequest>();
        preReqList.add( preReq );
    }
    
}
