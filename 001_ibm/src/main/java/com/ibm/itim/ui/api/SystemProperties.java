package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.OwnershipTypeConfiguration;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * The settings of the program (the default tenant's entry, the server's DirectorySystemEntity): each
 * is kept in the entry's erproperties values and written by update.
 */
public class SystemProperties extends DirectoryObject {

	SystemProperties(DirectoryObjectEntity entity) {
		super(entity);
	}

	/** The settings of the default tenant, read now. */
	static SystemProperties load() throws ITIMUIException {
		try {
			return new SystemProperties(new DirectorySystemSearch().lookupDefault());
		} catch (Exception e) {
			throw failure(e);
		}
	}

	private boolean flag(String name, boolean def) {
		String v = getProperty(name);
		return v == null ? def : Boolean.parseBoolean(v);
	}

	public boolean isPwdEditAllowed() {
		return flag("pwdEditAllowed", true);
	}

	public void setPwdEditAllowed(boolean b) {
		setProperty("pwdEditAllowed", b);
	}

	public boolean isPwdSyncAllowed() {
		return flag("pwdSyncAllowed", true);
	}

	public void setPwdSyncAllowed(boolean b) {
		setProperty("pwdSyncAllowed", b);
	}

	public boolean isShowGenPwd() {
		return flag("showGenPwd", false);
	}

	public void setShowGenPwd(boolean b) {
		setProperty("showGenPwd", b);
	}

	public boolean isPwdOnUser() {
		return flag("pwdOnUser", false);
	}

	public void setPwdOnUser(boolean b) {
		setProperty("pwdOnUser", b);
	}

	public boolean isAutoGroupMembership() {
		return flag("autoGroupMembership", false);
	}

	public void setAutoGroupMembership(boolean b) {
		setProperty("autoGroupMembership", b);
	}

	/** Days a new password stays valid (0: for ever). */
	public int getPwdExpirationPeriod() {
		return intValue(getProperty("pwdExpirationPeriod"), 0);
	}

	public void setPwdExpirationPeriod(int days) {
		setProperty("pwdExpirationPeriod", days);
	}

	/** Failed sign-ons before the account is suspended (0: no limit). */
	public int getMaxInvalidLogons() {
		return intValue(getProperty("maxInvalidLogons"), 0);
	}

	public void setMaxInvalidLogons(int count) {
		setProperty("maxInvalidLogons", count);
	}

	/** Days a password waits for pick-up. */
	public int getPasswordRetrievalExpirationPeriod() {
		return intValue(getProperty("passwordRetrievalExpirationPeriod"), 1);
	}

	public void setPasswordRetrievalExpirationPeriod(int days) {
		setProperty("passwordRetrievalExpirationPeriod", days);
	}

	/** Default provisioning policy for a new service: 0 none, 1 the default one. */
	public int getDefaultProvisioningPolicySetting() {
		return intValue(getProperty("defaultProvisioningPolicy"), 0);
	}

	public void setDefaultProvisioningPolicySetting(int setting) {
		setProperty("defaultProvisioningPolicy", setting);
	}

	/** The attributes of the profile that changes are not audited for. */
	public void setNotAuditedAttributes(Set attributes, String profileName) {
		setProperty("notAudited." + profileName, attributes.isEmpty() ? null : String.join(",", attributes));
	}

	/** The enforcement action for accounts out of policy, on services that set none of their own. */
	public PolicyEnforcementActionConfig getSystemPolicyEnforcementActionConfig() {
		return new PolicyEnforcementActionConfig(this);
	}

	private OwnershipTypeConfiguration ownership() {
		return new OwnershipTypeConfiguration(ItimSystem.tenant().first());
	}

	/** The ownership types of accounts (and the account categories, each as an Individual type that stands for it). */
	public Collection getSystemOwnershipTypes() throws ITIMUIException {
		try {
			List<Object> list = new ArrayList<Object>();
			for (Object o : ownership().getOwnershipTypesAndCategories()) {
				list.add(new OwnershipType((com.ibm.itim.dataservices.model.domain.OwnershipType) o));
			}
			return list;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Adds an ownership type (or, when asked, an account category); gives the one added. */
	public Object addSystemOwnershipType(String name, String description, boolean category) throws ITIMUIException {
		try {
			if (category) {
				com.ibm.itim.dataservices.model.domain.AccountCategory c =
						new com.ibm.itim.dataservices.model.domain.AccountCategory(name, description);
				ownership().addAccountCategory(c);
				return new AccountCategory(c);
			}
			com.ibm.itim.dataservices.model.domain.OwnershipType t =
					new com.ibm.itim.dataservices.model.domain.OwnershipType(name, description);
			ownership().addOwnershipType(t);
			return new OwnershipType(t);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Removes the types (and account categories); gives those that could not be removed (still in use). */
	public List removeSystemOwnershipTypes(Collection types) throws ITIMUIException {
		List<Object> notAllowed = new ArrayList<Object>();
		for (Object o : types) {
			try {
				if (o instanceof AccountCategory) {
					ownership().removeAccountCategory(((AccountCategory) o).category);
					continue;
				}
				OwnershipType type = (OwnershipType) o;
				if (type.type.getCategory() != null) {
					ownership().removeAccountCategory(type.type.getCategory());
				} else {
					ownership().removeOwnershipType(type.type);
				}
			} catch (Exception e) {
				notAllowed.add(o);
			}
		}
		return notAllowed;
	}

	/** Writes the new access type; gives it as written. */
	public AccessType addSystemAccessType(AccessType type) throws ITIMUIException {
		return type.create();
	}

	public void changeSystemAccessType(AccessType type) throws ITIMUIException {
		type.update();
	}

	public void removeAccessType(AccessType type) throws ITIMUIException {
		type.remove();
	}

	/** Whether accounts of the category on the service keep out of password synchronization. */
	public boolean isExcludedFromPasswordSynch(String category, String serviceDN) throws ITIMUIException {
		return new AccountManager(null).isExcludedFromPasswordSynch(category, serviceDN);
	}
}
