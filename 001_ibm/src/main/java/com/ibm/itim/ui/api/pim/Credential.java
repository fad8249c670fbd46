package com.ibm.itim.ui.api.pim;

import com.ibm.itim.apps.pim.CredentialManagerImpl;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.HistoricalPassword;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ServiceInfo;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.pim.CredentialEntity;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseEntity;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseSearch;
import com.ibm.itim.dataservices.model.pim.CredentialSetting;
import com.ibm.itim.pim.credstore.SecretDataProviderFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.DirectoryObject;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A credential of the vault, as the console shows it: the server's credential entry. */
public class Credential extends DirectoryObject {
	private static final long serialVersionUID = 1L;

	private BusinessUnit businessUnit;
	private byte[] password;
	private String justification;

	public Credential(CredentialEntity entity) {
		super(entity);
	}

	private com.ibm.itim.dataservices.model.pim.Credential model() {
		return (com.ibm.itim.dataservices.model.pim.Credential) entity.getDirectoryObject();
	}

	static ITIMUIException failure(Exception e) {
		return e instanceof ITIMUIException ? (ITIMUIException) e : new ITIMUIException("ERROR_INTERNAL", e);
	}

	/** Whether someone has the credential checked out of the vault now (a lease on it). */
	public boolean isCheckedOut() throws ITIMUIException {
		try {
			return ((CredentialEntity) entity).isCheckedOut();
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The name the credential is kept under (the account's user ID). */
	public String getUserID() {
		return getAttributeValue(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_NAME);
	}

	public void setUserId(String userId) {
		setAttribute(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_NAME, userId);
	}

	public void setDescription(String description) {
		setAttribute("description", description == null || description.length() == 0 ? null : description);
	}

	public void setJustification(String justification) {
		this.justification = justification;
	}

	/** The password the credential is added with (stored in the vault by create). */
	public void setPasswordForUI(byte[] password) {
		this.password = password;
	}

	/** The account the credential is kept for, or null for a credential only in the vault. */
	public Account getAccount() throws ITIMUIException {
		try {
			AccountEntity account = ((CredentialEntity) entity).getAccount();
			return account == null ? null : new Account(account);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	public boolean hasAccount() {
		return getAttributeValue(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_ACCOUNT) != null;
	}

	public boolean isVaultOnly() {
		return !hasAccount();
	}

	/** The name of the account's service, else the one the credential names. */
	public String getServiceName() throws ITIMUIException {
		Account account = getAccount();
		return account != null ? account.getServiceName()
				: getAttributeValue(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_NAME);
	}

	public ServiceInfo getServiceInfo() {
		return ((CredentialEntity) entity).getServiceInfo();
	}

	public boolean isWithServiceInfo() {
		return getAttributeValue(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_URI) != null;
	}

	/** Writes what the service info says of the service into the credential (null leaves it). */
	public void setServiceInfo(ServiceInfo info) {
		if (info == null) {
			return;
		}
		setAttribute(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_URI, info.getServiceURI());
		setAttribute(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_NAME, info.getServiceName());
		setAttribute(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_TYPE, info.getServiceType());
		setAttribute(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_ALIAS, info.getServiceAlias());
		setAttribute(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_SERVICE_TAG, info.getServiceTag());
	}

	/** The business unit the credential lies in. */
	public BusinessUnit getBusinessUnit() throws ITIMUIException {
		if (businessUnit == null && getAttributeValue("erparent") != null) {
			try {
				businessUnit = new BusinessUnit(new DirectoryObjectSearch().lookup(new DistinguishedName(getAttributeValue("erparent"))));
			} catch (Exception e) {
				throw failure(e);
			}
		}
		return businessUnit;
	}

	public void setBusinessUnit(BusinessUnit bu) {
		businessUnit = bu;
		if (bu != null) {
			setAttribute("erparent", bu.getDN().getAsString());
		}
	}

	public CredentialSetting getCredentialSetting() {
		return model().getCredentialSetting();
	}

	public void setCredentialSetting(CredentialSetting setting) {
		model().setCredentialSetting(setting);
	}

	public boolean getUseGlobalSettings() throws ITIMUIException {
		return isTrue(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_USE_GLOBAL_SETTINGS);
	}

	public void setUseGlobalSettings(boolean useGlobal) {
		model().setUseGlobalSettings(useGlobal);
	}

	private boolean isTrue(String attr) {
		return "true".equalsIgnoreCase(getAttributeValue(attr));
	}

	/** Puts the new credential (with no account) in the vault, in its business unit, with its password. */
	public void create() throws ITIMUIException {
		try {
			OrganizationalContainerEntity container = (OrganizationalContainerEntity) new com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch()
					.lookup(getBusinessUnit().getDN());
			new CredentialManagerImpl().addCredentialToVault(null, model(), container, null,
					password == null ? null : new String(password, StandardCharsets.UTF_8), "false");
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Writes the credential with the setting. */
	public void update(CredentialSetting setting) throws ITIMUIException {
		setCredentialSetting(setting);
		update();
	}

	/** Writes the credential with the setting and what the service info says of the service. */
	public void update(CredentialSetting setting, ServiceInfo info) throws ITIMUIException {
		setServiceInfo(info);
		update(setting);
	}

	/** Takes the credential out of the vault. */
	public void delete() throws ITIMUIException {
		try {
			new CredentialManagerImpl().deleteCredentialFromVault((CredentialEntity) entity);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Keeps the credential for the account; with resetPwdOnCheckin its password changes at each check-in. */
	public void connect(Account account, boolean resetPwd, boolean resetPwdOnCheckin, String justification)
			throws ITIMUIException {
		try {
			setAttribute(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_PASSWORD_RESET,
					Boolean.toString(resetPwdOnCheckin));
			((CredentialEntity) entity).connect(new com.ibm.itim.dataservices.model.domain.AccountSearch().lookup(account.getDN()));
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The credential keeps no account any more; it stays in the vault with its password. */
	public void disconnect() throws ITIMUIException {
		entity.getDirectoryObject().setAttribute(
				new AttributeValue(com.ibm.itim.dataservices.model.pim.Credential.CRED_ATTR_ACCOUNT, null));
		update();
	}

	/** The leases of the credential (one while it is checked out, else none). */
	public List<CredentialLease> getCredentialLease() throws ITIMUIException {
		try {
			CredentialLeaseEntity lease = new CredentialLeaseSearch().searchByCredential(getDN());
			List<CredentialLease> leases = new ArrayList<CredentialLease>();
			if (lease != null) {
				leases.add(new CredentialLease(lease));
			}
			return leases;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The passwords the vault kept for the credential (as they were set: the store hands them encrypted), with the dates they were set. */
	public Collection<HistoricalPassword> getPasswordHistory() throws ITIMUIException {
		try {
			Collection<HistoricalPassword> history = new java.util.ArrayList<HistoricalPassword>();
			for (HistoricalPassword p : new SecretDataProviderFactory().getSecretDataProvider().getPasswordHistory(getDN().getAsString())) {
				history.add(new HistoricalPassword(p.getChangeDate(),
						com.ibm.itim.util.EncryptionManager.getInstance().decrypt(p.getPassword(), "credential password history")));
			}
			return history;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	public boolean isModifyAllowed() throws ITIMUIException {
		return isOperationAllowed("modify");
	}

	public boolean isRegisterPasswordAllowed() throws ITIMUIException {
		return isOperationAllowed("modify");
	}

	public boolean isViewHistoricPasswordAllowed() throws ITIMUIException {
		return isOperationAllowed("modify");
	}

	/** A credential with no account may be connected to one. */
	public boolean isConnectCredentialAllowed() throws ITIMUIException {
		return !hasAccount() && isOperationAllowed("modify");
	}

	/** A credential kept for an account may be disconnected from it. */
	public boolean isDisconnectCredentialAllowed() throws ITIMUIException {
		return hasAccount() && isOperationAllowed("modify");
	}
}
