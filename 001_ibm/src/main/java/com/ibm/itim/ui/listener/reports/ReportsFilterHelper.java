package com.ibm.itim.ui.listener.reports;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.ReportManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.reports.FilterView;
import com.ibm.itim.util.DBConnectionManager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Reads a report filter page as sent: the value of each user input (field UserInputN) and its
 * operator (parameter operatorN), into the user inputs the report is run with, and the summary of
 * the filter that the report shows.
 */
public class ReportsFilterHelper {

	private final FilterView filterView;

	private final ReportManager reportManager;

	private final HttpSession session;

	private final Locale locale;

	public ReportsFilterHelper(FilterView filterView, ReportManager reportManager, HttpSession session, Locale locale) {
		this.filterView = filterView;
		this.reportManager = reportManager;
		this.session = session;
		this.locale = locale;
	}

	/**
	 * Sets each user input's operator (one of FilterView.OPERATORS; the input keeps its own when
	 * none or another is sent) and value; gives the summary, {entity.attribute, operator, value} of
	 * each input given a value.
	 */
	public Vector setUserInputsValuesAndSummary(Vector userInputValues, HttpServletRequest request, Map customFieldsMap,
			int numberOfUserInputs, boolean isPreview) {
		Vector summary = new Vector();
		for (int i = 0; i < numberOfUserInputs; i++) {
			Object[] input = (Object[]) userInputValues.get(i);
			String operator = request.getParameter("operator" + i);
			if (operator != null && Arrays.asList(FilterView.OPERATORS).contains(operator)) {
				input[2] = operator;
			}
			AttributeValue value = (AttributeValue) customFieldsMap.get("UserInput" + i);
			String text = value == null || value.getString() == null ? "" : value.getString().trim();
			input[3] = text;
			if (text.length() > 0) {
				summary.add(new Object[] { input[0] + "." + input[1], input[2], text });
			}
		}
		return summary;
	}

	/** The Java class of the values of the column (table.column) the data source names. */
	public String getResultSetMetaData(String dataSource) throws ITIMUIException {
		int dot = dataSource.lastIndexOf('.');
		try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("SELECT " + dataSource.substring(dot + 1) + " FROM " + DBConnectionManager.DBOWNER + "."
						+ dataSource.substring(0, dot) + " WHERE 1 = 0")) {
			return rs.getMetaData().getColumnClassName(1);
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_RETRIEVING_REPORT_TEMPLATE", e);
		}
	}
}
