package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.List;

/** The console's search of policies by name ("*" any text), business unit or service. */
public class PolicySearch {

	PolicySearch() {
	}

	public List searchPasswordPolicies(String name) throws ITIMUIException {
		return Policy.search("erPasswordPolicy", "erpolicyitemname", name, PasswordPolicy::new);
	}

	public List searchIdentityPolicy(String name) throws ITIMUIException {
		return Policy.search("erIdentityPolicy", "erpolicyitemname", name, IdentityPolicy::new);
	}

	public List searchServiceSelectionPoliciesByName(String name) throws ITIMUIException {
		return Policy.search("erHostSelectionPolicy", "erpolicyitemname", name, ServiceSelectionPolicy::new);
	}

	public List searchPasswordPoliciesByBusinessUnit(String unitName) throws ITIMUIException {
		return byUnit(searchPasswordPolicies(null), unitName);
	}

	public List searchIdentityPoliciesByBusinessUnit(String unitName) throws ITIMUIException {
		return byUnit(searchIdentityPolicy(null), unitName);
	}

	public List searchServiceSelectionPoliciesByBusinessUnit(String unitName) throws ITIMUIException {
		return byUnit(searchServiceSelectionPoliciesByName(null), unitName);
	}

	/** The policies whose business unit's name matches the pattern ("*" any text, case ignored). */
	private static List byUnit(List policies, String unitName) throws ITIMUIException {
		List<Object> list = new ArrayList<Object>();
		for (Object o : policies) {
			BusinessUnit unit = ((Policy) o).getBusinessUnit();
			if (unit != null && DirectoryObject.matches(unit.getName(), unitName)) {
				list.add(o);
			}
		}
		return list;
	}

	/** The adoption rules whose name matches. */
	public List searchAdoptionRule(String name) throws ITIMUIException {
		return Policy.search("erAdoptionPolicy", "erpolicyitemname", name, AdoptionRule::new);
	}

	/** The default adoption rule (for every service), or null. */
	public AdoptionRule getGlobalAdoptionRule() throws ITIMUIException {
		for (AdoptionRule rule : Policy.search("erAdoptionPolicy", "erpolicyitemname", null, AdoptionRule::new)) {
			if (rule.isGlobal()) {
				return rule;
			}
		}
		return null;
	}

	/** The provisioning policies whose name matches. */
	public List searchProvisioningPoliciesByNameAndDesc(String name) throws ITIMUIException {
		return Policy.search("erProvisioningPolicy", "erpolicyitemname", name, ProvisioningPolicy::new);
	}

	public List searchProvisioningPoliciesByBusinessUnit(String unitName) throws ITIMUIException {
		return byUnit(searchProvisioningPoliciesByNameAndDesc(null), unitName);
	}

	/** The identity policy for every service, or null. */
	public IdentityPolicy getGlobalIdentityPolicy() throws ITIMUIException {
		for (Object o : searchIdentityPolicy(null)) {
			if (((IdentityPolicy) o).isAllServiceTypes()) {
				return (IdentityPolicy) o;
			}
		}
		return null;
	}

	/** The password policies for a service whose name matches (or, when asked, for every service). */
	public List searchPasswordPoliciesByServiceName(String serviceName, boolean withGlobal) throws ITIMUIException {
		List<Object> list = new ArrayList<Object>();
		for (Object o : searchPasswordPolicies(null)) {
			if (withGlobal && ((PasswordPolicy) o).isAllServiceTypes() || targetsService((Policy) o, serviceName)) {
				list.add(o);
			}
		}
		return list;
	}

	/** The identity policies for a service whose name matches. */
	public List searchIdentityPolicyByServiceName(String serviceName) throws ITIMUIException {
		List<Object> list = new ArrayList<Object>();
		for (Object o : searchIdentityPolicy(null)) {
			if (targetsService((Policy) o, serviceName)) {
				list.add(o);
			}
		}
		return list;
	}

	/** Whether the policy's targets hold a service whose name matches. */
	private static boolean targetsService(Policy policy, String serviceName) throws ITIMUIException {
		for (Object t : policy.getTargets()) {
			if (t instanceof Service && DirectoryObject.matches(((Service) t).getName(), serviceName)) {
				return true;
			}
		}
		return false;
	}

	/** The password policy for every service, or null. */
	public PasswordPolicy getGlobalPasswordPolicy() throws ITIMUIException {
		for (Object o : searchPasswordPolicies(null)) {
			if (((PasswordPolicy) o).isAllServiceTypes()) {
				return (PasswordPolicy) o;
			}
		}
		return null;
	}
}
