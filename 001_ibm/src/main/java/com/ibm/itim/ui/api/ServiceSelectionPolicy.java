package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.Date;

/**
 * A service selection policy (erHostSelectionPolicy): the script (erjavascript) that picks the
 * service of a type an account is made on.
 */
public class ServiceSelectionPolicy extends Policy {

	ServiceSelectionPolicy(DirectoryObjectEntity entity) {
		super(entity);
	}

	String category() {
		return "hostselectionpolicy";
	}

	public void setScript(String script) {
		setAttribute("erjavascript", script);
	}

	/** The type of service the policy picks for, or null. */
	public ServiceType getServiceType() throws ITIMUIException {
		for (Object t : getTargets()) {
			if (t instanceof ServiceType) {
				return (ServiceType) t;
			}
		}
		return null;
	}

	public void setServiceType(ServiceType type) {
		setTargets(java.util.Collections.singletonList(type));
	}

	/** The business unit a new policy is made in (the default organization when none is set). */
	private BusinessUnit unit;

	public void setBusinessUnit(BusinessUnit unit) {
		this.unit = unit;
	}

	/** Writes the new policy (into its business unit's policies, else the default organization's) at the date. */
	public void create(Date date) throws ITIMUIException {
		new ScheduledChange() {
			void run() throws Exception {
				create(unit);
				record("PA", ServiceSelectionPolicy.this, null, null);
			}
		}.schedule(date);
	}

	/** Writes the changes at the date. */
	public void update(Date date) throws ITIMUIException {
		new ScheduledChange() {
			void run() throws Exception {
				update();
			}
		}.schedule(date);
	}

	/** The provisioning policies that target the policy's type of service (their accounts are placed by it). */
	public java.util.Collection isProvisioningPolicyTarget() throws ITIMUIException {
		java.util.List<Object> list = new java.util.ArrayList<Object>();
		ServiceType type = getServiceType();
		for (Object o : type == null ? java.util.Collections.emptyList()
				: search("erProvisioningPolicy", "erpolicyitemname", null, ProvisioningPolicy::new)) {
			for (Object t : ((Policy) o).getTargets()) {
				if (t instanceof ServiceType && ((ServiceType) t).getName().equalsIgnoreCase(type.getName())) {
					list.add(o);
					break;
				}
			}
		}
		return list;
	}
}
