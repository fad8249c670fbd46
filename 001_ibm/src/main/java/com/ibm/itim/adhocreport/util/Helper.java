package com.ibm.itim.adhocreport.util;

import com.ibm.itim.adhocreport.InvalidReportColumnException;
import com.ibm.itim.common.AttributeDateValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.dataservices.schema.SchemaAttribute;
import com.ibm.itim.workflow.util.DateStringConverter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Settings of ad hoc reporting (adhocreporting.properties), and the form report tables keep dates in.
 */
public class Helper {

	private static final String COLUMN_LENGTH_PREFIX = "entity.column.";

	private static final String COLUMN_LENGTH_SUFFIX = ".length";

	/** LDAP syntax of GeneralizedTime values. */
	private static final String GENERALIZED_TIME = "1.3.6.1.4.1.1466.115.121.1.24";

	/** The report categories, each listed by its Reports task (REPORT.REPORTCATEGORY). */
	public static java.util.Collection<String> getCategories() {
		return java.util.Arrays.asList("requests", "userAndAccount", "service", "auditAndSecurity", "custom");
	}

	/**
	 * The report column sizes set in adhocreporting.properties, keyed
	 * entity.column.&lt;entity&gt;.&lt;attribute&gt;.length (lower case).
	 */
	public static Map<String, Integer> getColLengthMap() {
		Map<String, Integer> lengths = new HashMap<String, Integer>();
		try {
			for (Map.Entry<Object, Object> e : PropertiesManager.gInstance().getProperties("adhocreporting.properties").entrySet()) {
				String key = ((String) e.getKey()).toLowerCase();
				if (key.startsWith(COLUMN_LENGTH_PREFIX) && key.endsWith(COLUMN_LENGTH_SUFFIX)) {
					lengths.put(key, Integer.valueOf(((String) e.getValue()).trim()));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return lengths;
	}

	/** Whether the directory schema gives the attribute GeneralizedTime values. */
	public static boolean isDateAttribute(String attributeName) {
		try {
			SchemaAttribute attr = new LDAPSchema().getAttributeSchema(attributeName);
			return attr != null && GENERALIZED_TIME.equals(attr.getSyntax());
		} catch (Exception e) {
			return false;
		}
	}

	/** A GeneralizedTime value (UTC) in the form report tables keep dates in (DateStringConverter). */
	public static String convertGeneralizedTimeToDBDate(String generalizedTime) {
		return DateStringConverter.dateToString(new AttributeDateValue(generalizedTime, false));
	}

	/** The same wall-clock time as the date (read in the server's zone) taken as GMT. */
	public static java.util.Date convertClientDateToGMT(java.util.Date clientDate) {
		return new java.util.Date(clientDate.getTime() + java.util.TimeZone.getDefault().getOffset(clientDate.getTime()));
	}

	private static final java.util.regex.Pattern SOURCE = java.util.regex.Pattern
			.compile("\\s*(?:(\\w+)\\(\\s*)?(\\w+)\\.(\\w+)\\s*\\)?\\s*");

	/**
	 * Splits a column's source, [function(]entity.attribute[)], into components: 0 the function, 1
	 * the entity, 2 the attribute. A function that is absent is left as it is.
	 */
	public static void getComponentsOfSource(String source, String[] components) throws InvalidReportColumnException {
		java.util.regex.Matcher m = SOURCE.matcher(source == null ? "" : source);
		if (!m.matches()) {
			throw new InvalidReportColumnException("Not the source of a report column: " + source);
		}
		if (m.group(1) != null) {
			components[0] = m.group(1);
		}
		components[1] = m.group(2);
		components[2] = m.group(3);
	}

	/**
	 * The clauses of a query filter in order, each {its position, its text with the connector, AND
	 * or OR, that follows it}.
	 */
	public static Vector getClauseCollection(String filter) {
		Vector clauses = new Vector();
		for (String clause : filter.trim().split("(?<=\\s(?i:AND|OR))\\s+")) {
			if (clause.trim().length() > 0) {
				clauses.add(new String[] { String.valueOf(clauses.size()), clause.trim() });
			}
		}
		return clauses;
	}

	/**
	 * Whether the entity's report tables keep entries of several classes (a TARGETCLASS column): an
	 * entity that names a profile category, not one profile.
	 */
	public static boolean customClassToBeStaged(String entity) {
		return ProfileLocator.getProfileByName(null, entity) == null
				&& !ProfileLocator.getProfileByCategory(null, entity).isEmpty();
	}

	/** The definition of a staged attribute's column: its name and a string of the size given. */
	public static String getStageSubstring(String columnName, int size) {
		return columnName + " VARCHAR(" + size + ")";
	}
}
