package com.ibm.itim.ui.api;

import com.ibm.itim.adhocreport.AdhocPrepareReport;
import com.ibm.itim.adhocreport.AdhocReportTemplate;
import com.ibm.itim.adhocreport.ReportColumn;
import com.ibm.itim.apps.ejb.adhocreport.AdhocReportManager;
import com.ibm.itim.apps.ejb.adhocreport.AdhocReportManagerHome;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.jaas.spi.PlatformPrincipal;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.EJBFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import javax.security.auth.Subject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * The reports of the console's Reports tasks, as the signed-in user of a session sees them: the
 * stored reports (through the report manager bean), a report's filter form, a report run, and the
 * state and schedules of the report data synchronization (tables REPORT_SYNCH_STATUS,
 * REPORT_SYNCH_SCHEDULE).
 */
public class ReportManager {

	/** The user input that takes the output format (pdf or csv), after the report's filter inputs. */
	public static final String FORMAT_LABEL = "REPORT_FORMAT";

	private final HttpSession session;

	ReportManager(HttpSession session) {
		this.session = session;
	}

	private AuthenticationObject token() throws ITIMUIException {
		PlatformPrincipal principal = PlatformPrincipal.getPrincipal((Subject) session.getAttribute(ItimSystem.SUBJECT));
		if (principal == null) {
			throw new ITIMUIException("ERROR_INTERNAL");
		}
		return principal.getAuthenticationObject();
	}

	private static AdhocReportManager bean() throws ITIMUIException {
		try {
			return ((AdhocReportManagerHome) EJBFactory.getHome("wf_ejb.enroleejb.AdhocReportManagerHome",
					AdhocReportManagerHome.class)).create();
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_RETRIEVING_REPORT_TEMPLATE", e);
		}
	}

	/** The ad hoc reports of the category (service, requests, userAndAccount, auditAndSecurity, custom). */
	public Collection getAdhocReports(String category) throws ITIMUIException {
		List<ReportDisplay> reports = new ArrayList<ReportDisplay>();
		for (Object o : getReportTemplates(category)) {
			AdhocReportTemplate t = (AdhocReportTemplate) o;
			if (!"Hooked".equals(t.getType())) {
				reports.add(new ReportDisplay(t.getId(), t.getTitle(), t.getType(), t.getCategory()));
			}
		}
		return reports;
	}

	/** The hooked reports (type Hooked): reports of an outside report program, run by name. */
	public Collection getHookedReports() throws ITIMUIException {
		List<ReportDisplay> reports = new ArrayList<ReportDisplay>();
		for (Object o : getReportTemplates(null)) {
			AdhocReportTemplate t = (AdhocReportTemplate) o;
			if ("Hooked".equals(t.getType())) {
				reports.add(new ReportDisplay(t.getId(), t.getTitle(), t.getType(), t.getCategory()));
			}
		}
		return reports;
	}

	/** The stored reports, by title, as the report designer edits them (ReportTemplate). */
	public Collection getReportTemplates() throws ITIMUIException {
		Map columnsMap = getColumnsMap(null);
		List<ReportTemplate> templates = new ArrayList<ReportTemplate>();
		for (Object o : getReportTemplates(null)) {
			templates.add(new ReportTemplate(session, (AdhocReportTemplate) o, columnsMap));
		}
		return templates;
	}

	/** Stores the report (a new one when its id is 0); its id. */
	int saveReportTemplate(AdhocReportTemplate template) throws ITIMUIException {
		try {
			return bean().saveReportTemplate(token(), template);
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_CREATE_REPORT_DESIGN", e);
		}
	}

	void deleteReportTemplate(int reportId) throws ITIMUIException {
		try {
			bean().deleteReportTemplate(token(), reportId);
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_DELETE_REPORT_DESIGN", e);
		}
	}

	/** The entities of the report schema that have attributes mapped, each with them (the report designer's choices). */
	public Collection getEntityColumns(Locale locale) throws ITIMUIException {
		List<ReportSchemaEntity> entities = new ArrayList<ReportSchemaEntity>();
		for (Object o : new ReportSchemaManager().getReportSchemaEntities()) {
			if (!((ReportSchemaEntity) o).getMappedAttributes().isEmpty()) {
				entities.add((ReportSchemaEntity) o);
			}
		}
		return entities;
	}

	/** The entities of getEntityColumns by their names and by their class names. */
	public Map getColumnsMap(Locale locale) throws ITIMUIException {
		Map<String, ReportSchemaEntity> map = new HashMap<String, ReportSchemaEntity>();
		for (Object o : getEntityColumns(locale)) {
			ReportSchemaEntity e = (ReportSchemaEntity) o;
			map.put(e.getName(), e);
			map.put(e.getEntityClassName(), e);
		}
		return map;
	}

	/** Whether an outside report program (whose designs are imported) is installed: none is. */
	public boolean isCrystalInstalled(Locale locale) {
		return false;
	}

	private Collection getReportTemplates(String category) throws ITIMUIException {
		try {
			return bean().getReportTemplates(token(), category);
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_RETRIEVING_REPORT_TEMPLATE", e);
		}
	}

	public AdhocReportTemplate getReportTemplate(int reportId) throws ITIMUIException {
		try {
			return bean().getReportTemplate(token(), reportId);
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_RETRIEVING_REPORT_TEMPLATE", e);
		}
	}

	/**
	 * The filter form of the report (a custom form): a text field for each of its user inputs
	 * (data.UserInput0 ..., labelled entity.attribute), then the output format (pdf or csv).
	 */
	public String getReportFilterXML(HttpServletRequest request, Locale locale, Integer reportId, boolean isCrystal)
			throws ITIMUIException {
		AdhocReportTemplate t = getReportTemplate(reportId.intValue());
		List<ReportColumn> inputs = t.getFilter();
		StringBuilder xml = new StringBuilder("<page><body><form>");
		for (int i = 0; i <= inputs.size(); i++) {
			String name = "data.UserInput" + i;
			String label = i < inputs.size() ? inputs.get(i).toString() : FORMAT_LABEL;
			xml.append("<formElement name=\"").append(name).append("\" label=\"").append(escape(label)).append("\"><input name=\"")
					.append(name).append("\" type=\"text\"/>").append(i < inputs.size() ? "" : "<value>pdf</value>")
					.append("</formElement>");
		}
		return xml.append("</form></body></page>").toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}

	/**
	 * Where the entity's attribute is kept for reports, as table.column: its mapping in the report
	 * schema, or null when it isn't mapped.
	 */
	public String getResolvedDataSource(Locale locale, String entity, String attribute) throws ITIMUIException {
		try (Connection c = DBConnectionManager.getConnection();
				PreparedStatement ps = c.prepareStatement("SELECT TABLE_NAME, COLUMN_NAME FROM " + DBConnectionManager.DBOWNER
						+ ".ENTITY_COLUMN WHERE ENTITY_NAME = ? AND ATTRIBUTE_NAME = ?"
						+ " AND AVAILABLE_FOR_REPORTING IN ('table_created', 'available')")) {
			ps.setString(1, entity);
			ps.setString(2, attribute);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) + "." + rs.getString(2) : null;
			}
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/**
	 * A run of the report the parameters name (adhocreportid, ReportFormat), started at once, on its own copy of the
	 * user's input rows (the filter page puts each row's original operator back into them when this returns).
	 */
	public AdhocPrepareReport prepareReport(Vector userInputConditions, Vector userInputValues, Vector userInputSummary,
			HashMap paramNameValuePair, TimeZone clientTimeZone) throws ITIMUIException {
		Vector values = new Vector();
		for (Object row : userInputValues) {
			values.add(row instanceof Object[] ? ((Object[]) row).clone() : row);
		}
		AdhocPrepareReport report = new AdhocPrepareReport(token(), locale(), userInputConditions, values,
				userInputSummary, paramNameValuePair, clientTimeZone);
		report.start();
		return report;
	}

	/** A run of the report whose CSV is made in batches as it is read (getCSVReportBatch). */
	public AdhocPrepareReport prepareReport(Vector userInputConditions, Vector userInputValues, Vector userInputSummary,
			HashMap paramNameValuePair, TimeZone clientTimeZone, boolean isCSVBatchReport) throws ITIMUIException {
		AdhocPrepareReport report = new AdhocPrepareReport(token(), locale(), userInputConditions, userInputValues,
				userInputSummary, paramNameValuePair, clientTimeZone);
		report.setCSVBatchReport(isCSVBatchReport);
		return report;
	}

	private Locale locale() {
		Object locale = session.getAttribute("locale");
		return locale instanceof Locale ? (Locale) locale : Locale.getDefault();
	}

	/** Whether the signed-in user may run the report (its id or name): a system administrator may. */
	public boolean isReportAccessAllowed(String report) throws ITIMUIException {
		return new ItimSystem(session).isSystemAdmin();
	}

	private static Connection connection() throws ITIMUIException {
		try {
			return DBConnectionManager.getConnection();
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** {START_TIME, END_TIME, RESULT, WARNINGS} of the last run of the report data synchronization, or null. */
	private Object[] lastRun() throws ITIMUIException {
		try (Connection c = connection(); Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("SELECT START_TIME, END_TIME, RESULT, WARNINGS FROM " + DBConnectionManager.DBOWNER
						+ ".REPORT_SYNCH_STATUS ORDER BY ID DESC")) {
			if (!rs.next()) {
				return null;
			}
			Integer result = rs.getObject(3) == null ? null : Integer.valueOf(rs.getInt(3));
			return new Object[] { rs.getTimestamp(1), rs.getTimestamp(2), result, Integer.valueOf(rs.getInt(4)) };
		} catch (java.sql.SQLException e) {
			throw DirectoryObject.failure(e);
		}
	}

	public boolean isSynchronizationInProgress() throws ITIMUIException {
		Object[] run = lastRun();
		return run != null && run[2] == null;
	}

	/** -1 unknown (never run), 0 success, 1 failed, 3 finished with warnings. */
	public int getLastSynchronizationResult() throws ITIMUIException {
		Object[] run = lastRun();
		if (run == null || run[2] == null) {
			return -1;
		}
		int result = ((Integer) run[2]).intValue();
		return result == 2 ? 3 : result;
	}

	/** When the last run began (the start of time when it never ran). */
	public Date getLastSynchronizationDate() throws ITIMUIException {
		Object[] run = lastRun();
		return run == null ? new Date(0) : new Date(((Timestamp) run[0]).getTime());
	}

	public int getWarningCount() throws ITIMUIException {
		Object[] run = lastRun();
		return run == null ? 0 : ((Integer) run[3]).intValue();
	}

	/** The schedules of the synchronization: {id, day of week (0 every day, 1 Sunday ... 7), hour, minute}. */
	public Collection getSynchronizationSchedules() throws ITIMUIException {
		List<int[]> schedules = new ArrayList<int[]>();
		try (Connection c = connection(); Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("SELECT ID, DAY_OF_WEEK, HOUR_OF_DAY, MINUTE_OF_HOUR FROM "
						+ DBConnectionManager.DBOWNER + ".REPORT_SYNCH_SCHEDULE ORDER BY DAY_OF_WEEK, HOUR_OF_DAY, MINUTE_OF_HOUR")) {
			while (rs.next()) {
				schedules.add(new int[] { rs.getInt(1), rs.getInt(2), rs.getInt(3), rs.getInt(4) });
			}
		} catch (java.sql.SQLException e) {
			throw new ITIMUIException("REPORT_SYNCRHONIZATION_UNABLE_TO_RETRIEVE_SCHEDULES", e);
		}
		return schedules;
	}

	public void addSynchronizationSchedule(int dayOfWeek, int hour, int minute) throws ITIMUIException {
		try (Connection c = connection(); PreparedStatement ps = c.prepareStatement("INSERT INTO " + DBConnectionManager.DBOWNER
				+ ".REPORT_SYNCH_SCHEDULE (DAY_OF_WEEK, HOUR_OF_DAY, MINUTE_OF_HOUR) VALUES (?, ?, ?)")) {
			ps.setInt(1, dayOfWeek);
			ps.setInt(2, hour);
			ps.setInt(3, minute);
			ps.executeUpdate();
		} catch (java.sql.SQLException e) {
			throw new ITIMUIException("REPORT_SYNCHRONIZATION_COULD_NOT_BE_UPDATED", e);
		}
	}

	public void removeSynchronizationSchedule(int id) throws ITIMUIException {
		try (Connection c = connection(); PreparedStatement ps = c.prepareStatement("DELETE FROM " + DBConnectionManager.DBOWNER
				+ ".REPORT_SYNCH_SCHEDULE WHERE ID = ?")) {
			ps.setInt(1, id);
			ps.executeUpdate();
		} catch (java.sql.SQLException e) {
			throw new ITIMUIException("REPORT_SYNCHRONIZATION_COULD_NOT_BE_UPDATED", e);
		}
	}

	/** The next time a schedule names after now, or null when there is no schedule. */
	public Date getNextScheduledSynchronizationDate() throws ITIMUIException {
		Date next = null;
		long now = System.currentTimeMillis();
		for (Object o : getSynchronizationSchedules()) {
			int[] s = (int[]) o;
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(now);
			cal.set(Calendar.HOUR_OF_DAY, s[2]);
			cal.set(Calendar.MINUTE, s[3]);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			while (cal.getTimeInMillis() <= now || (s[1] != 0 && cal.get(Calendar.DAY_OF_WEEK) != s[1])) {
				cal.add(Calendar.DAY_OF_MONTH, 1);
			}
			if (next == null || cal.getTime().before(next)) {
				next = cal.getTime();
			}
		}
		return next;
	}
}
