package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.exception.ITIMUIException;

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

	private boolean hasClass(String objectClass) {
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
}
