/*
 * Builds the Manage Ownership Types page and puts its objects into the session objects map under
 * the ids below. These are the table model, one action listener for every button, two message
 * boxes and the view itself. setOwnershipTypes rebuilds the table, one row for each element, with
 * the element kept as the row object. The system properties and the types to delete are held only
 * so that callers can set them and read them back. getThisViewAWPage finds the built page in the
 * session by page name.
 */
package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.AccountCategory;
import com.ibm.itim.ui.api.OwnershipType;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.listener.system.ManageOwnershipTypesActionListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

/**
 * The Manage Ownership Types page: the table of the system's ownership types (and the account
 * categories shown as types), with Create, Delete and Close, all handled by one
 * ManageOwnershipTypesActionListener.
 */
public class ManageOwnershipTypesView extends AbstractPageView {

	private static final String ID_PREFIX = "id_page_system_manage_ownership_types_";

	/** Command names of the buttons (the listener's actions). */
	public static final String ID_CREATE = ID_PREFIX + "create";
	public static final String ID_DELETE = ID_PREFIX + "delete";
	public static final String ID_CLOSE = ID_PREFIX + "close";

	public static final String ID_TABLE_OWNERSHIP_TYPES = ID_PREFIX + "table_ownership_types";
	public static final String ID_TABLE_MODEL_OWNERSHIP_TYPES = ID_PREFIX + "table_model_ownership_types";
	public static final String ID_ACTION_LISTENER = ID_PREFIX + "action_listener";
	public static final String ID_MESSAGE_BOX = ID_PREFIX + "message_box";
	public static final String ID_INLINE_MESSAGE_BOX = ID_PREFIX + "inline_message_box";
	public static final String SESSION_ID = ID_PREFIX + "session_id";
	public static final String PAGE_NAME = "id_system_manage_ownership_types_page";
	public static final String URL = "/jsp/system/manage_ownership_types.jsp";

	/** Column keys: selectable flag (not shown), name, label, description, category. */
	private static final String[] COLUMN_KEYS = { "SELECT", "NAME", "LABEL", "DESCRIPTION", "CATEGORY" };

	private final ItimExtendedTableModel tableModel;
	private SystemProperties systemProperties;
	private Collection ownershipTypesToDelete;

	public ManageOwnershipTypesView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		// Each column label is the localized text of its key, in COLUMN_KEYS order.
		String[] labels = new String[COLUMN_KEYS.length];
		for (int i = 0; i < labels.length; i++)
			labels[i] = NLSUtils.getText(locale, COLUMN_KEYS[i]);
		// The table starts with no rows; setOwnershipTypes fills it.
		tableModel = new ItimExtendedTableModel(labels, 0);
		_sessionObjectsMap.put(ID_TABLE_MODEL_OWNERSHIP_TYPES, tableModel);
		_sessionObjectsMap.put(ID_ACTION_LISTENER, new ManageOwnershipTypesActionListener(wrapper, locale, this));
		_sessionObjectsMap.put(ID_MESSAGE_BOX, new WMessageBox(wrapper.getSession()));
		_sessionObjectsMap.put(ID_INLINE_MESSAGE_BOX, new WMessageBox(wrapper.getSession()));
		// The view registers itself, so the page can reach it under SESSION_ID.
		_sessionObjectsMap.put(SESSION_ID, this);
	}

	/** Fills the table, one row a type, as the listener adds rows for new ones. */
	public void setOwnershipTypes(Collection ownershipTypes) {
		// Clearing first keeps repeated calls from doubling the rows.
		tableModel.clear();
		for (Iterator it = ownershipTypes.iterator(); it.hasNext();) {
			Object o = it.next();
			// Each element must be an OwnershipType or an AccountCategory, or the cast fails. An
			// OwnershipType that has a category is shown as that category.
			AccountCategory c = (o instanceof OwnershipType) ? ((OwnershipType) o).getCategory() : (AccountCategory) o;
			if (c == null) {
				OwnershipType t = (OwnershipType) o;
				// A type with no category gets "n/a" as its category. Column 0 is always true.
				tableModel.addRow(new Object[] { true, t.getName(), t.getLabel(_locale), t.getDescription(), "n/a" }, t);
			} else { // a category: an Individual type that stands for it
				// A category row is always named "Individual" with the personal label. Its row
				// object is the original element, the type or the category.
				tableModel.addRow(new Object[] { true, "Individual",
						NLSUtils.getLocalizedString(_locale, UITextResources.class.getName(), "OWNERSHIP_TYPE_PERSONAL"),
						c.getDescription(), c.getName() }, o);
			}
		}
	}

	public ItimExtendedTableModel getTableModelOwnershipTypesTable() {
		return tableModel;
	}

	public void setSystemProperties(SystemProperties systemProperties) {
		this.systemProperties = systemProperties;
	}

	public SystemProperties getSystemProperties() {
		return systemProperties;
	}

	public void setOwnershipTypesToDelete(Collection types) {
		ownershipTypesToDelete = types;
	}

	public Collection getOwnershipTypesToDelete() {
		return ownershipTypesToDelete;
	}

	/** The page as built in the session, null before it is shown. */
	public AWPage getThisViewAWPage() {
		// Null until the page has been built and stored under PAGE_NAME.
		return (AWPage) _wrapper.getAttribute(getPageName());
	}

	public String getMessageBoxId() {
		return ID_MESSAGE_BOX;
	}

	public String getInlineMessageBoxId() {
		return ID_INLINE_MESSAGE_BOX;
	}

	public String getTitle() {
		// The title joins two portfolio texts: Configure System, then Manage Ownership Types.
		return JspUtils.getArrowed(_locale, JspUtils.getPortfolio(_locale, "CONFIGURE_SYSTEM"),
				JspUtils.getPortfolio(_locale, "MANAGE_OWNERSHIP_TYPES"));
	}

	public String getPageName() {
		return PAGE_NAME;
	}

	public String getUrl() {
		return URL;
	}
}
