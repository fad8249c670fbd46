/*
 * Holds one batch of work for service enforcement analysis: either account DNs or person DNs, plus
 * the service DN, the triggering event and the ServiceEnforceAnalysis that will process the batch.
 * ServiceEnforceAnalysisUnitProcessor reads isUnitForAccounts and passes only the matching array
 * to the analysis object, so the other array can stay null.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DistinguishedName;

class ServiceEnforceAnalysisUnit extends AnalysisUnit {

	private static final long serialVersionUID = 2201543719992906260L;

	private DistinguishedName[] accounts = null;

	private DistinguishedName[] persons = null;

	private DistinguishedName serviceDN = null;

	private ServiceEnforceEvent serviceEnforceEvent = null;

	private ServiceEnforceAnalysis analysisImpl = null;
	
	/**
	 * Defaults to true, so a unit built for persons must clear it first; otherwise the persons
	 * array is ignored and the accounts array, possibly null, is analyzed instead.
	 */
	private boolean isUnitForAccounts = true;
	
	DistinguishedName[] getAccounts() {
		return accounts;
	}

	void setAccounts(final DistinguishedName[] accounts) {
		this.accounts = accounts;
	}

	DistinguishedName[] getPersons() {
		return persons;
	}

	void setPersons(final DistinguishedName[] persons) {
		this.persons = persons;
	}

	public DistinguishedName getServiceDN() {
		return serviceDN;
	}

	public void setServiceDN(final DistinguishedName dn) {
		this.serviceDN = dn;
	}

	public ServiceEnforceEvent getServiceEnforceEvent() {
		return serviceEnforceEvent;
	}

	public void setServiceEnforceEvent(final ServiceEnforceEvent table) {
		this.serviceEnforceEvent = table;
	}

	public ServiceEnforceAnalysis getAnalysisImpl() {
		return analysisImpl;
	}

	public void setAnalysisImpl(final ServiceEnforceAnalysis dlAnalysisImpl) {
		this.analysisImpl = dlAnalysisImpl;
	}

	public boolean isUnitForAccounts() {
		return isUnitForAccounts;
	}
	
	public void setUnitForAccounts(final boolean isUnitForAccounts) {
		this.isUnitForAccounts = isUnitForAccounts;
	}
}
