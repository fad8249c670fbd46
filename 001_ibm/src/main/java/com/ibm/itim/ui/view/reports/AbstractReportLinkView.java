package com.ibm.itim.ui.view.reports;

import com.ibm.itim.ui.api.ReportDisplay;
import com.ibm.itim.ui.api.ReportManager;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.reports.ReportsHyperlinkListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * A Reports task's page: the reports of its category, each a link that ReportsHyperlinkListener
 * follows to the report's filter page, and the page's message box, which shows why a report can't
 * run (the state of the report data synchronization).
 */
public abstract class AbstractReportLinkView extends AbstractPageView {

	public static final String ID_MESSAGE_BOX = "id_messagebox_reports";

	private final Collection reports;

	private final String taskKey;

	private final WMessageBox messageBox;

	private final ReportsHyperlinkListener hyperlinkListener;

	private ReportManager reportManager;

	private String synchronizationStatus;

	protected AbstractReportLinkView(SessionWrapper wrapper, Locale locale, Collection reports, String taskKey) {
		super(wrapper, locale);
		this.reports = reports == null ? new ArrayList() : reports;
		this.taskKey = taskKey;
		setTitle("REPORTS", taskKey, null);
		messageBox = new WMessageBox(wrapper.getSession());
		hyperlinkListener = new ReportsHyperlinkListener(taskKey, getUrl(), this);
		hyperlinkListener.addConsumer(messageBox);
		_sessionObjectsMap.put(getId(), this);
		_sessionObjectsMap.put(ID_MESSAGE_BOX, messageBox);
	}

	/** The session name of the view. */
	public abstract String getId();

	public Collection getReports() {
		return reports;
	}

	/** The id of the link of the report. */
	public String getHyperLink(int reportId) {
		return "hyperlink.report." + reportId;
	}

	public String getTaskKey() {
		return taskKey;
	}

	public ReportsHyperlinkListener getHyperlinkListener() {
		return hyperlinkListener;
	}

	public WMessageBox getMessageBox() {
		return messageBox;
	}

	public void setReportManager(ReportManager reportManager) {
		this.reportManager = reportManager;
	}

	/** The state of the report data synchronization, as the page shows it; null when it has not been asked. */
	public String getSynchronizationStatus() {
		return synchronizationStatus;
	}

	/** Asks the report manager for the state of the report data synchronization, which the page shows. */
	public void updateSynchronizationStatus() throws ITIMUIException {
		if (reportManager.isSynchronizationInProgress()) {
			synchronizationStatus = NLSUtils.getText(_locale, "REPORTS_SYNC_STATUS_INPROGRESS");
		} else if (reportManager.getLastSynchronizationResult() == 1) {
			synchronizationStatus = NLSUtils.getText(_locale, "REPORTS_SYNC_STATUS_FAILED",
					NLSUtils.getLocalizedDateTimeString(_locale, reportManager.getLastSynchronizationDate(), java.util.TimeZone.getDefault()));
		} else {
			synchronizationStatus = null;
		}
	}

	public String getPageName() {
		return "page." + getId();
	}

	/** A report's title and whether it is one of this page's reports. */
	public ReportDisplay getReport(String linkId) {
		for (Object o : reports) {
			if (getHyperLink(((ReportDisplay) o).getId()).equals(linkId)) {
				return (ReportDisplay) o;
			}
		}
		return null;
	}
}
