/*
 * Builds an SQL condition that limits audit activity rows to those of one participant DN and to an
 * optional LDAP-style search filter tree. The constructor does all the work:
 * buildParticipantSegment matches the participant's ACCOUNT_DN, and buildFilterSegment walks the
 * tree recursively, turning logical nodes into parenthesized joins and each comparison into SQL
 * through getSubQuery. getSubQuery sends badge, participant name, service name and completed
 * status to their own builders. Before each node is converted, preprocess spreads comparisons on
 * the plain badge name across five badge columns. Column lookups record the names they resolve in
 * filterAttributes, so getSQLFilter and getFilterAttributes both describe the expression given at
 * construction.
 */
package com.ibm.itim.auditing;

import com.ibm.itim.apps.ejb.request.RequestAuditDataActivityParticipant;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.ObjectCloner;
import com.ibm.ldap.filter.ComparisonExpression;
import com.ibm.ldap.filter.ISearchFilterExpression;
import com.ibm.ldap.filter.LogicalExpression;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/* NOTES: 

To add a new FilterParameter follow these steps:

1. Add a public String constant with the name of the FilterParameter's variable name: FILTER_PARAMETER_NAME_<variable name>
	2. In the COLUMN_NAME_BY_FILTER_PARAMETER_NAME map add a 
					put(FILTER_PARAMETER_NAME_<variable name>, "[TABLE NAME].[COLUMN NAME]");
   to associate the FILTER_PARAMETER_NAME_<variable name> constant to the appropriate DB column name.
*/


public class ActivityAuditDataFilter extends AbstractAuditDataFilter {

	/**
	 * Badge columns hold the compared value before this separator; getBadgesSubQuery compares only
	 * the text ahead of its first occurrence.
	 */
	private static final String BADGE_DELIMITER = "~"; //$NON-NLS-1$
	
	/**
	 * Names are lower-cased so they match getSubQuery and getDatabaseColumnName, which lower-case
	 * incoming names before comparing or looking them up.
	 */
	public static final String FILTER_PARAMETER_NAME_ACTIVITY_ID = "activityId".toLowerCase();  //$NON-NLS-1$	
	public static final String FILTER_PARAMETER_NAME_ACTIVITY_NAME = "activityName".toLowerCase();  //$NON-NLS-1$
	public static final String FILTER_PARAMETER_NAME_STATUS = "status".toLowerCase();  //$NON-NLS-1$
	public static final String FILTER_PARAMETER_NAME_REQUESTEE_NAME = "requesteeName".toLowerCase();  //$NON-NLS-1$
	public static final String FILTER_PARAMETER_NAME_REQUESTER_NAME = "requesterName".toLowerCase();  //$NON-NLS-1$	
	public static final String FILTER_PARAMETER_NAME_PARTICIPANT_NAME = "participantName".toLowerCase();  //$NON-NLS-1$	
	public static final String FILTER_PARAMETER_NAME_JUSTIFICATION = "justification".toLowerCase();  //$NON-NLS-1$
	public static final String FILTER_PARAMETER_NAME_ACCESS_NAME = "accessName".toLowerCase();  //$NON-NLS-1$
	public static final String FILTER_PARAMETER_NAME_SERVICE_NAME = "serviceName".toLowerCase();  //$NON-NLS-1$

	/**
	 * Not a map key itself: preprocess rewrites comparisons on this name to badge1..badge5, which
	 * are the keys.
	 */
	public static final String FILTER_PARAMETER_NAME_BADGE = "badge".toLowerCase();  //$NON-NLS-1$
	public static final String FILTER_PARAMETER_NAME_REQUESTER = "requester".toLowerCase();  //$NON-NLS-1$
	public static final String FILTER_PARAMETER_NAME_REQUESTEE = "requestee".toLowerCase();  //$NON-NLS-1$
	public static final String FILTER_PARAMETER_NAME_ACCESS = "access".toLowerCase();  //$NON-NLS-1$	
	public static final String FILTER_PARAMETER_NAME_SERVICE = "service".toLowerCase();  //$NON-NLS-1$	
	
	/**
	 * Keys are lower-case parameter names and values are table.column without the schema owner,
	 * which getDatabaseColumnName adds. participantName has no entry because
	 * getParticipantSubQuery writes its own columns.
	 */
	private static final Map <String, String> COLUMN_NAME_BY_FILTER_PARAMETER_NAME =
			new HashMap<String, String>() {
					// Needed because the map is an anonymous HashMap subclass filled by an
					// instance initializer, and HashMap is Serializable.
					private static final long serialVersionUID = 5089906660533075170L;

					{            
					put(FILTER_PARAMETER_NAME_ACTIVITY_ID, "audit_mgmt_activity.ID");  //$NON-NLS-1$
					put(FILTER_PARAMETER_NAME_ACTIVITY_NAME, "audit_mgmt_activity.NAME");  //$NON-NLS-1$
					put(FILTER_PARAMETER_NAME_STATUS, "audit_mgmt_participant.STATUS");  //$NON-NLS-1$
					put(FILTER_PARAMETER_NAME_REQUESTEE_NAME, "audit_mgmt_activity.PERSON_NAME");  //$NON-NLS-1$
					put(FILTER_PARAMETER_NAME_REQUESTER_NAME, "audit_event.INITIATOR_PERSON_NAME");  //$NON-NLS-1$
					put(FILTER_PARAMETER_NAME_JUSTIFICATION, "audit_mgmt_activity.JUSTIFICATION");  //$NON-NLS-1$
					put(FILTER_PARAMETER_NAME_ACCESS_NAME, "audit_mgmt_activity.ACCESS_CATALOG_NAME");  //$NON-NLS-1$
					put(FILTER_PARAMETER_NAME_SERVICE_NAME, "audit_mgmt_activity.SERVICE_NAME");  //$NON-NLS-1$
					
					put(FILTER_PARAMETER_NAME_BADGE + "1", "audit_mgmt_activity.ACCESS_CATALOG_BADGE_1");  //$NON-NLS-1$
					put(FILTER_PARAMETER_NAME_BADGE + "2", "audit_mgmt_activity.ACCESS_CATALOG_BADGE_2");  //$NON-NLS-1$
					put(FILTER_PARAMETER_NAME_BADGE + "3", "audit_mgmt_activity.ACCESS_CATALOG_BADGE_3");  //$NON-NLS-1$
					put(FILTER_PARAMETER_NAME_BADGE + "4", "audit_mgmt_activity.ACCESS_CATALOG_BADGE_4");  //$NON-NLS-1$
					put(FILTER_PARAMETER_NAME_BADGE + "5", "audit_mgmt_activity.ACCESS_CATALOG_BADGE_5");  //$NON-NLS-1$
					
					put(FILTER_PARAMETER_NAME_REQUESTER, "audit_event.INITIATOR_PERSON_DN");  //$NON-NLS-1$
					put(FILTER_PARAMETER_NAME_REQUESTEE, "audit_mgmt_activity.PERSON_DN");  //$NON-NLS-1$
					put(FILTER_PARAMETER_NAME_ACCESS, "audit_mgmt_activity.ACCESS_CATALOG_ID");  //$NON-NLS-1$
					put(FILTER_PARAMETER_NAME_SERVICE, "audit_mgmt_activity.SERVICE_DN");  //$NON-NLS-1$
			     }};
		
	/**
	 * Set once by the constructor; getSQLFilter wraps it in parentheses.
	 */
	private String sqlFilter;
	/**
	 * Filled as a side effect of getDatabaseColumnName while the constructor builds sqlFilter, so
	 * it holds each lower-cased name passed to that method.
	 */
	private HashSet<String> filterAttributes = new HashSet<String>();


	
	public ActivityAuditDataFilter(DistinguishedName participantDN, ISearchFilterExpression searchFilterExpression)  {
		this(participantDN, searchFilterExpression, null);
	}
	
	
	/**
	 * The locale must be stored before either segment is built, since both use getParameterValue
	 * and buildParticipantSegment also passes it to UPPER. A null argument leaves the inherited
	 * null.
	 */
	public ActivityAuditDataFilter(DistinguishedName participantDN, ISearchFilterExpression searchFilterExpression, Locale newLocale)  {
		
		if (newLocale != null) {
			this.locale = newLocale;
		}

		// The participant restriction and the filter are always ANDed; with no filter expression
		// the second half is the always-true (1=1).
		this.sqlFilter = buildParticipantSegment(participantDN) +
				" AND " + buildFilterSegment(participantDN, searchFilterExpression); //$NON-NLS-1$
	}
	
	
	public String getSQLFilter() {
		return "("+this.sqlFilter+")"; //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	
	/**
	 * Returns the field itself, so a caller that changes the set changes this object's state.
	 */
	public HashSet<String> getFilterAttributes() {
		return this.filterAttributes;
	}
	
	
	/**
	 * For locale en_US and a DN whose string is uid=x this gives
	 * (UPPER(<owner>.audit_mgmt_participant.ACCOUNT_DN,'en_US')='UID=X'); without a locale UPPER
	 * takes one argument. The DN is quoted and upper-cased by getParameterValue.
	 */
	private String buildParticipantSegment(DistinguishedName participantDN) {
		String localeValue = ""; //$NON-NLS-1$
		
		if ( this.locale != null ) {
			localeValue = ",'" + this.locale.toString() + "'"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		return "(" + UPPER_CASE_SQL_FUNCTION_SQL + "(" + DBConnectionManager.DBOWNER + "." + "audit_mgmt_participant" + "." + "ACCOUNT_DN" + localeValue + ")=" +  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				getParameterValue(participantDN.toString(), ComparisonExpression.ComparisonOperator.EQ.toString()) + ")";	 //$NON-NLS-1$
	}
	
	
	/**
	 * Every returned piece is wrapped in parentheses, so a piece containing OR stays grouped when
	 * it is joined to its siblings.
	 */
	private String buildFilterSegment(DistinguishedName participantDN, ISearchFilterExpression searchFilterExpression) {
		StringBuffer filterBuffer = new StringBuffer();
		
		if (searchFilterExpression == null) {
			return "(1=1)"; //$NON-NLS-1$
		}
		
		// Runs at every level of the recursion; the copies made by the badge expansion carry
		// badge1..badge5 rather than the plain name, so they are not expanded again.
		searchFilterExpression = preprocess(searchFilterExpression);
		
		// if the expression is a logical expression
		if ( searchFilterExpression instanceof LogicalExpression ) {
			LogicalExpression.LogicalOperator operator = ((LogicalExpression)searchFilterExpression).getOperator();
						
			// NOT uses only its first child; a NOT with no children yields an empty pair of
			// parentheses.
			if ( operator == LogicalExpression.LogicalOperator.NOT ) {
				List<ISearchFilterExpression> children = searchFilterExpression.getChildren();
				
				if (children != null && !children.isEmpty()) {
					ISearchFilterExpression onlyChild = children.get(0);

					filterBuffer.append(" NOT " + this.buildFilterSegment(participantDN, onlyChild)); //$NON-NLS-1$
				}
			} else {
				// join the child expressions with the logical operator
				for ( ISearchFilterExpression operand : searchFilterExpression.getChildren() ) {
					String operandBuild = this.buildFilterSegment(participantDN, operand);
					
					// Each operand string is parenthesized and so at least two characters long,
					// which puts the operator's string form before the second and later operands
					// only.
					if ( filterBuffer.length() > 1 ) {
						filterBuffer.append(" " + operator + " ");		 //$NON-NLS-1$ //$NON-NLS-2$
					}
					
					filterBuffer.append( operandBuild ); 
				}
			}
		} else if ( searchFilterExpression instanceof ComparisonExpression ) {
			// Otherwise, if the expression is a comparison expression
			String subQuery = getSubQuery(participantDN, (ComparisonExpression)searchFilterExpression);
			filterBuffer.append(subQuery);
		}

		// Expressions that are neither logical nor comparison add nothing and give ().
		return "("+filterBuffer.toString()+")"; //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	
	/**
	 * Only the node itself and its direct children are checked for the plain badge name. When it
	 * is found, the whole expression is replaced by five copies, one per badge column, so
	 * (&(badge=X)(status=Y)) becomes five (&(badgeN=X)(status=Y)) joined by OR.
	 */
	private ISearchFilterExpression preprocess(ISearchFilterExpression searchFilterExpression){
		ISearchFilterExpression processedFilterExpression = searchFilterExpression;

		if (containsFilterParameter(searchFilterExpression, FILTER_PARAMETER_NAME_BADGE, 1)) {
			//If the search expression is of the form "badge=X" we will convert to badge1=X OR badge2=X OR ... badge5=X
			LogicalExpression.LogicalOperator cloneOperator = LogicalExpression.LogicalOperator.OR;
				
			if (searchFilterExpression instanceof LogicalExpression) {
				LogicalExpression.LogicalOperator operator = ((LogicalExpression)searchFilterExpression).getOperator();
				
				//If the search expression is of the form NOT (badge=X), we will convert to NOT (badge1=X) AND ... AND NOT (badge5=X)
				if (operator == LogicalExpression.LogicalOperator.NOT) {
					cloneOperator = LogicalExpression.LogicalOperator.AND;
				}
			}
			
			processedFilterExpression = new LogicalExpression(ISearchFilterExpression.FilterType.LDAP, cloneOperator);
			
			// The bound 5 matches the badge1..badge5 keys in the column map.
			for (int badgeIndex = 1; badgeIndex <= 5; badgeIndex++) {
				ISearchFilterExpression clonedExpression = cloneFilterExpression(searchFilterExpression, FILTER_PARAMETER_NAME_BADGE, FILTER_PARAMETER_NAME_BADGE + badgeIndex);
				processedFilterExpression.getChildren().add(clonedExpression);
			}
		}

		return processedFilterExpression;
	}
	
	
	/**
	 * Order matters: any name starting with badge goes to the badge query first. The status
	 * shortcut applies only when the value equals the COMPLETED status string exactly, case
	 * included; other status values take the default path.
	 */
	private String getSubQuery(DistinguishedName participantDN,
			ComparisonExpression comparisonExpr) {
		
		// The name is lower-cased to match the constants, while the value keeps its case until
		// getParameterValue upper-cases it.
		String parameterName = comparisonExpr.getParameterName().toLowerCase();
		String parameterValue = comparisonExpr.getParameterValue();
		String sqlOperator = getOperator(comparisonExpr, parameterValue);
		
		if (parameterName.startsWith(FILTER_PARAMETER_NAME_BADGE)) {
			return getBadgesSubQuery(parameterName, parameterValue, sqlOperator);
		} else if (parameterName.equals(FILTER_PARAMETER_NAME_PARTICIPANT_NAME)){
			return getParticipantSubQuery(participantDN, parameterName, parameterValue, sqlOperator);
		} else if (parameterName.equals(FILTER_PARAMETER_NAME_SERVICE_NAME)) {
			return getServiceNameSubQuery(parameterName, parameterValue, sqlOperator);
		} else if ((parameterName.equals(FILTER_PARAMETER_NAME_STATUS)) &&
				parameterValue.equals(RequestAuditDataActivityParticipant.Status.COMPLETED.toString())){
			return getCompletedActivitiesSubQuery(comparisonExpr);
		}

		return getDefaultSubQuery(parameterName, parameterValue, sqlOperator);
	}
	
	
	/**
	 * Numeric access or activity ids compared with ' = ' are written bare, e.g.
	 * <owner>.audit_mgmt_activity.ID = 42, with no UPPER and no quotes. Every other case becomes
	 * UPPER(column) op 'VALUE', e.g. activityName=*ab* gives
	 * UPPER(<owner>.audit_mgmt_activity.NAME) LIKE '%AB%'.
	 */
	private String getDefaultSubQuery(String parameterName, String parameterValue, String sqlOperator) {
		String toReturn = null;
		if ((parameterName.equals(FILTER_PARAMETER_NAME_ACCESS) || parameterName.equals(FILTER_PARAMETER_NAME_ACTIVITY_ID)) && sqlOperator.equalsIgnoreCase(OPERATOR_EQUALS)
				&& isNumericValue(parameterValue)) {
			toReturn = getDatabaseColumnName(parameterName) + " " + sqlOperator +	 //$NON-NLS-1$
				" " + parameterValue; //$NON-NLS-1$
		} else {	
			toReturn = UPPER_CASE_SQL_FUNCTION_SQL + "(" + 
				getDatabaseColumnName(parameterName) + ")" + " " + sqlOperator + " " +	 //$NON-NLS-1$
				getParameterValue(parameterValue, sqlOperator);
		}
		
		return toReturn;
	}
	
	
	/**
	 * Accepts what Long.parseLong accepts, so 42 and -7 pass, while 4.2, 12a, an empty string,
	 * null or a number beyond the long range fail.
	 */
	private static boolean isNumericValue(String value) {
		if (value == null) {
			return false;
		}
		try {
			Long.parseLong(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	
	/**
	 * Compares only the upper-cased text before the first ~ in the badge column; e.g. a stored
	 * ADMIN~... has the delimiter at position 6, giving SUBSTR(col, 1, 5), which is ADMIN. The IS
	 * NOT NULL test comes first in the AND.
	 */
	private String getBadgesSubQuery(String parameterName, String parameterValue, String sqlOperator) {	
		String dbColumn = getDatabaseColumnName(parameterName);
		String sqlParamName;
		
		// The two branches differ only in argument order: INSTR(column, '~') for Oracle,
		// LOCATE('~', column) for the others.
		if (DBConnectionManager.getDatabaseType().equals("ORACLE")) { //$NON-NLS-1$
			sqlParamName = UPPER_CASE_SQL_FUNCTION_SQL + "(SUBSTR(" + dbColumn + ", 1, " +  //$NON-NLS-1$
					"INSTR(" + dbColumn +  ", '" + BADGE_DELIMITER + "')-1))";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} else {
			sqlParamName = UPPER_CASE_SQL_FUNCTION_SQL + "(SUBSTR(" + dbColumn + ", 1, " +  //$NON-NLS-1$
					"LOCATE('" + BADGE_DELIMITER + "', " + dbColumn +  ")-1))";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	
		return  dbColumn + " IS NOT NULL AND " + sqlParamName + " " + sqlOperator + " " +  //$NON-NLS-1$
				getParameterValue(parameterValue, sqlOperator);
	}
	
	
	/**
	 * Matches an activity when one of its participant rows shares the caller's work item, is not
	 * COMPLETED_OTHER and has a PERSON_NAME matching the filter; the outer COUNT(*) <> 0 turns
	 * this into a true or false test. No column lookup happens here, so participantName is never
	 * added to filterAttributes.
	 */
	private String getParticipantSubQuery(DistinguishedName callingParticipantDN, String parameterName, String parameterValue, String sqlOperator) {
		StringBuffer filter = new StringBuffer();
		
		// quotes in the DN are doubled so the value stays inside the SQL string literal
		String callingParticipantValue = callingParticipantDN.toString().toUpperCase().replace(SINGLE_QUOTE, SINGLE_QUOTES);
		
		//Create subquery to get the relevant workitem
		StringBuffer workitemQuery = new StringBuffer();
		// Picks the work item of the caller's own row for this activity: a row that is not
		// ESCALATED, or any row when the caller has exactly one row for the activity. The outer
		// query compares with =, so this subquery must return at most one WORKITEM_ID.
		workitemQuery.append("SELECT WORKITEM_ID FROM " + DBConnectionManager.DBOWNER + "." + "audit_mgmt_participant" + " AMPWI ");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// Naming <owner>.audit_mgmt_activity.ID without an alias ties the subquery to the activity
		// row of the enclosing query.
		workitemQuery.append( " WHERE " + DBConnectionManager.DBOWNER + "." + "audit_mgmt_activity" + "." + "ID" + " = AMPWI." + "ACTIVITY_ID");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		workitemQuery.append( " AND UPPER(AMPWI.ACCOUNT_DN) = '" + callingParticipantValue + "' "); //$NON-NLS-1$ //$NON-NLS-2$
		workitemQuery.append( " AND (AMPWI.STATUS <> '" + RequestAuditDataActivityParticipant.Status.ESCALATED.toString() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
		workitemQuery.append( "      OR (SELECT COUNT(*) FROM " + DBConnectionManager.DBOWNER + "." + "audit_mgmt_participant" + " AMPWI2");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		workitemQuery.append( "          WHERE AMPWI2.ACTIVITY_ID = AMPWI.ACTIVITY_ID");  //$NON-NLS-1$
		workitemQuery.append( "          AND UPPER(AMPWI2.ACCOUNT_DN) = '" + callingParticipantValue + "' ");  //$NON-NLS-1$ //$NON-NLS-2$
		workitemQuery.append( "         ) = 1" );  //$NON-NLS-1$
		workitemQuery.append( "     )" );  //$NON-NLS-1$
		
		filter.append("(SELECT COUNT(*) FROM " + DBConnectionManager.DBOWNER + "." + "audit_mgmt_participant" + " AMP2");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		filter.append(" WHERE " + DBConnectionManager.DBOWNER + "." + "audit_mgmt_activity" + "." + "ID" + " = AMP2." + "ACTIVITY_ID");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		filter.append(" AND AMP2.WORKITEM_ID = (" + workitemQuery + ")");  //$NON-NLS-1$
		filter.append(" AND AMP2.STATUS <> '" + RequestAuditDataActivityParticipant.Status.COMPLETED_OTHER.toString() + "'");  //$NON-NLS-1$ //$NON-NLS-2$
		// sqlOperator carries its own spaces, so none is needed before the quoted value.
		filter.append(" AND " + UPPER_CASE_SQL_FUNCTION_SQL + "(AMP2.PERSON_NAME) " + //$NON-NLS-1$
				sqlOperator + getParameterValue(parameterValue, sqlOperator));
		filter.append(") <> 0"); //$NON-NLS-1$
		
		return filter.toString();   
	}

	
	/**
	 * Looking up accessName through getDatabaseColumnName also records it in filterAttributes. The
	 * two conditions get no parentheses of their own; the wrapping in buildFilterSegment keeps
	 * them together.
	 */
	private String getServiceNameSubQuery(String parameterName,	String parameterValue, String sqlOperator) {
		StringBuffer filter = new StringBuffer();
		
		//Don't include things which have an access name
		filter.append(this.getDefaultSubQuery(parameterName, parameterValue, sqlOperator) + " AND "); //$NON-NLS-1$
		String accessNameDBColumn = getDatabaseColumnName(FILTER_PARAMETER_NAME_ACCESS_NAME);
		filter.append(accessNameDBColumn + " is null");						 //$NON-NLS-1$
		
		return filter.toString();
	}		
	
	
	/**
	 * Reached only for status compared with the COMPLETED value. EQ expands COMPLETED into every
	 * status other than PENDING and ESCALATED, plus ESCALATED rows whose activity and account have
	 * no PENDING row. Any other operator, such as NE or GT, returns the PENDING rows instead.
	 */
	private String getCompletedActivitiesSubQuery(ComparisonExpression comparisonExpr) {
		StringBuffer filter = new StringBuffer();
		String dbColumn = getDatabaseColumnName(FILTER_PARAMETER_NAME_STATUS);
		
		if ( comparisonExpr.getOperator().equals(ComparisonExpression.ComparisonOperator.EQ) ) {
			//Get everything where not PENDING or ESCALATED
			filter.append("    (" + dbColumn + " <> '" + RequestAuditDataActivityParticipant.Status.PENDING.toString() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
			filter.append("     AND " + dbColumn + " <> '" + RequestAuditDataActivityParticipant.Status.ESCALATED.toString() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
			filter.append("    )"); //$NON-NLS-1$
			
			//OR get everything where ESCALATED and there is no related PENDING
			filter.append(" OR (" + dbColumn + " = '" + RequestAuditDataActivityParticipant.Status.ESCALATED.toString() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
			filter.append("     AND (SELECT COUNT(*) FROM " + DBConnectionManager.DBOWNER + "." + "audit_mgmt_participant" + " AMP2"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			// The qualified table name without an alias refers to the outer query's participant
			// row, so the count is taken per activity and account.
			filter.append("          WHERE " + DBConnectionManager.DBOWNER + "." + "audit_mgmt_participant" + "." + "ACTIVITY_ID" + " = AMP2." + "ACTIVITY_ID"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			filter.append("          AND " + DBConnectionManager.DBOWNER + "." + "audit_mgmt_participant" + "." + "ACCOUNT_DN" + " = AMP2." + "ACCOUNT_DN"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			filter.append("          AND AMP2.STATUS = '" + RequestAuditDataActivityParticipant.Status.PENDING.toString() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
			filter.append("         )=0"); //$NON-NLS-1$
			filter.append("    )"); //$NON-NLS-1$
		} else {
			//return all pending things
			filter.append(dbColumn + " = '" + RequestAuditDataActivityParticipant.Status.PENDING.toString() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		return filter.toString();
		
	}
	
	
	/**
	 * Lower-cases again so mixed-case callers still resolve. Unknown names become
	 * INVALID_FILTER_PARAMETER_<name> without the owner prefix (e.g. foo gives
	 * INVALID_FILTER_PARAMETER_foo) and are still recorded in filterAttributes.
	 */
	private String getDatabaseColumnName(String paramName) {
		paramName = paramName.toLowerCase();
		
		if (!this.filterAttributes.contains(paramName)) {
			this.filterAttributes.add(paramName);
		}
		
		String columnName = ActivityAuditDataFilter.COLUMN_NAME_BY_FILTER_PARAMETER_NAME.get(paramName);
		
		if (columnName == null) {
			columnName = "INVALID_FILTER_PARAMETER_" + paramName; //$NON-NLS-1$
		} else {
			columnName = DBConnectionManager.DBOWNER + "." + columnName; //$NON-NLS-1$
		}
		
		return columnName;
	}
	
	
	/**
	 * levels limits the depth: 0 checks only this node, 1 also checks its direct children. Names
	 * match case-insensitively, so BADGE counts but badge1 does not.
	 */
	private boolean containsFilterParameter(ISearchFilterExpression searchFilterExpression, String parameterName, int levels) {
		boolean containsParameter = false;
		
		if (searchFilterExpression instanceof ComparisonExpression) {
			containsParameter = ((ComparisonExpression)searchFilterExpression).getParameterName().equalsIgnoreCase(parameterName);
		}
		
		if (levels != 0) {
			for (ISearchFilterExpression child : searchFilterExpression.getChildren()) {
				containsParameter = containsParameter || containsFilterParameter(child, parameterName, levels-1);
			}
		}
		
		return containsParameter;
	}
	
	
	/**
	 * The rename is applied to the object that ObjectCloner.deepCopy returns, not to
	 * sourceExpression, which preprocess passes in again for each of the five badge indexes.
	 */
	private ISearchFilterExpression cloneFilterExpression(ISearchFilterExpression sourceExpression, String findName, String replaceName) {
		ISearchFilterExpression destExpression = (ISearchFilterExpression)ObjectCloner.deepCopy(sourceExpression);
		
		changeFilterParameterName(destExpression, findName, replaceName);
		
		return destExpression;
	}
	
	
	/**
	 * Renames matching comparisons at every depth, unlike containsFilterParameter, which stops at
	 * its level count; with a null find or replace name nothing changes.
	 */
	private void changeFilterParameterName(ISearchFilterExpression searchFilterExpression, String findName, String replaceName) {
		if ((findName != null) && (replaceName != null)) {
			if (searchFilterExpression instanceof ComparisonExpression) {
				ComparisonExpression comparisonExpr = (ComparisonExpression)searchFilterExpression;
				
				if (comparisonExpr.getParameterName().equalsIgnoreCase(findName)) {
					comparisonExpr.setParameterName(replaceName);
				}
			}
			
			for (ISearchFilterExpression child : searchFilterExpression.getChildren()) {
				changeFilterParameterName(child, findName, replaceName);
			}
		}
	}
	
	
}
