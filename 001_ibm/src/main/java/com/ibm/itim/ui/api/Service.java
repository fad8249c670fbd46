package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.List;

/** A service the server manages accounts on (the server's ServiceEntity). */
public class Service extends AccessEntry {

	public Service(DirectoryObjectEntity entity) {
		super(entity);
	}

	/** The name of the service's type (its profile). */
	public String getServiceTypeName() {
		return getProfileName();
	}

	/** The business unit (organizational container) the service is defined in, or null. */
	public BusinessUnit getBusinessUnit() throws ITIMUIException {
		try {
			DirectoryObjectEntity parent = entity.getParent();
			return parent == null ? null : new BusinessUnit(parent);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	public void setName(String name) {
		setAttribute("erservicename", name);
	}

	/** Sets the business unit (erparent) the new service is made in. */
	public void setBusinessUnit(BusinessUnit unit) {
		setAttribute("erparent", unit.getId());
	}

	/** Writes the new service into its business unit's services. */
	public void create() throws ITIMUIException {
		create(DITLayoutManager.getInstance().getLayout().getPhysicalContext(
				new CompoundDN(new DistinguishedName(getAttributeValue("erparent"))), "service"));
	}

	boolean hasClass(String objectClass) {
		for (String c : entity.getDirectoryObject().getObjectClasses()) {
			if (objectClass.equalsIgnoreCase(c)) {
				return true;
			}
		}
		return false;
	}

	/** Whether this is the program's own service. */
	public boolean isEnrole() {
		return hasClass("erITIMService");
	}

	/** Whether another service hosts this one. */
	public boolean isHostedService() {
		return hasClass("erHostedService");
	}

	/** The type of the service (its profile); for a hosted service, when asked, the hosting service's type. */
	public ServiceType getServiceType(boolean hosting) throws ITIMUIException {
		try {
			String profile = getProfileName();
			if (hosting && isHostedService()) {
				return new Service(lookup(getAttributeValue("erservice"))).getServiceType(false);
			}
			return new ServiceType(new com.ibm.itim.dataservices.model.ObjectProfileSearch().lookup(
					ItimSystem.tenant().first(), profile));
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Whether the service feeds people into the program. */
	public boolean isHRFeed() throws ITIMUIException {
		return !isEnrole() && getServiceType(false).isHrFeed();
	}

	/** The adoption rule for the service itself (the server's AdoptionPolicySearch), or null. */
	public AdoptionRule getAdoptionRule() throws ITIMUIException {
		try {
			DirectoryObjectEntity rule = new com.ibm.itim.dataservices.model.policy.AdoptionPolicySearch()
					.lookupByService(getDN());
			return rule == null ? null : new AdoptionRule(rule);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Whether the service's accounts are kept by hand though it has an adapter (erconnectionmode MANUAL). */
	public boolean isManualConnected() {
		return "MANUAL".equalsIgnoreCase(getAttributeValue("erconnectionmode"));
	}

	/** The profile of the service's accounts (that of its type). */
	public String getAccountProfileName() throws ITIMUIException {
		return getServiceType(false).getServiceProfile().getAccountProfileName();
	}

	/** The id (distinguished name) of the business unit the service is in (erparent), or null. */
	public String getBusinessUnitId() {
		return getAttributeValue("erparent");
	}

	/** The service's entity of the server. */
	private com.ibm.itim.dataservices.model.domain.ServiceEntity serviceEntity() throws Exception {
		return entity instanceof com.ibm.itim.dataservices.model.domain.ServiceEntity
				? (com.ibm.itim.dataservices.model.domain.ServiceEntity) entity
				: new com.ibm.itim.dataservices.model.domain.ServiceSearch().lookup(getDN());
	}

	/** A new password for an account on the service, by the service's password rules. */
	public String generatePassword() throws ITIMUIException {
		try {
			return new com.ibm.itim.policy.PasswordPolicyAuthority().createPassword(serviceEntity());
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_GENERATE_PASSWORD", e);
		}
	}

	/** A new password for the person's account (attributes: uid, name, ACCOUNT_ATTRIBUTES) on the service. */
	public String generatePassword(Person person, java.util.HashMap attributes) throws ITIMUIException {
		return generatePassword();
	}

	/**
	 * The password policy that governs the service: the one naming the service, else one naming its
	 * type, else one for all services; null when none.
	 */
	public PasswordPolicy getGoverningPasswordPolicy() throws ITIMUIException {
		List<PasswordPolicy> all = find(ItimSystem.tenant().first(), "(objectclass=erPasswordPolicy)", e -> new PasswordPolicy(e));
		for (String target : new String[] { "0;" + getId(), "1;" + getProfileName(), "2;*" }) {
			for (PasswordPolicy p : all) {
				Object av = p.getAttribute("erpolicytarget");
				if (av != null) {
					for (Object t : ((com.ibm.itim.common.AttributeValue) av).getValues()) {
						if (target.equalsIgnoreCase(String.valueOf(t))) {
							return p;
						}
					}
				}
			}
		}
		return null;
	}

	/** Whether accounts on the service need a password (unless its type says PASSWORD_NOT_REQUIRED). */
	public boolean isPasswordRequired() throws ITIMUIException {
		return !"true".equalsIgnoreCase(getServiceType(false).getServiceProfile().getProperties()
				.getProperty("com.ibm.itim.remoteservices.ResourceProperties.PASSWORD_NOT_REQUIRED"));
	}

	/** The label of the service's type in the language of the locale (its profile name when the type is not found). */
	public String getServiceTypeName(java.util.Locale locale) {
		try {
			return isEnrole() ? getProfileName() : getServiceType(false).getName(locale);
		} catch (ITIMUIException e) {
			return getProfileName();
		}
	}

	/** The name of the service's profile (its type). */
	public String getServiceProfileName() {
		return getProfileName();
	}

	/** The password policies that name the service. */
	public List getPasswordPolicies() throws ITIMUIException {
		List<PasswordPolicy> found = new java.util.ArrayList<PasswordPolicy>();
		for (PasswordPolicy p : find(ItimSystem.tenant().first(), "(objectclass=erPasswordPolicy)", e -> new PasswordPolicy(e))) {
			Object av = p.getAttribute("erpolicytarget");
			if (av != null && ((com.ibm.itim.common.AttributeValue) av).getValues().contains("0;" + getId())) {
				found.add(p);
			}
		}
		return found;
	}

	/** Removes the service. */
	public void delete() throws ITIMUIException {
		remove();
	}

	/**
	 * What happens to accounts of the service that do not comply (ernoncomplianceaction: 0 none, 1
	 * mark, 2 replace with the compliant values, 3 suspend...); with the global setting, the one of
	 * the system's settings stands when the service has none.
	 */
	public int getNonComplianceAction(boolean withGlobal) throws ITIMUIException {
		String value = getAttributeValue("ernoncomplianceaction");
		if (value == null && withGlobal) {
			value = SystemProperties.load().getAttributeValue("ernoncomplianceaction");
		}
		return value == null ? 0 : Integer.parseInt(value.trim());
	}
}
