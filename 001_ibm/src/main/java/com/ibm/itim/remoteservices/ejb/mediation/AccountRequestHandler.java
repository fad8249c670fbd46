/*
 * Builds the directory entries for accounts taken in by reconciliation, and reads user ids from
 * attributes and DNs. Instances only hold an account profile name and a tenant DN, and gInstance
 * makes a new one on each call. create looks up the service's profile under that tenant to add its
 * account class beside erAccountItem. It then links the account to the service and, when one is
 * given, to its owner, and adds it under the service's organization.
 */
package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelException;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Writes the accounts a reconciliation takes in to the directory (below the service's
 * organization, erservice naming the service) and reads their user id (eruid) and name.
 */
public class AccountRequestHandler {
	private static final String UID = "eruid";

	private final String accountProfileName;
	private final DistinguishedName tenantDN;

	private AccountRequestHandler(String accountProfileName, DistinguishedName tenantDN) {
		this.accountProfileName = accountProfileName;
		this.tenantDN = tenantDN;
	}

	public static AccountRequestHandler gInstance(String accountProfileName, DistinguishedName tenantDN) {
		return new AccountRequestHandler(accountProfileName, tenantDN);
	}

	/** The user id of the entry's name ("eruid=u1,..." gives u1), null when its first part is not eruid. */
	public static String getUidFromDN(String dn) {
		if (dn == null) {
			return null;
		}
		// The DN is split at the first comma not preceded by a backslash, so an escaped comma
		// stays in the value: "eruid=a\,b,ou=x" gives "a\,b" with the escape kept.
		String rdn = dn.split("(?<!\\\\),")[0];
		int eq = rdn.indexOf('=');
		// eq > 0 rejects a leading '=' or no '=' at all. The attribute name is trimmed and
		// compared case-insensitively, so "ERUID = u1,ou=x" gives u1.
		return eq > 0 && rdn.substring(0, eq).trim().equalsIgnoreCase(UID) ? rdn.substring(eq + 1).trim() : null;
	}

	public String getUID(AttributeValues attributes) {
		AttributeValue av = attributes.get(UID);
		// Null for a missing or empty eruid.
		return av == null || av.isValueEmpty() ? null : av.getString();
	}

	public String getRDN(AttributeValues attributes) {
		// With no user id this yields the text "eruid=null".
		return UID + "=" + getUID(attributes);
	}

	public AccountEntity createOrphanedAccount(AttributeValues attributes, String profileName, ServiceEntity service)
			throws RemoteServicesException {
		return create(null, attributes, profileName, service);
	}

	public AccountEntity createAccountForPerson(PersonEntity owner, AttributeValues attributes, String profileName,
			ServiceEntity service) throws RemoteServicesException {
		return create(owner, attributes, profileName, service);
	}

	/** Sets the attributes on the account one by one (each written on its own). */
	public void updateAttributesOneAtATime(AccountEntity account, AttributeValues attributes) throws RemoteServicesException {
		try {
			for (AttributeValue av : attributes.values()) {
				account.getDirectoryObject().setAttribute(av);
				// update() runs after each attribute, so a failure partway leaves the earlier
				// attributes written.
				account.update();
			}
		} catch (ModelException e) {
			throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		}
	}

	private AccountEntity create(PersonEntity owner, AttributeValues attributes, String profileName, ServiceEntity service)
			throws RemoteServicesException {
		try {
			Account account = new Account(profileName, new AttributeValues(attributes));
			ServiceProfile serviceProfile = (ServiceProfile) ProfileLocator.getProfileByName(tenantDN,
					((com.ibm.itim.dataservices.model.domain.Service) service.getDirectoryObject()).getServiceProfileName());
			Collection<String> classes = new ArrayList<String>();
			classes.add("erAccountItem");
			classes.add(serviceProfile.getAccountClass());
			// objectclass is set to exactly two classes, erAccountItem and the service profile's
			// account class.
			account.setAttribute(new AttributeValue("objectclass", classes));
			account.setAttribute(new AttributeValue("erservice", service.getDistinguishedName().getAsString()));
			// An orphan (null owner) gets no owner attribute.
			if (owner != null) {
				account.setAttribute(new AttributeValue("owner", owner.getDistinguishedName().getAsString()));
			}
			AccountEntity entity = new AccountEntity(account);
			entity.add(service.getOrganization().getDistinguishedName());
			return entity;
		} catch (ModelException | com.ibm.itim.dataservices.model.ModelCreationException e) {
			throw new RemoteServicesException(e.getMessageId(), e.getTokens(), e);
		}
	}
}
