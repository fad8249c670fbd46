package com.ibm.itim.ui.view.reports;

import com.ibm.itim.ui.api.ReportManager;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.listener.reports.ReportPropertiesListener;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * Reports › Report Properties: the state of the report data synchronization (the status message,
 * the date of the last run, shown only when it is valid, and the next scheduled run) and its
 * schedules, which ReportPropertiesListener adds and removes.
 */
public class ReportPropertiesView extends AbstractPageView {

	public static final String ID = "view.reports.properties";

	public static final String URL = "/jsp/reports/report_properties.jsp";

	public static final String ID_MESSAGE_BOX = "id_messagebox_report_properties";

	private Collection schedules;

	private String lastSyncDate;

	private boolean visible;

	private String statusMessage;

	private Date nextSyncDate;

	private ReportManager reportManager;

	private final ReportPropertiesListener addListener = new ReportPropertiesListener(ReportPropertiesListener.ADD);

	private final ReportPropertiesListener removeListener = new ReportPropertiesListener(ReportPropertiesListener.REMOVE);

	private final WMessageBox messageBox;

	public ReportPropertiesView(SessionWrapper wrapper, Locale locale, Collection schedules) {
		super(wrapper, locale);
		this.schedules = schedules == null ? new ArrayList() : schedules;
		setTitle("REPORTS", "REPORTS_PROPERTIES", null);
		messageBox = new WMessageBox(wrapper.getSession());
		addListener.addConsumer(messageBox);
		removeListener.addConsumer(messageBox);
		_sessionObjectsMap.put(ID, this);
		_sessionObjectsMap.put(ID_MESSAGE_BOX, messageBox);
	}

	public static ReportPropertiesView get(SessionWrapper wrapper) {
		return (ReportPropertiesView) wrapper.getAttribute(ID);
	}

	/** The schedules: {id, day of week (0 every day, 1 Sunday ... 7), hour, minute} each. */
	public Collection getSchedules() {
		return schedules;
	}

	public void setSchedules(Collection schedules) {
		this.schedules = schedules;
	}

	public String getLastSyncDate() {
		return lastSyncDate;
	}

	public void setLastSyncDate(String lastSyncDate) {
		this.lastSyncDate = lastSyncDate;
	}

	/** Whether the date of the last run is valid to show (the last run neither runs nor failed). */
	public boolean isVisible() {
		return visible;
	}

	public void setIsVisible(boolean visible) {
		this.visible = visible;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	public Date getNextSyncDate() {
		return nextSyncDate;
	}

	public void setNextSyncDate(Date nextSyncDate) {
		this.nextSyncDate = nextSyncDate;
	}

	public ReportManager getReportManager() {
		return reportManager;
	}

	public void setReportManager(ReportManager reportManager) {
		this.reportManager = reportManager;
	}

	public ReportPropertiesListener getAddListener() {
		return addListener;
	}

	public ReportPropertiesListener getRemoveListener() {
		return removeListener;
	}

	public WMessageBox getMessageBox() {
		return messageBox;
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return "page." + ID;
	}
}
