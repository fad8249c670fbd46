/*
 * Identifies a service enforcement event by the DN of the service it concerns, and reports itself
 * to ISystemChangeEvent callers with the fixed type code 4.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DistinguishedName;

public class ServiceEnforceEvent implements ISystemChangeEvent  {

	private static final long serialVersionUID = 8080349440133870743L;

	private DistinguishedName serviceDN = null;
	
	public ServiceEnforceEvent() {
		super();
	}
	
	public int getEventType() {
		return 4;
	}
	
	public DistinguishedName getServiceDN() {
        return serviceDN;
    }

    public void setServiceDN(DistinguishedName serviceDN) {
        this.serviceDN = serviceDN;
    }

	/**
	 * Prints the word null after the label when no service DN has been set.
	 */
	public String toString() {
        StringBuffer buff = new StringBuffer();

        buff.append("\nService DN: ");
        buff.append(serviceDN);
        
        return buff.toString();
    }
	
}
