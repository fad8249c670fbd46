package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfileEntity;
import com.ibm.itim.dataservices.model.ObjectProfileSearch;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A policy of the directory (erPasswordPolicy, erIdentityPolicy, ...) in a business unit's policies
 * container: name erpolicyitemname, enabled erpolicyenabled, scope erscope (1 one level, 2 the
 * subtree), targets erpolicytarget ("0;service DN", "1;service profile name", "2;*" all services, as the server reads them).
 */
abstract class Policy extends DirectoryObject {

	Policy(DirectoryObjectEntity entity) {
		super(entity);
	}

	/** The category of the policy's container ("passwordpolicy", ...). */
	abstract String category();

	public String getName() {
		return getAttributeValue("erpolicyitemname");
	}

	public void setName(String name) {
		setAttribute("erpolicyitemname", name);
	}

	public void setDescription(String description) {
		setAttribute("description", description);
	}

	public void setCaption(String caption) {
		setProperty("caption", caption);
	}

	public void setKeywords(String keywords) {
		setProperty("keywords", keywords);
	}

	public boolean isEnabled() {
		String v = getAttributeValue("erpolicyenabled");
		return v == null || Boolean.parseBoolean(v);
	}

	public void setIsEnabled(boolean enabled) {
		setAttribute("erpolicyenabled", String.valueOf(enabled));
	}

	/** "ENABLED" or "DISABLED" in the language of the locale. */
	public String getPolicyStatusText(java.util.Locale locale) {
		return com.ibm.itim.ui.resources.NLSUtils.getText(locale, isEnabled() ? "ENABLED" : "DISABLED");
	}

	public void setScope(int scope) {
		setAttribute("erscope", String.valueOf(scope));
	}

	/** Whether the policy covers every service. */
	public boolean isAllServiceTypes() {
		return rawTargets().contains("2;*");
	}

	/** All services: the policy's one target is "2;*" (the services it had go); else "2;*" goes. */
	public void setAllServiceTypes(boolean all) {
		List<String> targets = rawTargets();
		targets.remove("2;*");
		if (all) {
			targets.clear();
			targets.add("2;*");
		}
		if (targets.isEmpty()) { // the directory keeps no attribute without values
			removeAttribute("erpolicytarget");
		} else {
			setAttribute("erpolicytarget", targets);
		}
	}

	private List<String> rawTargets() {
		List<String> list = new ArrayList<String>();
		Object av = getAttribute("erpolicytarget");
		if (av != null) {
			for (Object v : ((AttributeValue) av).getValues()) {
				list.add(String.valueOf(v));
			}
		}
		return list;
	}

	/** The services (Service) and types of service (ServiceType) the policy covers. */
	public List getTargets() throws ITIMUIException {
		List<Object> list = new ArrayList<Object>();
		try {
			for (String t : rawTargets()) {
				if (t.startsWith("0;")) {
					list.add(new Service(lookup(t.substring(2))));
				} else if (t.startsWith("1;")) {
					for (Object o : new ObjectProfileSearch().getAllServiceProfiles(ItimSystem.tenant().first())) {
						ServiceType type = new ServiceType((ObjectProfileEntity) o);
						if (type.getName().equalsIgnoreCase(t.substring(2))) {
							list.add(type);
						}
					}
				}
			}
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw failure(e);
		}
		return list;
	}

	/** Sets the services (Service) and types of service (ServiceType) the policy covers. */
	public void setTargets(List targets) {
		List<String> values = new ArrayList<String>();
		if (isAllServiceTypes()) {
			values.add("2;*");
		}
		for (Object o : targets == null ? new ArrayList() : targets) {
			values.add(o instanceof ServiceType ? "1;" + ((ServiceType) o).getName() : "0;" + ((DirectoryObject) o).getId());
		}
		if (values.isEmpty()) { // the directory keeps no attribute without values
			removeAttribute("erpolicytarget");
		} else {
			setAttribute("erpolicytarget", values);
		}
	}

	/** The business unit the policy is defined in (erparent). */
	public BusinessUnit getBusinessUnit() throws ITIMUIException {
		try {
			DirectoryObjectEntity parent = entity.getParent();
			return parent == null ? null : new BusinessUnit(parent);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	public String getBusinessUnitId() {
		return getAttributeValue("erparent");
	}

	/** Writes the new policy into the business unit's policies (the default organization's when null). */
	void create(BusinessUnit unit) throws ITIMUIException {
		create(unit == null ? container(category())
				: DITLayoutManager.getInstance().getLayout().getPhysicalContext(new CompoundDN(unit.getDN()), category()));
	}

	public void delete() throws ITIMUIException {
		remove();
	}

	/** Removes the policy at the date (now when unset or past). */
	public void delete(Date date) throws ITIMUIException {
		new ScheduledChange() {
			void run() throws Exception {
				remove();
				record("PD", Policy.this, null, null);
			}
		}.schedule(date);
	}

	/** The policies of the class whose attribute matches the pattern ("*" any text). */
	static <T> List<T> search(String objectClass, String attr, String pattern, java.util.function.Function<DirectoryObjectEntity, T> maker)
			throws ITIMUIException {
		String f = pattern == null || pattern.isEmpty() ? "" : com.ibm.itim.dataservices.util.FilterFactory.create(attr, pattern);
		return find(ItimSystem.tenant().first(), "(&(objectclass=" + objectClass + ")" + f + ")", maker);
	}
}
