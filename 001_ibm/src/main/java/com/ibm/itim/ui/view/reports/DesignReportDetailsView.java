/*
 * Keeps one session's report designer state: list models for the filter's two entity and attribute
 * pairs, the two function lists, style sheet, category, operator and condition, a table of the
 * report's columns, and three listeners that each hold this view. The constructor takes most list
 * models from the caller, builds the category, operator and condition lists itself, sets a first
 * selection in each list, and stores the view in the session map under ID. Later requests find it
 * again through get, and the listeners and the page read and write its state through the getters
 * and setters, which only return or store the fields.
 */
package com.ibm.itim.ui.view.reports;

import com.ibm.itim.ui.api.ReportTemplate;
import com.ibm.itim.ui.api.ReportTemplateFilterRow;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.listener.reports.DesignReportSubmitListener;
import com.ibm.itim.ui.listener.reports.DesignReportsColumnListener;
import com.ibm.itim.ui.listener.reports.DesignReportsFilterListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The report designer (Reports › Design Reports, Create or a report's link): the report's name and
 * category, its columns (a table, added, changed and removed through the view's DesignReportsColumnListener
 * on the column page) and its filter (rows added, changed and removed through DesignReportsFilterListener),
 * saved or dropped through DesignReportSubmitListener. The lists are the report schema's entities that
 * have mapped attributes (reportEntityList) and their attributes.
 */
public class DesignReportDetailsView extends AbstractPageView {

	public static final String ID = "view.reports.design_report_details";

	public static final String URL = "/jsp/reports/design_reports_details.jsp";

	private final List reportEntityList;

	private final DefaultExtendedListModel filterListModel;

	private final DefaultExtendedListModel filterEntity1Model;

	private final DefaultExtendedListModel filterAttribute1Model;

	private final DefaultExtendedListModel filterEntity2Model;

	private final DefaultExtendedListModel filterAttribute2Model;

	private final DefaultExtendedListModel function1ListModel;

	private final DefaultExtendedListModel function2ListModel;

	private final DefaultExtendedListModel styleSheetModel;

	private final DefaultExtendedListModel categoryModel = new DefaultExtendedListModel();

	private final DefaultExtendedListModel operatorModel = new DefaultExtendedListModel();

	private final DefaultExtendedListModel conditionModel = new DefaultExtendedListModel();

	private final ItimExtendedTableModel contentTable;

	/**
	 * The three listeners are field initializers, which Java runs after super() and before the
	 * rest of the constructor body, so each gets this view while the list models and the content
	 * table are still null; none of them may read the view's models while it is being built.
	 */
	private final DesignReportsColumnListener columnListener = new DesignReportsColumnListener(this);

	private final DesignReportsFilterListener filterListener = new DesignReportsFilterListener(this);

	private final DesignReportSubmitListener submitListener = new DesignReportSubmitListener(this);

	private ReportTemplate reportTemplate;

	private boolean reportTemplateUpdate;

	private boolean outOfBoxReport;

	private List availableFunctions = new ArrayList();

	private int reportTemplateId;

	private String name = "";

	private boolean dateAndTimeChecked;

	private boolean genByChecked;

	private boolean showInfoPage;

	private boolean specificColumn;

	private int index = -1;

	private boolean update;

	private int currentPage = 1;

	/**
	 * The filter list gets its first item, the one that adds a row (ADD_ROW); the category list the
	 * categories (categoryMap: key to label), the one labelled category chosen.
	 */
	public DesignReportDetailsView(SessionWrapper wrapper, Locale locale, List reportEntityList, DefaultExtendedListModel filterListModel,
			DefaultExtendedListModel filterEntity1Model, DefaultExtendedListModel filterAttribute1Model,
			DefaultExtendedListModel filterEntity2Model, DefaultExtendedListModel filterAttribute2Model,
			DefaultExtendedListModel function1ListModel, DefaultExtendedListModel function2ListModel,
			DefaultExtendedListModel styleSheetModel, String category, int styleSheetIndex, Map categoryMap) {
		super(wrapper, locale);
		setTitle("REPORTS", "REPORTS_DESIGN", null);
		this.reportEntityList = reportEntityList;
		this.filterListModel = filterListModel;
		// This inserts the add-row label at index 0 of the caller's own model, so filter rows
		// start at index 1; giving the same model to a second view would add a second add-row
		// item.
		filterListModel.add(0, NLSUtils.getText(locale, "ADD_ROW"));
		// The add-row item starts selected.
		filterListModel.setSelectionInterval(0, 0, null);
		this.filterEntity1Model = filterEntity1Model;
		this.filterAttribute1Model = filterAttribute1Model;
		this.filterEntity2Model = filterEntity2Model;
		this.filterAttribute2Model = filterAttribute2Model;
		this.function1ListModel = function1ListModel;
		this.function2ListModel = function2ListModel;
		function1ListModel.setSelectionInterval(0, 0, null);
		function2ListModel.setSelectionInterval(0, 0, null);
		this.styleSheetModel = styleSheetModel;
		// styleSheetIndex must be a position that exists in the caller's style sheet list; it
		// picks the sheet selected when the page opens.
		styleSheetModel.setSelectionInterval(styleSheetIndex, styleSheetIndex, null);
		// Copying into a TreeMap orders the categories by key, whatever order the caller's map
		// has; the keys must be non-null and comparable with each other. For example, {b=Beta,
		// a=Alpha} with category "Beta" adds Alpha at 0 and Beta at 1, and selects 1.
		for (Iterator it = new TreeMap(categoryMap).entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			categoryModel.addElement(new DisplayableValue(String.valueOf(e.getValue()), e.getKey()));
			if (String.valueOf(e.getValue()).equals(category)) {
				// size() - 1 is the position of the element just added, so the selection falls on
				// the category whose label equals category; if no label matches, the constructor
				// selects no category.
				categoryModel.setSelectionInterval(categoryModel.size() - 1, categoryModel.size() - 1, null);
			}
		}
		// Labels are added in the order of ReportTemplateFilterRow.OPERATORS, so position i in
		// this list stands for OPERATORS[i], and position 0 is selected first.
		for (String op : ReportTemplateFilterRow.OPERATORS) {
			operatorModel.addElement(NLSUtils.getText(locale, "REPORT_OPERATOR_" + op));
		}
		operatorModel.setSelectionInterval(0, 0, null);
		// Positions are 0 NONE, 1 AND, 2 OR, with NONE selected first.
		for (String c : new String[] { "NONE", "AND", "OR" }) {
			conditionModel.addElement(NLSUtils.getText(locale, c));
		}
		conditionModel.setSelectionInterval(0, 0, null);
		// The table starts with three headings (column, sort, sort order) and no rows; any row
		// added later must give its values in that order.
		contentTable = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(locale, "REPORT_COLUMN"),
				NLSUtils.getText(locale, "REPORT_SORT"), NLSUtils.getText(locale, "REPORT_SORT_ORDER") }, 0);
		contentTable.setSelectionMode(2);
		_sessionObjectsMap.put(ID, this);
	}

	/**
	 * This casts whatever the session holds under ID, so another type stored there throws
	 * ClassCastException.
	 */
	public static DesignReportDetailsView get(SessionWrapper wrapper) {
		return (DesignReportDetailsView) wrapper.getAttribute(ID);
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return "page.reports.design_report_details";
	}

	public List getReportEntityList() {
		return reportEntityList;
	}

	/** The filter's rows (ReportTemplateFilterRow), after the item that adds a row. */
	public DefaultExtendedListModel getFilterSelectboxModel() {
		return filterListModel;
	}

	/** The entities a column may show: a list of its own, so a column's choice leaves the filter's entity as it is. */
	public DefaultExtendedListModel getFilterEntityModel() {
		// Each call copies the current elements into a new model, so a selection made on the copy
		// leaves filterEntity1Model alone, and elements added to filterEntity1Model later don't
		// appear in copies already made.
		return new DefaultExtendedListModel(filterEntity1Model.toArray());
	}

	public DefaultExtendedListModel getFilterEntity1Model() {
		return filterEntity1Model;
	}

	public DefaultExtendedListModel getFilterAttribute1Model() {
		return filterAttribute1Model;
	}

	public DefaultExtendedListModel getFilterEntity2Model() {
		return filterEntity2Model;
	}

	public DefaultExtendedListModel getFilterAttribute2Model() {
		return filterAttribute2Model;
	}

	public DefaultExtendedListModel getFunction1ListModel() {
		return function1ListModel;
	}

	public DefaultExtendedListModel getFunction2ListModel() {
		return function2ListModel;
	}

	public DefaultExtendedListModel getCategoryModel() {
		return categoryModel;
	}

	public DefaultExtendedListModel getOperatorModel() {
		return operatorModel;
	}

	public DefaultExtendedListModel getConditionModel() {
		return conditionModel;
	}

	/** The report's columns, each row with its ReportTemplateColumn. */
	public ItimExtendedTableModel getTableModelContentTable() {
		return contentTable;
	}

	public DesignReportsColumnListener getColumnListener() {
		return columnListener;
	}

	public DesignReportsFilterListener getFilterListener() {
		return filterListener;
	}

	public DesignReportSubmitListener getSubmitListener() {
		return submitListener;
	}

	public ReportTemplate getReportTemplate() {
		return reportTemplate;
	}

	public void setReportTemplate(ReportTemplate reportTemplate) {
		this.reportTemplate = reportTemplate;
	}

	public boolean isReportTemplateUpdate() {
		return reportTemplateUpdate;
	}

	public void setReportTemplateUpdate(boolean reportTemplateUpdate) {
		this.reportTemplateUpdate = reportTemplateUpdate;
	}

	public boolean isOutOfBoxReport() {
		return outOfBoxReport;
	}

	public void setOutOfBoxReport(boolean outOfBoxReport) {
		this.outOfBoxReport = outOfBoxReport;
	}

	/**
	 * This returns the stored list itself, so changes a caller makes to it show in the view.
	 */
	public List getAvailableFunctions() {
		return availableFunctions;
	}

	public void setAvailableFunctions(List availableFunctions) {
		this.availableFunctions = availableFunctions;
	}

	public void setReportTemplateId(int reportTemplateId) {
		this.reportTemplateId = reportTemplateId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDateAndTimeChecked(boolean checked) {
		dateAndTimeChecked = checked;
	}

	public void setGenByChecked(boolean checked) {
		genByChecked = checked;
	}

	public void setShowInfoPage(boolean show) {
		showInfoPage = show;
	}

	public void setSpecificColumn(boolean specificColumn) {
		this.specificColumn = specificColumn;
	}

	/** The row of the column being changed on the column page, -1 for a new one. */
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setUpdate(boolean update) {
		this.update = update;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	/** The IDs of the page's message boxes and of its Remove (columns) button. */
	public String getContentsErrorId() {
		return "id_design_report_details_contents_error";
	}

	public String getFilterErrorId() {
		return "id_design_report_details_filter_error";
	}

	public String getDesignReportDetailsSuccessId() {
		return "id_design_report_details_success";
	}

	public String getRemoveId() {
		return "id_design_report_details_remove";
	}
}
