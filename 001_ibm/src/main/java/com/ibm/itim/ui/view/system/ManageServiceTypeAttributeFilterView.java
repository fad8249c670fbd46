package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.SchemaAttribute;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.FilterResultsPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.Locale;

/**
 * The page that picks an attribute of the directory's schema for a service type's class: it lists
 * every attribute the schema defines (name, syntax); the page's OK takes the first one selected.
 */
public class ManageServiceTypeAttributeFilterView extends FilterResultsPageView {

	public ManageServiceTypeAttributeFilterView(SessionWrapper wrapper, Locale locale) throws ITIMUIException {
		super(wrapper, locale);
		ItimExtendedTableModel model = _resultsView.createTableModel(new String[] { "SELECTABLE", "NAME", "SYNTAX" });
		for (Object o : AbstractITIMManagerFactory.getFactory().getSystemSearch(wrapper.getSession()).getAllSchemaAttributes()) {
			SchemaAttribute a = (SchemaAttribute) o;
			model.addRow(new Object[] { Boolean.TRUE, a.getName(), a.getSyntax() }, a);
		}
		_resultsView.setTableModel(model);
	}
}
