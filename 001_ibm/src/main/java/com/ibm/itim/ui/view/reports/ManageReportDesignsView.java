/*
 * Shows a session's stored report designs as rows of a three-column table (name, category, type)
 * and keeps the view in the session map under ID, where get reads it back.
 * setTableModelManageReportDesign replaces all rows from a collection of ReportTemplate objects
 * and stores each template as its row's object, with the category shown through the
 * reportingLabels messages for the view's locale.
 */
package com.ibm.itim.ui.view.reports;

import com.ibm.itim.ui.api.ReportTemplate;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.reports.DesignReportsListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.Collection;
import java.util.Locale;

/**
 * Reports › Design Reports: the stored reports (ReportTemplate), each a row (title, category, type) whose
 * link opens it in the designer; Create, and Delete of the rows selected, through the view's
 * DesignReportsListener.
 */
public class ManageReportDesignsView extends AbstractPageView {

	public static final String ID = "view.reports.manage_report_designs";

	public static final String URL = "/jsp/reports/design_reports_list.jsp";

	private final ItimExtendedTableModel model;

	private final DesignReportsListener listener = new DesignReportsListener(this);

	private boolean crystalReportInstalled;

	public ManageReportDesignsView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		setTitle("REPORTS", "REPORTS_DESIGN", null);
		// The heading order here (name, category, type) must match the order of the values each
		// row gets in setTableModelManageReportDesign.
		model = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(locale, "NAME"), NLSUtils.getText(locale, "REPORT_CATEGORY"),
				NLSUtils.getText(locale, "TYPE") }, 0);
		model.setSelectionMode(2);
		_sessionObjectsMap.put(ID, this);
	}

	public static ManageReportDesignsView get(SessionWrapper wrapper) {
		return (ManageReportDesignsView) wrapper.getAttribute(ID);
	}

	/** The reports' rows, each with its ReportTemplate. */
	public ItimExtendedTableModel getTableModelManageReportDesigns() {
		return model;
	}

	public void setTableModelManageReportDesign(Collection templates) {
		// Clearing first makes a refill replace the rows instead of adding to them; an empty
		// collection leaves an empty table, and a null one throws NullPointerException in the
		// loop.
		model.clear();
		for (Object o : templates) {
			ReportTemplate t = (ReportTemplate) o;
			// Every element must be a ReportTemplate, or the cast throws ClassCastException; the
			// category key is translated through the reportingLabels messages for this view's
			// locale.
			model.addRow(new Object[] { t.getTitle(), new com.ibm.itim.util.I18NMessage(_locale, "reportingLabels").getMessage(t.getCategory()), t.getType() }, t);
		}
	}

	public boolean isCrystalReportInstalled() {
		return crystalReportInstalled;
	}

	public void setCrystalReportInstalled(boolean installed) {
		crystalReportInstalled = installed;
	}

	public DesignReportsListener getListener() {
		return listener;
	}

	/** The ID of the page's message box. */
	public String getManageReportDesignsErrorId() {
		return "id_manage_report_designs_error";
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return "page.reports.manage_report_designs";
	}
}
