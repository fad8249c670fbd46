package com.ibm.itim.pim.authority;

import java.io.Serializable;

import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * Criteria of a shared access (credential or credential pool) search: the service by name or
 * profile, the pool information, the business unit, and the credential options. An option whose
 * value is negative does not restrict the search.
 */
public class SharedAccessSearchFilter implements Serializable {

	private static final long serialVersionUID = 1L;

	/** A credential option to match: 0 yes, 1 no (for the exclusive option the access mode). */
	public static final class Option implements Serializable {
		private static final long serialVersionUID = 1L;

		private final int value;

		Option(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	private static final Option ANY = new Option(-1);

	private String serviceName;

	private String serviceProfileName;

	private String poolSearchInfo;

	private DistinguishedName businessUnitDN;

	private Option exclusiveOption = ANY;

	private Option searchOption = ANY;

	private Option viewPasswordOption = ANY;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceProfileName() {
		return serviceProfileName;
	}

	public void setServiceProfileName(String serviceProfileName) {
		this.serviceProfileName = serviceProfileName;
	}

	public String getPoolSearchInfo() {
		return poolSearchInfo;
	}

	public void setPoolSearchInfo(String poolSearchInfo) {
		this.poolSearchInfo = poolSearchInfo;
	}

	public DistinguishedName getBusinessUnitDN() {
		return businessUnitDN;
	}

	public void setBusinessUnitDN(DistinguishedName businessUnitDN) {
		this.businessUnitDN = businessUnitDN;
	}

	public Option getExclusiveOption() {
		return exclusiveOption;
	}

	public Option getSearchOption() {
		return searchOption;
	}

	public Option getViewPasswordOption() {
		return viewPasswordOption;
	}
}
