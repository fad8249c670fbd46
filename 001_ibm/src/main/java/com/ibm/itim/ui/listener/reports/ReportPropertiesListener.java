package com.ibm.itim.ui.listener.reports;

import com.ibm.itim.ui.api.ReportManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.system.AbstractSafeActionListener;
import com.ibm.itim.ui.view.reports.ReportPropertiesView;

import javax.servlet.http.HttpServletRequest;

/**
 * The schedules of the report data synchronization on Reports › Report Properties: ADD keeps the
 * schedule sent (dayOfWeek 0 every day or 1 Sunday ... 7, hour, minute), REMOVE removes the
 * schedules whose ids are sent (schedule); the page shows the schedules again.
 */
public class ReportPropertiesListener extends AbstractSafeActionListener {

	public static final int ADD = 0;

	public static final int REMOVE = 1;

	public ReportPropertiesListener(int action) {
		super(action);
	}

	public void safeCommandPerformed() throws ITIMUIException {
		ReportPropertiesView view = ReportPropertiesView.get(sessionWrapper);
		ReportManager reportManager = modelFactory.getReportManager(sessionWrapper.getSession());
		HttpServletRequest request = getRequest(ce);
		setForward(ce, view.getUrl());
		view.getMessageBox().removeAllMessages(); // this command's message only
		if (action == ADD) {
			int day;
			int hour;
			int minute;
			try {
				day = Integer.parseInt(request.getParameter("dayOfWeek"));
				hour = Integer.parseInt(request.getParameter("hour"));
				minute = Integer.parseInt(request.getParameter("minute"));
			} catch (NumberFormatException e) {
				throw new ITIMUIException("REPORT_SYNCHRONIZATION_COULD_NOT_BE_UPDATED", e);
			}
			if (day < 0 || day > 7 || hour < 0 || hour > 23 || minute < 0 || minute > 59) {
				throw new ITIMUIException("REPORT_SYNCHRONIZATION_COULD_NOT_BE_UPDATED");
			}
			reportManager.addSynchronizationSchedule(day, hour, minute);
		} else if (action == REMOVE) {
			String[] ids = request.getParameterValues("schedule");
			for (int i = 0; ids != null && i < ids.length; i++) {
				reportManager.removeSynchronizationSchedule(Integer.parseInt(ids[i]));
			}
		}
		view.setSchedules(reportManager.getSynchronizationSchedules());
		view.setNextSyncDate(reportManager.getNextScheduledSynchronizationDate());
	}
}
