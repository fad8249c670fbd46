package com.ibm.itim.ui.view.reports;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.List;
import java.util.Locale;

/**
 * The column page of the report designer: a column's entity (choosing another refills the attributes),
 * attribute, function, sort (none, ascending, descending), sort order and width; OK and Cancel, all
 * through the listener (the designer's DesignReportsColumnListener). The view stays in the session under
 * its ID while the page shows.
 */
public class ReportColumnDetailsView extends AbstractPageView {

	public static final String ID = "reports_report_column_details";

	public static final String URL = "/jsp/reports/design_reports_column.jsp";

	private final ICommandListener listener;

	private final DefaultExtendedListModel entityModel;

	private final DefaultExtendedListModel attributeModel;

	private final DefaultExtendedListModel functionModel;

	private final DefaultExtendedListModel sortModel = new DefaultExtendedListModel();

	private final DefaultExtendedListModel sortOrderModel = new DefaultExtendedListModel();

	private final List reportEntityList;

	private final boolean sortApplicable;

	private boolean sortOrderComboVisible;

	private String width = "";

	/**
	 * function: the column's (its value in the function list); sort 0 none, 1 ascending, 2 descending;
	 * sortOrder: the column's order among the sorted ones, the second item of the sort order list (the
	 * first is 0, no order).
	 */
	public ReportColumnDetailsView(SessionWrapper wrapper, Locale locale, ICommandListener listener, DefaultExtendedListModel entityModel,
			DefaultExtendedListModel attributeModel, DefaultExtendedListModel functionModel, String function, int sort, int sortOrder,
			List reportEntityList, Boolean isSortApplicable) {
		super(wrapper, locale);
		setTitle("REPORTS", "REPORTS_DESIGN", "REPORT_COLUMN_DETAILS");
		this.listener = listener;
		this.entityModel = entityModel;
		this.attributeModel = attributeModel;
		this.functionModel = functionModel;
		this.reportEntityList = reportEntityList;
		this.sortApplicable = isSortApplicable.booleanValue();
		int f = 0;
		for (int i = 0; i < functionModel.size(); i++) {
			if (String.valueOf(((com.ibm.itim.ui.customizer.DisplayableValue) functionModel.get(i)).getValue()).equals(function)) {
				f = i;
			}
		}
		functionModel.setSelectionInterval(f, f, null);
		for (String s : new String[] { "NONE", "ASCENDING", "DESCENDING" }) {
			sortModel.addElement(NLSUtils.getText(locale, s));
		}
		sortModel.setSelectionInterval(sort, sort, null);
		sortOrderModel.addElement("0");
		sortOrderModel.addElement(String.valueOf(sortOrder));
		sortOrderModel.setSelectionInterval(1, 1, null);
		_sessionObjectsMap.put(ID, this);
	}

	public static ReportColumnDetailsView get(SessionWrapper wrapper) {
		return (ReportColumnDetailsView) wrapper.getAttribute(ID);
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return "page.reports.report_column_details";
	}

	/** Takes the view out of the session. */
	public void unset() {
		unSet();
	}

	public ICommandListener getListener() {
		return listener;
	}

	public DefaultExtendedListModel getEntityModel() {
		return entityModel;
	}

	public DefaultExtendedListModel getAttributeModel() {
		return attributeModel;
	}

	public DefaultExtendedListModel getFunctionModel() {
		return functionModel;
	}

	public DefaultExtendedListModel getSortModel() {
		return sortModel;
	}

	public DefaultExtendedListModel getSortOrderModel() {
		return sortOrderModel;
	}

	public boolean isSortApplicable() {
		return sortApplicable;
	}

	public boolean isSortOrderComboVisible() {
		return sortOrderComboVisible;
	}

	public void setSortOrderComoboVisible(boolean visible) {
		sortOrderComboVisible = visible;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}
}
