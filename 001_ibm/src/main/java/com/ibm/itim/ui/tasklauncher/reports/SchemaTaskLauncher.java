/*
 * Opens the report schema page. It gets the schema manager for the request's session and loads the
 * schema entities into a new view. It also passes the manager itself to the view, runs set, and
 * returns a fixed JSP path.
 */
package com.ibm.itim.ui.tasklauncher.reports;

import com.ibm.itim.ui.api.ReportSchemaManager;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.reports.ReportSchemaView;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SchemaTaskLauncher extends ITIMTaskLauncher {

	/*
	 * @param req request
	 * @return String The URL of the created view
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public String processLaunchTask(HttpServletRequest req,
			HttpServletResponse resp) throws Exception {
		ReportSchemaManager schemaManager = modelFactory.getReportSchemaManager(req.getSession());
		List entities = schemaManager.getReportSchemaEntities();
        ReportSchemaView view = new ReportSchemaView(sessionWrapper, locale, entities);
        view.setReportSchemaManager(schemaManager);
        
        view.set();
        
		return "/jsp/reports/report_schema.jsp";
	}
}
