package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.policy.Entitlement;
import com.ibm.itim.dataservices.model.policy.ProvisioningParameters;
import com.ibm.itim.dataservices.model.policy.ServiceAttributeParameter;
import com.ibm.itim.ui.exception.ITIMUIException;

import com.ibm.itim.ui.resources.NLSUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** One entitlement of a provisioning policy (a value of its erentitlements). */
public class ProvisioningPolicyEntitlement implements Serializable {

	/** The kinds of target of an entitlement (the first field of its target). */
	public static final int TARGET_TYPE_SERVICE_TYPE = 0;
	public static final int TARGET_TYPE_SERVICE = 1;
	public static final int TARGET_TYPE_ALL_SERVICES = 2;
	public static final int TARGET_TYPE_SERVICE_SELECTION_POLICY = 3;

	private Entitlement entitlement;

	ProvisioningPolicyEntitlement(Entitlement entitlement) {
		this.entitlement = entitlement;
	}

	/**
	 * A new entitlement of the id: of the type (0 manual, 1 automatic), for individual accounts on the target
	 * (a TARGET_TYPE_ value and the target's name: the service profile, the service DN, or "*").
	 */
	public ProvisioningPolicyEntitlement(String id, long type, int targetType, String targetName) {
		this(new Entitlement(id, type, "Individual", new com.ibm.itim.dataservices.model.policy.EntitlementTarget(
				new com.ibm.itim.dataservices.model.policy.ServiceTarget(targetType, targetName, null)), null));
	}

	/** The entitlement as its erentitlements value (as Entitlement.load reads it). */
	String toXML() {
		StringBuilder b = new StringBuilder("<entitlement id=\"").append(escape(entitlement.getGlobalID()))
				.append("\" type=\"").append(entitlement.getType()).append('"');
		if (entitlement.getOwnershipType() != null) {
			b.append(" ownership=\"").append(escape(entitlement.getOwnershipType())).append('"');
		}
		if (entitlement.getProcessDN() != null) {
			b.append(" process=\"").append(escape(entitlement.getProcessDN())).append('"');
		}
		b.append("><target>").append(escape(entitlement.getTarget().convertToLDAPString())).append("</target>");
		if (entitlement.getProvisioningParameters() != null) {
			for (ServiceAttributeParameter p : entitlement.getProvisioningParameters().getParameters()) {
				int[] enforcements = p.getEnforcements();
				int[] expressions = p.getExpressionTypes();
				for (int i = 0; i < enforcements.length; i++) {
					Object value = p.getParameterValues().get(i);
					b.append("<parameter name=\"").append(escape(p.getParameterName())).append("\" enforcement=\"")
							.append(enforcements[i]).append("\" expression=\"").append(expressions[i]).append('"');
					b.append(value == null ? " null=\"true\"/>" : ">" + escape(String.valueOf(value)) + "</parameter>");
				}
			}
		}
		return b.append("</entitlement>").toString();
	}

	private static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** The parameters (ProvisioningServiceAttrParameter lists) by attribute name, or null when the entitlement sets none. */
	public Map getProvisioningParametersMap() {
		if (entitlement.getProvisioningParameters() == null) {
			return null;
		}
		Map<String, List<ProvisioningServiceAttrParameter>> map = new HashMap<String, List<ProvisioningServiceAttrParameter>>();
		for (ServiceAttributeParameter p : entitlement.getProvisioningParameters().getParameters()) {
			List<ProvisioningServiceAttrParameter> list = new ArrayList<ProvisioningServiceAttrParameter>();
			int[] enforcements = p.getEnforcements();
			int[] expressions = p.getExpressionTypes();
			for (int i = 0; i < enforcements.length; i++) {
				list.add(new ProvisioningServiceAttrParameter(p.getParameterName(), p.getParameterValues().get(i),
						enforcements[i], expressions[i]));
			}
			map.put(p.getParameterName(), list);
		}
		return map;
	}

	/** Sets the parameters (ProvisioningServiceAttrParameter lists by attribute name); none when empty. */
	public void setProvisioningParametersMap(Map parameters) {
		ProvisioningParameters params = null;
		for (Object list : parameters.values()) {
			for (Object o : (List) list) {
				ProvisioningServiceAttrParameter p = (ProvisioningServiceAttrParameter) o;
				if (params == null) {
					params = new ProvisioningParameters();
				}
				params.getParameter(p.getParameterName()).addValue(p.getValue(), p.getEnforcement(), p.getUIExpressionType());
			}
		}
		String process = entitlement.getProcessDN();
		entitlement = new Entitlement(entitlement.getGlobalID(), entitlement.getType(), entitlement.getOwnershipType(),
				entitlement.getEntitlementTarget(), params);
		entitlement.setProcessDN(process);
	}

	/** The account request workflow the entitlement's accounts are requested with, or null (the default). */
	public AccountRequestWorkflowDefinition getWorkflow() throws ITIMUIException {
		return entitlement.getProcessDN() == null ? null
				: new AccountRequestWorkflowDefinition(DirectoryObject.lookup(entitlement.getProcessDN()));
	}

	public void setWorkflow(AccountRequestWorkflowDefinition workflow) {
		entitlement.setProcessDN(workflow == null ? null : workflow.getId());
	}

	/** The name shown for the entitlement: its service's name, else its target's name. */
	public String getEntitlementName(Locale locale) {
		try {
			if (getTargetType() == TARGET_TYPE_SERVICE) {
				return getTargetService().getName();
			}
			if (getTargetType() == TARGET_TYPE_SERVICE_TYPE && getServiceType() != null) {
				return getServiceType().getName(locale);
			}
		} catch (ITIMUIException e) {
			// the target's own name is shown
		}
		return getTargetName();
	}

	/** Automatic for a required entitlement (type 1), else manual. */
	public String getProvisioningTypeText(Locale locale) {
		return NLSUtils.getText(locale, entitlement.getType() == 1 ? "AUTOMATIC" : "MANUAL");
	}

	/** The ownership type of the accounts (Individual when the entitlement names none), or null. */
	public OwnershipType getOwnershipType() throws ITIMUIException {
		String name = entitlement.getOwnershipType();
		try {
			for (Object o : new com.ibm.itim.dataservices.model.domain.OwnershipTypeConfiguration(ItimSystem.tenant().first())
					.getOwnershipTypes()) {
				com.ibm.itim.dataservices.model.domain.OwnershipType type = (com.ibm.itim.dataservices.model.domain.OwnershipType) o;
				if (name == null ? type.isIndividual() : name.equalsIgnoreCase(type.getName())) {
					return new OwnershipType(type);
				}
			}
			return null;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The tags the target's services must carry. */
	public Collection getServiceTags() {
		Collection tags = entitlement.getTarget().getServiceTags();
		return tags == null ? new ArrayList() : tags;
	}

	/** The type of the target's services: the profile of a type target, the type of a service target, else null. */
	public ServiceType getServiceType() throws ITIMUIException {
		if (getTargetType() == TARGET_TYPE_SERVICE) {
			return getTargetService().getServiceType(false);
		}
		if (getTargetType() != TARGET_TYPE_SERVICE_TYPE) {
			return null;
		}
		try {
			return new ServiceType(new com.ibm.itim.dataservices.model.ObjectProfileSearch().lookup(
					ItimSystem.tenant().first(), getTargetName()));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The password attribute of the accounts (erpassword), or null when their profile has none. */
	public String getPasswordAttribute() throws ITIMUIException {
		ServiceType type = getServiceType();
		ObjectProfile profile = type == null ? null : type.getAccountProfile();
		return profile != null && profile.isPasswordAttributeExist() ? "erpassword" : null;
	}

	/** The account form of the target's type of service, on which the parameters are given. */
	public String getParametersFormTemplate(Locale locale) throws ITIMUIException {
		ServiceType type = getServiceType();
		return type == null ? null : new AccountSearch().getAccountXML(locale, type, null);
	}

	/** The target's name: the service profile, the service DN, "*" or the service selection policy. */
	public String getTargetName() {
		return entitlement.getTarget().getTargetName();
	}

	/** One of the TARGET_TYPE_ values. */
	public int getTargetType() {
		return (int) entitlement.getTarget().getTargetType();
	}

	/** The service of a TARGET_TYPE_SERVICE entitlement, else null. */
	public Service getTargetService() throws ITIMUIException {
		if (getTargetType() != TARGET_TYPE_SERVICE) {
			return null;
		}
		try {
			return new Service(new com.ibm.itim.dataservices.model.domain.ServiceSearch().lookup(
					new DistinguishedName(entitlement.getTarget().getTargetName())));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}
}
