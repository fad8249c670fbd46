/*
 * Filter page view for a custom search control, set up from an ICustomFilterViewDefinition. The
 * constructor builds the results table's columns from the definition's keys and applies its
 * preferred widths. The page's URL falls back to the custom filter JSP when the parent view gives
 * none.
 */
package com.ibm.itim.ui.customizer.filters;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractFilterPageView;

import java.util.Locale;

/** The filter page of a custom search control: the columns and widths its definition gives. */
public class CustomSearchFilterView extends AbstractFilterPageView {

	private static final String URL = "/jsp/common/custom_filter.jsp";
	private static final String PAGENAME = "pagename_custom_filter";

	private final ICustomFilterViewDefinition definition;

	public CustomSearchFilterView(SessionWrapper wrapper, Locale locale, ICustomFilterViewDefinition definition) {
		super(wrapper, locale, false);
		this.definition = definition;
		_resultsView.setTableModel(_resultsView.createTableModel(definition.getTableColumnKeys()));
		int[] widths = definition.getColumnPreferredWidths();
		// A null widths array sets no widths; widths go by column position, so {100, 200} sets
		// column 0 to 100 and column 1 to 200.
		for (int i = 0; widths != null && i < widths.length; i++) {
			_resultsView.addColumnPreferredWidth(i, widths[i]);
		}
	}

	public ICustomFilterViewDefinition getDefinition() {
		return definition;
	}

	public String getUrl() {
		// A URL from the parent view takes precedence over the fixed JSP path.
		String url = super.getUrl();
		return url != null ? url : URL;
	}

	public String getPageName() {
		return PAGENAME;
	}
}
