/*
 * Backs the page for changing an existing credential pool. The constructor copies the pool's
 * service, business unit, owner roles, owner users and groups into the inherited pool view state,
 * builds a display list of the groups and registers a required-field validator in the session
 * objects map. set stores the view in the session under its class name; unSet removes that entry
 * and every key in the session objects map, while clearPage drops only the stored page. The
 * notebook and message box getters look up components on the page stored under PAGE_NAME, so that
 * page must already be in the session. The permission checks ask the pool whether modify or remove
 * is allowed.
 */
package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.pim.CredentialPool;
import com.ibm.itim.ui.api.pim.CredentialPoolAttributeAccess;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.customizer.widgets.WNotebook;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.pim.CredentialPoolActionListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIInstructionResources;
import com.ibm.itim.ui.validator.ITIMRequiredValidator;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public class CredentialPoolChangeView extends CredentialPoolView {

	public final static String							ID											= CredentialPoolChangeView.class.getName();

	public final static String							ID_CHANGE_POOL_NB							= "idchenagepoolnb";

	/**
	 * the page name of the change pool page
	 */
	public static final String							PAGE_NAME									= "credPoolChange";

	public static final String							URL											= "/jsp/pim/pool_change.jsp";

	public static final String							ID_CREATE_POOL_REQURIED_VALIDATOR			= "validator.required";

	public static final String							NAME_BUTTON_GROUP_ADD						= "NAME_BUTTON_GROUP_ADD";

	public static final String							NAME_BUTTON_GROUP_REMOVE					= "NAME_BUTTON_GROUP_REMOVE";

	public static final String							NAME_BUTTON_GROUP_SEARCH					= "NAME_BUTTON_GROUP_SEARCH";

	public static final String							NAME_GROUP_LIST								= "NAME_GROUP_LIST";

	public static final String							ID_WIZARD_STEP_GENERAL_INFO					= "wizard_step_general_info";

	public static final String							ID_WIZARD_STEP_RULE							= "wizard_step_rule";

	public static final String							ID_WIZARD_STEP_POLICY						= "wizard_step_policy";

	/**
	 * the validator for the name text entry
	 */
	private ITIMRequiredValidator						requriedValidator							= new ITIMRequiredValidator();

	/**
	 * constructor
	 * 
	 * @param sessionWrapper
	 * @param locale
	 */
	public CredentialPoolChangeView(SessionWrapper sessionWrapper, Locale locale, CredentialPool pool, BackListener cancelListener, CredentialPoolAttributeAccess attributeAccess) throws ITIMUIException {
		super(sessionWrapper, locale, pool);
		// The cancel listener is set before init, and the attribute access is applied only after
		// init has copied the pool's data.
		setCancelListener(cancelListener);
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		init(sessionWrapper, locale, factory, pool);
		setAttributeAccess(attributeAccess);
	}

	private void init(SessionWrapper sessionWrapper, Locale locale, AbstractITIMManagerFactory factory, CredentialPool pool)
			throws ITIMUIException {
		// The validator is kept in the session objects map under the same id that
		// getReqiredValidatorId returns, so the page can find it and unSet removes it later.
		_sessionObjectsMap.put(ID_CREATE_POOL_REQURIED_VALIDATOR, requriedValidator);
		super.setSubmitListener(new CredentialPoolActionListener(this));

		setService(pool.getService());
		setBusinessUnit(pool.getBusinessUnit());
		Collection<OrgRole> roleOwners = pool.getOwnerRoles();
		setOwnerRoles(roleOwners);
		Collection<Person> personOwners = pool.getOwnerUsers();
		setOwnerUsers(personOwners);
		// The raw group collection is stored with setGroups, and a separate list model is built
		// for display; each entry shows the group's name and carries the Group itself. A pool with
		// no groups leaves the list model empty.
		DefaultExtendedListModel groupListModel = new DefaultExtendedListModel(); 
		Collection<Group> groups = pool.getGroups();
		setGroups(groups);
		for (Group g : groups) {
			groupListModel.addElement(new DisplayableValue<Group>(g.getName(), g));
		}
		setGroupListModel(groupListModel);
		// The group search is built from the factory for the current HTTP session taken from the
		// wrapper.
		serviceGroupSearch = factory.getServiceGroupSearch(_wrapper.getSession());
	}

	public String getPageName() {
		return PAGE_NAME;
	}

	public String getUrl() {
		return URL;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public void unSet() {
		// Each key is cast to String and used as a session attribute name, so a non-String key
		// would fail with ClassCastException. After the loop, the view's own entry under ID is
		// removed, which undoes set.
		Iterator<Object> it = _sessionObjectsMap.keySet().iterator();
		while (it.hasNext()) {
			final String id = (String) it.next();
			_wrapper.removeAttribute(id);
		}
		_wrapper.removeAttribute(ID);
	}

	public void clearPage() {
		// Only the cached page goes; the view and its session objects stay in the session until
		// unSet runs.
		_wrapper.removeAttribute(PAGE_NAME);
	}

	/**
	 * create a default list model for criteria list
	 */
	protected DefaultExtendedListModel createCriteriaListModel() {
		// The list holds two localized entries, static first and then dynamic, and index 0 is
		// preselected, so static is the default choice.
		DefaultExtendedListModel listModel = new DefaultExtendedListModel(new String[] {
				NLSUtils.getText(_locale, "ROLE_STATIC"), NLSUtils.getText(_locale, "ROLE_DYNAMIC") });
		listModel.setSelectionInterval(0, 0, null);
		return listModel;
	}

	/**
	 * Clears the user and role owner tables.
	 */
	public void clearOwners() {
		getUserOwnerTableModel().clear();
		m_roleOwnerTableModel.clear();
	}

	/**
	 * Get the general information item descriptor
	 */
	public String getGeneralPageDescription() {
		return "CREATE_CREDENTIAL_POOL_GENERAL";
	}

	/**
	 * Get the rule information item descriptor
	 */
	public String getRulePageDescription() {
		return "CREATE_CREDENTIAL_POOL_RULE";
	}

	/**
	 * Get the corresponding instruction by give descriptor
	 * 
	 * @param descriptionKey
	 */
	public String getInstruction(String descriptionKey) {
		if (descriptionKey.equals(getRulePageDescription())) {
			// Only the rule page instruction takes an argument, the service name; every other key
			// is looked up with no arguments.
			return NLSUtils.getLocalizedString(super.getLocale(), UIInstructionResources.class.getName(),
					descriptionKey, getServiceName());
		}

		return NLSUtils.getLocalizedString(super.getLocale(), UIInstructionResources.class.getName(), descriptionKey);
	}

	/**
	 * @return the ID of the requried(name text entry) valiator
	 */
	public String getReqiredValidatorId() {
		return ID_CREATE_POOL_REQURIED_VALIDATOR;
	}

	/**
	 * @return the lable key of pool description
	 */
	public String getPoolDescriptionLableKey() {
		return "DESCRIPTION";
	}

	public String getPoolGeneralMessageboxId() {
		return "idcreatepoolgeneralmessagebox";
	}

	public WMessageBox getPoolGeneralMessagebox() {
		AWPage page = (AWPage) _wrapper.getAttribute(PAGE_NAME);
		WMessageBox generalMessageBox = (WMessageBox) page.findComponentById(getPoolGeneralMessageboxId());
		return generalMessageBox;
	}

	public String getWizardStepId_general() {
		return ID_WIZARD_STEP_GENERAL_INFO;
	}

	public String getWizardStepId_rule() {
		return ID_WIZARD_STEP_RULE;
	}

	public WNotebook getNotebook() {
		AWPage page = (AWPage) _wrapper.getAttribute(PAGE_NAME);
		WNotebook nb = (WNotebook) page.findComponentById(ID_CHANGE_POOL_NB);
		return nb;
	}

	public boolean isChangeAllowed() {
		try {
			// A failed permission check counts as not allowed, so callers get false instead of an
			// exception.
			return _credPool.isOperationAllowed("modify");
		} catch (ITIMUIException e) {
			return false;
		}
	}

	public boolean isRemoveAllowed() {
		try {
			// Remove follows the same rule as modify: an ITIMUIException from the pool gives
			// false.
			return _credPool.isOperationAllowed("remove");
		} catch (ITIMUIException e) {
			return false;
		}
	}
}
