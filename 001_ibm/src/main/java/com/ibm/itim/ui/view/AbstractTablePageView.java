package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.psw.wcl.components.table.IExtendedTableModel;

import java.util.Locale;

/** A page built around one table: its model (and the listener of its rows) are kept in the session. */
public abstract class AbstractTablePageView extends AbstractPageView {

	public AbstractTablePageView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	/** The session name of the table model. */
	public abstract String getTableModelId();

	/** The session name of the listener of the table's rows, or null for none. */
	public abstract String getTableListenerId();

	public void setTableModel(IExtendedTableModel model) {
		_sessionObjectsMap.put(getTableModelId(), model);
	}

	public IExtendedTableModel getTableModel() {
		return (IExtendedTableModel) _sessionObjectsMap.get(getTableModelId());
	}
}
