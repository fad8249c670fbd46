package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.List;
import java.util.Locale;

/** What a custom search control's filter page shows: its columns, a row of each entity found, its help. */
public interface ICustomFilterViewDefinition {

	String[] getTableColumnKeys();

	int[] getColumnPreferredWidths();

	String getHelpKey();

	/** The attribute searched when the page gives none. */
	String getDefaultAttr();

	Object[] getTableRow(Object data, Locale locale) throws ITIMUIException;

	void doAfterPopulate() throws ITIMUIException;

	void doAfterSearch(List resultList, TriggerContext tc) throws ITIMUIException;
}
