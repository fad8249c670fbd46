/*
 * Builds the Add Operation page, whose level list has the three levels in the order of their
 * indexes (0 system, 1 entity type, 2 entity). The page starts with the level already chosen on
 * Manage Operations. The constructor reads the ManageOperationsView from the session and
 * dereferences it, so that view must be stored first. Its button listener goes into the session
 * objects map. set() and unSet() store and drop the view under ID, which is how get() finds it.
 */
package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.system.AddOperationButtonListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * Add Operation (from Manage Operations): the operation's name and its level (system, the entity type
 * or the entity chosen on Manage Operations); OK opens its workflow in Define Operation.
 */
public class AddOperationView extends AbstractPageView {

	public static final String ID = "add.operation.view.id";
	public static final String PAGE_NAME = "pagename_add_operation";
	public static final String URL = "/jsp/system/add_operation.jsp";
	/**
	 * Appended to most ids so they carry this view's id, e.g.
	 * "button.cancel[add.operation.view.id]".
	 */
	public static final String SUFFIX = "[" + ID + "]";

	public static final String ID_LEVEL = "id.level.radio.buttons";
	public static final String ID_OPERATION_NAME = "id.operation.name" + SUFFIX;
	public static final String BUTTON_OK = "OK";
	public static final String BUTTON_CANCEL = "button.cancel" + SUFFIX;
	public static final String LISTENER_BUTTON = "listener_button" + SUFFIX;

	private final DefaultExtendedListModel levelModel = new DefaultExtendedListModel();

	public AddOperationView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		setInstructionKey("ADD_OPERATION");
		// The order must match the level indexes of ManageOperationsView, since the selection
		// below is made by index.
		String[] levels = { "GLOBAL_LEVEL", "ENTITY_TYPE_LEVEL", "ENTITY_LEVEL" };
		ManageOperationsView operations = ManageOperationsView.get(wrapper);
		for (int i = 0; i < levels.length; i++) {
			levelModel.addElement(NLSUtils.getText(locale, levels[i]));
		}
		// Selects one row, the same index as on Manage Operations; e.g. level 1 selects the entity
		// type entry.
		levelModel.setSelectionInterval(operations.getSelectedLevel(), operations.getSelectedLevel(), null);
		_sessionObjectsMap.put(LISTENER_BUTTON, new AddOperationButtonListener(this, wrapper, locale));
	}

	public DefaultExtendedListModel getLevelModel() {
		return levelModel;
	}

	public String getPageName() {
		return PAGE_NAME;
	}

	public String getUrl() {
		return URL;
	}

	public String getTitle() {
		return NLSUtils.getArrowed(_locale, NLSUtils.getPortfolio(_locale, "CONFIGURE_SYSTEM"),
				NLSUtils.getTitle(_locale, "MANAGE_OPERATIONS"), NLSUtils.getTitle(_locale, "ADD_OPERATION"));
	}

	/**
	 * Returns null when set() has not run or unSet() has removed the view.
	 */
	public static AddOperationView get(SessionWrapper wrapper) {
		return (AddOperationView) wrapper.getAttribute(ID);
	}

	public void set() {
		// The base class stores its own objects first, then the view goes under ID.
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public void unSet() {
		super.unSet();
		_wrapper.removeAttribute(ID);
	}
}
