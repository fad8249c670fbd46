package com.ibm.itim.ui.listener.system;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ObjectProfileEntity;
import com.ibm.itim.dataservices.model.ObjectProfileSearch;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.system.ManageServiceTypeNotebookView;
import com.ibm.itim.ui.view.system.ManageServiceTypeView;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Logger;

/**
 * The base of the listeners of the service type notebook: before each action it takes the
 * notebook's view, its page (kept in the session under the view's page name), the type it shows
 * and the notebook component; it reads and sets the object class fields of the service and
 * account tabs, and writes the type to the directory.
 */
public abstract class ManageServiceTypeNotebookBaseListener extends AbstractSafeActionListener {

	private static final Logger logger = Logger.getLogger(ManageServiceTypeNotebookBaseListener.class.getPackage().getName());

	protected ManageServiceTypeNotebookView notebookView;
	protected AWPage notebookPage;
	protected ServiceType serviceType;
	protected WNotebook notebook;

	public ManageServiceTypeNotebookBaseListener(int action) {
		super(action);
	}

	/** The listener of the notebook's OK (isApply false: back to the list) or Apply button. */
	public static ICommandListener createConfirmationListener(boolean isApply) {
		return new ManageServiceTypeNotebookConfirmationListener(ManageServiceTypeNotebookConfirmationListener.OK, isApply);
	}

	@Override
	public void safeCommandPerformed() throws ITIMUIException {
		notebookView = ManageServiceTypeNotebookView.get(sessionWrapper);
		notebookPage = (AWPage) sessionWrapper.getAttribute(notebookView.getPageName());
		serviceType = notebookView.getServiceType();
		notebook = notebookPage == null ? null
				: (WNotebook) notebookPage.findComponentById(ManageServiceTypeNotebookView.ID_NOTEBOOK);
	}

	protected String getServiceLdapClass() {
		return getText(ManageServiceTypeNotebookView.ID_SERVICE_LDAP_CLASS);
	}

	protected String getAccountLdapClass() {
		return getText(ManageServiceTypeNotebookView.ID_ACCOUNT_LDAP_CLASS);
	}

	protected void setServiceLdapClass(String value) {
		setText(ManageServiceTypeNotebookView.ID_SERVICE_LDAP_CLASS, value);
	}

	protected void setServiceLdapSuperClass(String value) {
		setText(ManageServiceTypeNotebookView.ID_SERVICE_SUPERCLASS, value);
	}

	protected void setServiceLdapOid(String value) {
		setText(ManageServiceTypeNotebookView.ID_SERVICE_OID, value);
	}

	protected void setAccountLdapClass(String value) {
		setText(ManageServiceTypeNotebookView.ID_ACCOUNT_LDAP_CLASS, value);
	}

	protected void setAccountLdapSuperClass(String value) {
		setText(ManageServiceTypeNotebookView.ID_ACCOUNT_SUPERCLASS, value);
	}

	protected void setAccountLdapOid(String value) {
		setText(ManageServiceTypeNotebookView.ID_ACCOUNT_OID, value);
	}

	private String getText(String id) {
		WTextEntry entry = notebookPage == null ? null : (WTextEntry) notebookPage.findComponentById(id);
		String text = entry == null ? null : entry.getText();
		return text == null || text.trim().length() == 0 ? null : text.trim();
	}

	private void setText(String id, String value) {
		WTextEntry entry = notebookPage == null ? null : (WTextEntry) notebookPage.findComponentById(id);
		if (entry != null) {
			entry.setText(value);
		}
	}

	/**
	 * Writes the type shown in the notebook to its service profile entry (a new one when the
	 * notebook creates the type, whose name no other type has, else CTGIMU733E): the object classes of the service and account tabs and the
	 * attributes of their tables; the account tab's attributes and user id attribute go to the
	 * entry of the accounts' profile. Apply stays on the notebook; OK goes back to the list of
	 * types, read again.
	 *
	 * @return the page to show next
	 */
	protected String saveServiceType(boolean isApply, CommandEvent ce) throws ITIMUIException {
		if (!notebookView.isReadOnly()) {
			ServiceProfile profile = serviceType.getServiceProfile();
			if (getServiceLdapClass() != null) {
				profile.setCustomClass(getServiceLdapClass());
			}
			if (getAccountLdapClass() != null) {
				profile.setAccountClass(getAccountLdapClass());
			}
			profile.setAttributeMap(notebookView.getAttributeNames(true));
			if (notebookView.isModify()) {
				serviceType.update();
			} else {
				String name = getText(ManageServiceTypeNotebookView.ID_NAME);
				if (name == null) {
					throw new ITIMUIException("FIELD_REQUIRED");
				}
				for (Object type : com.ibm.itim.ui.api.AbstractITIMManagerFactory.getFactory().getSystemSearch(sessionWrapper.getSession()).getServiceTypes()) {
					if (name.equalsIgnoreCase(((ServiceType) type).getName())) { // a type's name is its profile's: one of a name
						throw new ITIMUIException("SERVICE_TYPE_NAME_ALREADY_EXISTS", new Object[] { name });
					}
				}
				serviceType.create(name);
			}
			ProfileLocator.registerProfile(serviceType.getServiceProfile());
			saveAccountProfile(serviceType.getServiceProfile());
			logger.finest("Stored service type " + serviceType.getName());
		}
		if (isApply) {
			return notebookView.getUrl();
		}
		notebookView.unSet();
		notebookView.clearPage();
		ManageServiceTypeView list = ManageServiceTypeView.get(sessionWrapper);
		if (list != null) {
			list.refreshServiceTypeTableModel();
		}
		return ManageServiceTypeView.URL;
	}

	/** Writes the account tab to the entry of the accounts' profile, when the type has one. */
	private void saveAccountProfile(ServiceProfile profile) throws ITIMUIException {
		ObjectProfile account = ProfileLocator.getProfileByName(null, profile.getAccountProfileName());
		if (account == null || account.getDistinguishedName() == null) {
			return;
		}
		try {
			ObjectProfileSearch search = new ObjectProfileSearch();
			ObjectProfileEntity entity = search.lookup(account.getDistinguishedName());
			entity.getProfile().setAttributeMap(notebookView.getAttributeNames(false));
			if (profile.getAccountClass() != null) {
				entity.getProfile().setCustomClass(profile.getAccountClass());
			}
			if (notebookView.getUserIdAccountAttribute() != null) {
				entity.getDirectoryObject().setAttribute(new AttributeValue("ername", notebookView.getUserIdAccountAttribute()));
			}
			entity.update();
			ProfileLocator.registerProfile(search.lookup(account.getDistinguishedName()).getProfile());
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
	}
}
