package com.ibm.itim.ui.api.pim;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

/**
 * An entitlement of a shared access policy, as the console builds it: to a credential or a credential
 * pool (type 0 or 1), either the one chosen (definition type 0) or those that match its criteria
 * (definition type 1: user ID or pool name, service type, service name and service tag; "*" any).
 */
public class SAPolicyEntitlement implements Serializable {
	private static final long serialVersionUID = 1L;

	/** What a criteria entitlement matches: the target (user ID or pool name) and its service. */
	public static class Criteria implements Serializable {
		private static final long serialVersionUID = 1L;
		private final String target;
		private final String serviceType;
		private final String serviceName;
		private final String serviceGroup;

		public Criteria(String target, String serviceType, String serviceName, String serviceGroup) {
			this.target = any(target);
			this.serviceType = any(serviceType);
			this.serviceName = any(serviceName);
			this.serviceGroup = any(serviceGroup);
		}

		private static String any(String s) {
			return s == null || s.trim().length() == 0 ? "*" : s.trim();
		}

		public String getTarget() {
			return target;
		}

		public String getServiceType() {
			return serviceType;
		}

		public String getServiceName() {
			return serviceName;
		}

		public String getServiceGroup() {
			return serviceGroup;
		}

		boolean isAll() {
			return "*".equals(target) && "*".equals(serviceType) && "*".equals(serviceName) && "*".equals(serviceGroup);
		}

		List<String> values() {
			List<String> v = new ArrayList<String>();
			v.add(target.toLowerCase());
			v.add(serviceType.toLowerCase());
			v.add(serviceName.toLowerCase());
			v.add(serviceGroup.toLowerCase());
			return v;
		}
	}

	private final transient HttpSession session;
	private long id = -1;
	private int type;
	private int definitionType;
	private String name;
	private DistinguishedName targetDN;
	private Credential credential;
	private CredentialPool pool;
	private Criteria criteria = new Criteria(null, null, null, null);

	public SAPolicyEntitlement(HttpSession session) {
		this.session = session;
	}

	/** An entitlement the policy keeps: its ID, and what the entitlement pages set of one. */
	SAPolicyEntitlement(HttpSession session, com.ibm.itim.dataservices.model.pim.SAEntitlement stored) throws Exception {
		this(session);
		id = stored.getId();
		type = stored.getType() == com.ibm.itim.dataservices.model.pim.SAEntitlement.Type.CREDENTIAL ? 0 : 1;
		name = stored.getName();
		if (stored instanceof com.ibm.itim.dataservices.model.pim.SAEntitlementCredentialObject) {
			targetDN = ((com.ibm.itim.dataservices.model.pim.SAEntitlementCredentialObject) stored).getTargetDN();
			if (type == 0) {
				credential = new Credential(new com.ibm.itim.dataservices.model.pim.CredentialSearch().lookup(targetDN));
			} else {
				pool = new CredentialPool(new com.ibm.itim.dataservices.model.pim.CredentialPoolSearch().lookup(targetDN), Pim.userDN(session));
			}
		} else {
			definitionType = 1;
			criteria = new Criteria(stored.getTargetName(), stored.getServiceProfileName(), stored.getServiceName(), stored.getServiceTag());
		}
	}

	/** The types of service whose accounts can be shared: those with accounts, people feeds left out. */
	public Collection<ServiceType> getAvailableServiceTypes() throws ITIMUIException {
		List<ServiceType> types = new ArrayList<ServiceType>();
		for (Object o : AbstractITIMManagerFactory.getFactory().getSystemSearch(session).getReconcilableServiceTypes()) {
			if (((ServiceType) o).hasAccountProfile()) {
				types.add((ServiceType) o);
			}
		}
		return types;
	}

	/** 0 a credential, 1 a credential pool. */
	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/** 0 the credential or pool chosen, 1 those matching the criteria. */
	public void setDefinitionType(int definitionType) {
		this.definitionType = definitionType;
	}

	public int getDefinitionType() {
		return definitionType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTargetDN(DistinguishedName dn) {
		targetDN = dn;
	}

	public DistinguishedName getTargetDN() {
		return targetDN;
	}

	public void setCredential(Credential credential) {
		this.credential = credential;
	}

	public void setCredentialPool(CredentialPool pool) {
		this.pool = pool;
	}

	public Criteria getCriteria() {
		return criteria;
	}

	public void setCriteria(Criteria criteria) {
		this.criteria = criteria;
	}

	/** A criterion as the server keeps it: any ("*") is left empty. */
	private static String stored(String criterion) {
		return "*".equals(criterion) ? null : criterion;
	}

	/** The server's entitlement (a kept one's ID, a new one's -1): the credential or pool chosen, or the criteria ("*" any). */
	com.ibm.itim.dataservices.model.pim.SAEntitlement model(Locale locale) {
		com.ibm.itim.dataservices.model.pim.SAEntitlement.Type t = type == 0
				? com.ibm.itim.dataservices.model.pim.SAEntitlement.Type.CREDENTIAL
				: com.ibm.itim.dataservices.model.pim.SAEntitlement.Type.CREDENTIAL_POOL;
		com.ibm.itim.dataservices.model.pim.SAEntitlement ent;
		if (definitionType == 0) {
			ent = new com.ibm.itim.dataservices.model.pim.SAEntitlementCredentialObject(id, t, targetDN);
		} else {
			ent = new com.ibm.itim.dataservices.model.pim.SAEntitlementCriteria(id, t);
			ent.setTargetName(stored(criteria.getTarget()));
			ent.setServiceProfileName(stored(criteria.getServiceType()));
			ent.setServiceName(stored(criteria.getServiceName()));
			ent.setServiceTag(stored(criteria.getServiceGroup()));
		}
		ent.setName(getName(locale));
		return ent;
	}

	/** Whether the entitlement is to all the credentials (or pools) of the business unit. */
	public boolean isAllEntitlement() {
		return definitionType == 1 && criteria.isAll();
	}

	/** The name given, or for an "all" entitlement with none, its label. */
	public String getName(Locale locale) {
		if (name != null && name.length() > 0) {
			return name;
		}
		return isAllEntitlement()
				? NLSUtils.getText(locale, type == 0 ? "ALL_CREDENTIALS_ENTITLEMENT" : "ALL_CREDENTIAL_POOLS_ENTITLEMENT")
				: "";
	}

	public String getTypeLabel(Locale locale) {
		return NLSUtils.getText(locale, type == 0 ? "CREDENTIAL" : "CREDENTIAL_POOL");
	}

	/** The service of the credential or pool ("" when it cannot be read), or the service name of the criteria. */
	public String getServiceName() {
		try {
			if (credential != null) {
				return credential.getServiceName();
			}
			if (pool != null) {
				return pool.getServiceName();
			}
		} catch (ITIMUIException e) {
			return "";
		}
		return definitionType == 1 ? criteria.getServiceName() : "";
	}

	/** Entitles to the same: the same kind, and the same credential or pool, or the same criteria. */
	public boolean equivalentTo(SAPolicyEntitlement other) {
		if (other == null || other.type != type || other.definitionType != definitionType) {
			return false;
		}
		return definitionType == 0 ? targetDN != null && targetDN.equals(other.targetDN)
				: criteria.values().equals(other.criteria.values());
	}

	/** Whether all that the other entitles to, this one does too (criteria of this one, each "*" or equal). */
	public boolean contains(SAPolicyEntitlement other) {
		if (other == null || other.type != type || definitionType != 1 || equivalentTo(other)) {
			return false;
		}
		if (other.definitionType == 0) {
			return criteria.isAll();
		}
		List<String> mine = criteria.values();
		List<String> theirs = other.criteria.values();
		for (int i = 0; i < mine.size(); i++) {
			if (!"*".equals(mine.get(i)) && !mine.get(i).equals(theirs.get(i))) {
				return false;
			}
		}
		return true;
	}

	public boolean equals(Object o) {
		return o instanceof SAPolicyEntitlement && equivalentTo((SAPolicyEntitlement) o);
	}

	public int hashCode() {
		return type * 31 + (definitionType == 0 ? String.valueOf(targetDN).hashCode() : criteria.values().hashCode());
	}
}
