/*
 * Opens the report-design list page. It builds the designs view, then uses a report manager
 * obtained from the request's own session. From that manager it sets the isCrystalInstalled flag
 * for the locale and fills the designs table with the report templates. It runs set on the view
 * and sets the help key before returning a fixed JSP path.
 */
package com.ibm.itim.ui.tasklauncher.reports;

import com.ibm.itim.ui.api.ReportManager;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.reports.ManageReportDesignsView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DesignReportsTaskLauncher extends ITIMTaskLauncher {

	private static final String COPYRIGHT = 
		"Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 " +
		"The source code for this program is not published or otherwise " +
		"divested of its trade secrets, irrespective of what has been " +
		"deposited with the U.S. Copyright Office.";
	
	@Override
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse resp)
			throws Exception {

		ManageReportDesignsView view = new ManageReportDesignsView(sessionWrapper, locale);
		view.getTableModelManageReportDesigns();
		
		ReportManager rptMgr = modelFactory.getReportManager(request.getSession());
		
		view.setCrystalReportInstalled(rptMgr.isCrystalInstalled(locale));
		view.setTableModelManageReportDesign(rptMgr.getReportTemplates());
		view.set();
		view.setHelpKey("reportsDesign");
		return "/jsp/reports/design_reports_list.jsp";
	}
}
