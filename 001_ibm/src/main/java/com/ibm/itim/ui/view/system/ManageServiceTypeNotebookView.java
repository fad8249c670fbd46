package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.SchemaAttribute;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.system.ManageServiceTypeNotebookBaseListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import com.ibm.psw.wcl.core.AWPage;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The notebook that creates or changes a type of service: its name, the object class of its
 * services and of their accounts, and the attributes of each (one table a tab; column 0 of a row
 * tells whether the attribute may be changed, the row's object is its SchemaAttribute). OK and
 * Apply write the type to its service profile entry (the notebook's confirmation listeners).
 */
public class ManageServiceTypeNotebookView extends AbstractPageView {

	public static final String ID = "manage.service.type.notebook.view.id";
	private static final String SUFFIX = "[" + ID + "]";
	public static final String PAGE_NAME = "pagename.manage.service.type.notebook";
	public static final String URL = "/jsp/system/manage_service_type_notebook.jsp";
	public static final String ID_NOTEBOOK = "notebook" + SUFFIX;
	public static final String ID_MESSAGE_BOX = "message.box" + SUFFIX;
	public static final String ID_NAME = "id.mst.nbook.general.name" + SUFFIX;
	public static final String ID_SERVICE_LDAP_CLASS = "id.mst.nbook.service.ldapclass" + SUFFIX;
	public static final String ID_SERVICE_SUPERCLASS = "id.mst.nbook.service.superclass" + SUFFIX;
	public static final String ID_SERVICE_OID = "id.mst.nbook.service.oid" + SUFFIX;
	public static final String ID_ACCOUNT_LDAP_CLASS = "id.mst.nbook.account.ldapclass" + SUFFIX;
	public static final String ID_ACCOUNT_SUPERCLASS = "id.mst.nbook.account.superclass" + SUFFIX;
	public static final String ID_ACCOUNT_OID = "id.mst.nbook.account.oid" + SUFFIX;
	public static final String ID_SERVICE_ATTRIBUTES = "tablemodel.service.attributes" + SUFFIX;
	public static final String ID_ACCOUNT_ATTRIBUTES = "tablemodel.account.attributes" + SUFFIX;
	public static final String ID_LISTENER_OK = "listener.ok" + SUFFIX;
	public static final String ID_LISTENER_APPLY = "listener.apply" + SUFFIX;

	private final ServiceType serviceType;
	private final boolean modify;
	private final boolean readOnly;
	private final ItimExtendedTableModel serviceAttributes;
	private final ItimExtendedTableModel accountAttributes;
	/** The account attribute that holds the accounts' user id (the account profile's name attribute). */
	private String userIdAttribute;

	/**
	 * @param modify true to change the stored type, false to create it
	 * @param readOnly true when the type may only be looked at (it has services)
	 */
	public ManageServiceTypeNotebookView(SessionWrapper wrapper, Locale locale, ServiceType serviceType,
			boolean modify, boolean readOnly) throws ITIMUIException {
		super(wrapper, locale);
		this.serviceType = serviceType;
		this.modify = modify;
		this.readOnly = readOnly;
		Object[] columns = { NLSUtils.getText(locale, "SELECT"), NLSUtils.getText(locale, "NAME") };
		serviceAttributes = new ItimExtendedTableModel(columns, 0);
		accountAttributes = new ItimExtendedTableModel(columns, 0);
		if (modify) {
			loadProfileAttributes(true);
			loadProfileAttributes(false);
			com.ibm.itim.dataservices.model.ObjectProfile account = com.ibm.itim.dataservices.model.ProfileLocator
					.getProfileByName(null, serviceType.getServiceProfile().getAccountProfileName());
			userIdAttribute = account == null ? null : account.getNameAttribute();
		}
		_sessionObjectsMap.put(ID_SERVICE_ATTRIBUTES, serviceAttributes);
		_sessionObjectsMap.put(ID_ACCOUNT_ATTRIBUTES, accountAttributes);
		_sessionObjectsMap.put(ID_MESSAGE_BOX, new WMessageBox(wrapper.getSession()));
		_sessionObjectsMap.put(ID_LISTENER_OK, ManageServiceTypeNotebookBaseListener.createConfirmationListener(false));
		_sessionObjectsMap.put(ID_LISTENER_APPLY, ManageServiceTypeNotebookBaseListener.createConfirmationListener(true));
		_sessionObjectsMap.put(ID, this);
		setTitle(JspUtils.getArrowed(locale, JspUtils.getPortfolio(locale, "CONFIGURE_SYSTEM"),
				JspUtils.getPortfolio(locale, "MANAGE_SERVICE_TYPES")));
	}

	public static ManageServiceTypeNotebookView get(SessionWrapper wrapper) {
		return (ManageServiceTypeNotebookView) wrapper.getAttribute(ID);
	}

	public ServiceType getServiceType() {
		return serviceType;
	}

	/** Whether the notebook changes a stored type (false: it creates one). */
	public boolean isModify() {
		return modify;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public ItimExtendedTableModel getServiceAttributesTableModel() {
		return serviceAttributes;
	}

	public ItimExtendedTableModel getAccountAttributesTableModel() {
		return accountAttributes;
	}

	/** The account attribute chosen as the accounts' user id, or null. */
	public String getUserIdAccountAttribute() {
		return userIdAttribute;
	}

	/** Makes the attribute on the row of the account table the accounts' user id. */
	public void setUserIdAccountAttribute(int row) {
		userIdAttribute = ((SchemaAttribute) accountAttributes.get(row)).getName();
	}

	/** Fills the service (or account) table with all the attributes its object class allows. */
	public void loadAttributes(boolean service) throws ITIMUIException {
		String objectClass = service ? serviceType.getServiceProfile().getCustomClass()
				: serviceType.getServiceProfile().getAccountClass();
		if (objectClass != null) {
			SystemSearch search = AbstractITIMManagerFactory.getFactory().getSystemSearch(_wrapper.getSession());
			addAttributes(search, service ? serviceAttributes : accountAttributes,
					java.util.Arrays.asList(search.getSearchableAttributeNames(objectClass)));
		}
	}

	/**
	 * Adds the attributes of the superclass to the service (or account) table; when the class can't
	 * be read, its message goes to the message box of that id on the notebook's page.
	 */
	public void loadSuperAttributes(boolean service, String superClass, String messageBoxId) throws ITIMUIException {
		try {
			SystemSearch search = AbstractITIMManagerFactory.getFactory().getSystemSearch(_wrapper.getSession());
			addAttributes(search, service ? serviceAttributes : accountAttributes,
					java.util.Arrays.asList(search.getSearchableAttributeNames(superClass)));
		} catch (ITIMUIException e) {
			AWPage page = (AWPage) _wrapper.getAttribute(PAGE_NAME);
			WMessageBox box = page == null ? null : (WMessageBox) page.findComponentById(messageBoxId);
			if (box == null) {
				throw e;
			}
			box.addMessage(new ExceptionHelper(_locale).getMessageInfo(e));
		}
	}

	public void clearServiceAttributeTableModel() {
		serviceAttributes.clearSelection(null);
		serviceAttributes.clear();
	}

	/** Puts the attribute that names the services (the profile's name attribute) in the service table. */
	public void addRequiredServiceNameAttribute() throws ITIMUIException {
		addRequired(serviceAttributes, serviceType.getServiceProfile().getNameAttribute());
	}

	/** Puts the accounts' user id attribute in the account table. */
	public void addRequiredAccountAttribute() throws ITIMUIException {
		addRequired(accountAttributes, userIdAttribute != null ? userIdAttribute : "eruid");
	}

	/** Clears the selections of both tables. */
	public void resetListModels() {
		serviceAttributes.clearSelection(null);
		accountAttributes.clearSelection(null);
	}

	private void addRequired(ItimExtendedTableModel model, String name) throws ITIMUIException {
		int rows = model.getRowCount();
		if (name != null) {
			addAttributes(AbstractITIMManagerFactory.getFactory().getSystemSearch(_wrapper.getSession()), model,
					java.util.Collections.singletonList(name));
		}
		if (model.getRowCount() > rows) {
			model.setValueAt(Boolean.FALSE, model.getRowCount() - 1, 0);
		}
	}

	/** Fills the service (or account) table with the attributes the type's profile lists. */
	private void loadProfileAttributes(boolean service) throws ITIMUIException {
		SystemSearch search = AbstractITIMManagerFactory.getFactory().getSystemSearch(_wrapper.getSession());
		ItimExtendedTableModel model = service ? serviceAttributes : accountAttributes;
		Collection names;
		if (service) {
			names = serviceType.getServiceProfile().getAttributeMap() == null ? null
					: serviceType.getServiceProfile().getAttributeMap().keySet();
		} else {
			com.ibm.itim.dataservices.model.ObjectProfile account = com.ibm.itim.dataservices.model.ProfileLocator
					.getProfileByName(null, serviceType.getServiceProfile().getAccountProfileName());
			names = account == null || account.getAttributeMap() == null ? null : account.getAttributeMap().keySet();
		}
		if (names == null || names.isEmpty()) {
			loadAttributes(service);
		} else {
			addAttributes(search, model, names);
		}
	}

	/** Adds a row for each named attribute not in the table yet. */
	private void addAttributes(SystemSearch search, ItimExtendedTableModel model, Collection names) throws ITIMUIException {
		Map<String, SchemaAttribute> schema = new LinkedHashMap<String, SchemaAttribute>();
		for (Object o : search.getAllSchemaAttributes()) {
			schema.put(((SchemaAttribute) o).getName().toLowerCase(), (SchemaAttribute) o);
		}
		java.util.Set<String> present = new java.util.TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
		present.addAll(getAttributeNames(model == serviceAttributes).keySet());
		for (Object n : names) {
			if (!present.add(n.toString())) {
				continue;
			}
			SchemaAttribute a = schema.get(n.toString().toLowerCase());
			addRow(model, a != null ? a : new SchemaAttribute(n.toString(), n.toString(), false, null, null), !readOnly);
		}
	}

	/**
	 * Puts the new attribute in the place of the old one (or adds it) in the service table.
	 *
	 * @param editable whether the row may be opened for change (column 0)
	 * @param selected not kept by the table
	 */
	public void addServiceAttribute(SchemaAttribute newAttribute, SchemaAttribute oldAttribute, boolean editable,
			boolean selected) {
		replace(serviceAttributes, newAttribute, oldAttribute, editable);
	}

	/**
	 * Puts the new attribute in the place of the old one (or adds it) in the account table.
	 *
	 * @param editable whether the row may be opened for change (column 0)
	 * @param selected not kept by the table
	 */
	public void addAccountAttribute(SchemaAttribute newAttribute, SchemaAttribute oldAttribute, boolean editable,
			boolean selected) {
		replace(accountAttributes, newAttribute, oldAttribute, editable);
	}

	private static void replace(ItimExtendedTableModel model, SchemaAttribute newAttribute, SchemaAttribute oldAttribute,
			boolean editable) {
		int row = oldAttribute == null ? -1 : model.indexOf(oldAttribute);
		if (row >= 0) {
			model.removeRow(row);
			model.insertRow(row, new Object[] { Boolean.valueOf(editable), newAttribute.getName() }, newAttribute);
		} else {
			addRow(model, newAttribute, editable);
		}
	}

	private static void addRow(ItimExtendedTableModel model, SchemaAttribute attribute, boolean editable) {
		model.addRow(new Object[] { Boolean.valueOf(editable), attribute.getName() }, attribute);
	}

	/** The names of the attributes in the service (or account) table, in table order. */
	public Map<String, String> getAttributeNames(boolean service) {
		Map<String, String> names = new LinkedHashMap<String, String>();
		for (Object o : (service ? serviceAttributes : accountAttributes).getAllObjects()) {
			names.put(((SchemaAttribute) o).getName(), ((SchemaAttribute) o).getName());
		}
		return names;
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGE_NAME;
	}
}
