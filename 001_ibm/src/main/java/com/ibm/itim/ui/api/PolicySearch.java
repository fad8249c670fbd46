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

	/**
	 * The password policy of the console's own service for people of the business unit: an enabled
	 * one for that service (or for all services) defined in the unit, else in the nearest unit above
	 * with subtree scope; null when there is none.
	 */
	public PasswordPolicy getPasswordPolicyForITIMService(BusinessUnit bu) throws ITIMUIException {
		List<Object> policies = new ArrayList<Object>();
		for (Object o : DirectoryObject.find(ItimSystem.rootOrganization(), "(objectclass=erITIMService)", Service::new)) {
			policies.addAll(searchPasswordPoliciesByServiceName(((Service) o).getName(), true));
		}
		for (BusinessUnit unit = bu; unit != null; unit = unit.getParentBusinessUnit()) {
			for (Object o : policies) {
				PasswordPolicy policy = (PasswordPolicy) o;
				if (policy.isEnabled() && unit.equals(policy.getBusinessUnit())
						&& (unit == bu || !"1".equals(policy.getAttributeValue("erscope")))) {
					return policy;
				}
			}
		}
		return null;
	}

	/** The adoption rules for a type of service (a list that may be added to). */
	public List getAdoptionRuleForAllServiceProfiles() throws ITIMUIException {
		List<Object> list = new ArrayList<Object>();
		for (AdoptionRule rule : Policy.search("erAdoptionPolicy", "erpolicyitemname", null, AdoptionRule::new)) {
			if (rule.isServiceTypeTarget()) {
				list.add(rule);
			}
		}
		return list;
	}

	/** The adoption rules for a service whose name matches the pattern. */
	public List searchAdoptionRuleByServiceName(String servicePattern) throws ITIMUIException {
		List<Object> list = new ArrayList<Object>();
		for (AdoptionRule rule : Policy.search("erAdoptionPolicy", "erpolicyitemname", null, AdoptionRule::new)) {
			for (Object service : rule.getServices()) {
				if (DirectoryObject.matches(((Service) service).getName(), servicePattern)) {
					list.add(rule);
					break;
				}
			}
		}
		return list;
	}

	/**
	 * The provisioning policies whose members include the role or a role above it; status tells
	 * whether the directory gave all of them.
	 */
	public List findProvisioningPoliciesByRole(OrgRole role, com.ibm.itim.dataservices.model.SearchResultsStatus status)
			throws ITIMUIException {
		List<Object> list = new ArrayList<Object>();
		try {
			com.ibm.itim.dataservices.model.SearchResults results = new com.ibm.itim.dataservices.model.policy.ProvisioningPolicySearch()
					.searchByMembership(ItimSystem.tenant(), new com.ibm.itim.dataservices.model.policy.Membership(3, role.getId()),
							Boolean.TRUE, Boolean.FALSE, new com.ibm.itim.dataservices.model.SearchParameters());
			results.size(status);
			for (com.ibm.itim.dataservices.model.SearchResultsIterator it = results.iterator(); it.hasNext();) {
				list.add(new ProvisioningPolicy((com.ibm.itim.dataservices.model.DirectoryObjectEntity) it.next()));
			}
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
		return list;
	}

	/** The recertification policies whose name matches. */
	public List searchRecertPolicy(String name) throws ITIMUIException {
		return Policy.search("erRecertificationPolicy", "erpolicyitemname", name, RecertificationPolicy::new);
	}

	/** The recertification policies with a service target whose name matches. */
	public List searchRecertPolicyByServiceName(String serviceName) throws ITIMUIException {
		List<Object> list = new ArrayList<Object>();
		for (Object o : searchRecertPolicy(null)) {
			for (ServiceTarget t : ((RecertificationPolicy) o).getServiceTargets()) {
				if (DirectoryObject.matches(t.toString(), serviceName)) {
					list.add(o);
					break;
				}
			}
		}
		return list;
	}

	/** The access recertification policies one of whose targets is an entry whose access name (eraccessname) matches. */
	public List searchRecertPolicyByAccessName(String accessName) throws ITIMUIException {
		List<Object> list = new ArrayList<Object>();
		for (Object o : searchRecertPolicy(null)) {
			if (!"ACCESS".equals(((RecertificationPolicy) o).getType())) {
				continue;
			}
			for (PolicyTarget t : ((RecertificationPolicy) o).getTargets()) {
				String dn = t.toString().substring(t.toString().indexOf(';') + 1);
				try {
					com.ibm.itim.common.AttributeValue name = DirectoryObject.lookup(dn).getDirectoryObject().getAttribute("eraccessname");
					if (name != null && DirectoryObject.matches(name.getString(), accessName)) {
						list.add(o);
						break;
					}
				} catch (ITIMUIException e) {
					// not an entry: not an access target
				}
			}
		}
		return list;
	}
}
