package com.ibm.itim.auditing;

import com.ibm.itim.apps.ejb.request.RequestAuditData;
import com.ibm.ldap.filter.ComparisonExpression;
import com.ibm.ldap.filter.ISearchFilterExpression;
import com.ibm.ldap.filter.LogicalExpression;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * <p>
 * This class represents a filter for the access request audit data search.
 * </p>
 * <p>
 * If the input <code>SearchFilterExpression</code> is <code>null</code> , the constructor will set all filter related data structures to their appropriate initial
 * empty states. Otherwise, the <code>SearchFilterExpression</code> will be transformed into the following data structures : table names, column names,
 * and the syntactically correct equivalent of the <code>SearchFilterExpression</code> in native query format (NQF).
 * </p>
 * <p>
 * The table names and column names data structures represent a list of table/column names for the NQF statements. In the case where the top level
 * SearchFilterExpression has exactly two logical children, one AND and one OR, the data structures will contain two entries describing how to convert the
 * filter into 2 statements instead of 1. The AND child is placed in the first entry and the OR child in the second one.
 * </p>
 * <p>
 * For any other type of SearchFilterExpression, the single NQF statement will be placed in the first list element.
 * </p>
 * <p>
 * The current filter only supports the following attributes in ComparisonExpressions:<br>
 * <ul>
 *     <li>access - the audit parameter based attribute should be &quot;audit_mgmt_access_request.ACCESS_CATALOG_ID&quot;</li>
 *     <li>accessname - the audit parameter based attribute should be &quot;audit_mgmt_access_request.ACCESS_CATALOG_NAME&quot;</li>
 *     <li>action - the audit parameter based attribute should be &quot;audit_event.ACTION&quot;</li>
 *     <li>date - the audit parameter based attribute should be &quot;audit_event.TIMESTAMP&quot; or &quot;audit_event.TIMESTAMP2&quot;</li>
 *     <li>completeddate - the audit parameter based attribute should be &quot;audit_event.TIMESTAMP2&quot;</li>
 *     <li>requestee - the audit parameter based attribute should be &quot;audit_mgmt_access_request.PERSON_DN&quot;</li>
 *     <li>requesteename - the audit parameter based attribute should be &quot;audit_mgmt_access_request.PERSON_NAME&quot;</li>
 *     <li>requestername - the audit parameter based attribute should be &quot;audit_event.INITIATOR_PERSON_NAME&quot;</li>
 *     <li>requestid - the audit parameter based attribute should be &quot;audit_event.WORKFLOW_PROCESS_ID&quot;</li>
 *     <li>status - the audit parameter based attribute should be &quot;audit_event.RESULT_SUMMARY&quot;</li>
 *     <li>justification - the audit parameter based attribute should be &quot;audit_mgmt_access_request.JUSTIFICATION&quot;</li>
 * </ul>
 * </p>
 */
public class RequestAuditDataFilter extends AbstractAuditDataFilter {

    /**
     * Filter parameter names. They should be assigned to the parameterName field of the ComparisonExpression objects representing the filters.
     */
    private static final String FILTER_PARAMETER_NAME_ACCESS = "access";
    private static final String FILTER_PARAMETER_NAME_ACCESS_NAME = "accessname";
    private static final String FILTER_PARAMETER_NAME_ACTION = "action";
    private static final String FILTER_PARAMETER_NAME_COMPLETED_DATE = "completeddate";
    private static final String FILTER_PARAMETER_NAME_DATE = "date";
    private static final String FILTER_PARAMETER_NAME_REQUESTEE = "requestee";
    private static final String FILTER_PARAMETER_NAME_REQUESTEE_NAME = "requesteename";
    private static final String FILTER_PARAMETER_NAME_REQUESTER_NAME = "requestername";
    private static final String FILTER_PARAMETER_NAME_REQUEST_ID = "requestid";
    private static final String FILTER_PARAMETER_NAME_STATUS = "status";
	private static final String FILTER_PARAMETER_NAME_JUSTIFICATION = "justification";
    
    private static final String PRIMARY_COLUMN_NAME_ACCESS = "audit_mgmt_access_request.ACCESS_CATALOG_ID";
    private static final String PRIMARY_COLUMN_NAME_ACCESS_NAME = "audit_mgmt_access_request.ACCESS_CATALOG_NAME";
    private static final String PRIMARY_COLUMN_NAME_ACTION = "audit_event.ACTION";
    private static final String PRIMARY_COLUMN_NAME_COMPLETED_DATE = "audit_event.TIMESTAMP2";
    private static final String PRIMARY_COLUMN_NAME_DATE = "audit_event.TIMESTAMP";
    private static final String PRIMARY_COLUMN_NAME_REQUESTEE = "audit_mgmt_access_request.PERSON_DN";
    private static final String PRIMARY_COLUMN_NAME_REQUESTEE_NAME = "audit_mgmt_access_request.PERSON_NAME";
    private static final String PRIMARY_COLUMN_NAME_REQUESTER_NAME = "audit_event.INITIATOR_PERSON_NAME";
    private static final String PRIMARY_COLUMN_NAME_REQUEST_ID = "audit_event.WORKFLOW_PROCESS_ID";
    private static final String PRIMARY_COLUMN_NAME_STATUS = "audit_event.RESULT_SUMMARY";
    private static final String PRIMARY_COLUMN_NAME_JUSTIFICATION = "audit_mgmt_access_request.JUSTIFICATION";

    /**
     * This map links filterParameterName to a primary column name.
     */
    private static final Map<String, String> PRIMARY_COLUMN_NAME_BY_FILTER_PARAMETER_NAME = new HashMap<String, String>() {
		/**
		 * Default serial UID.
		 */
		private static final long serialVersionUID = 5089906660533075178L;

		{
	    	put(FILTER_PARAMETER_NAME_ACCESS, PRIMARY_COLUMN_NAME_ACCESS);
	    	put(FILTER_PARAMETER_NAME_ACCESS_NAME, PRIMARY_COLUMN_NAME_ACCESS_NAME);
	    	put(FILTER_PARAMETER_NAME_ACTION, PRIMARY_COLUMN_NAME_ACTION);
	    	put(FILTER_PARAMETER_NAME_COMPLETED_DATE, PRIMARY_COLUMN_NAME_COMPLETED_DATE);
	    	put(FILTER_PARAMETER_NAME_DATE, PRIMARY_COLUMN_NAME_DATE);
	    	put(FILTER_PARAMETER_NAME_REQUESTEE, PRIMARY_COLUMN_NAME_REQUESTEE);
	    	put(FILTER_PARAMETER_NAME_REQUESTEE_NAME, PRIMARY_COLUMN_NAME_REQUESTEE_NAME);
	    	put(FILTER_PARAMETER_NAME_REQUESTER_NAME, PRIMARY_COLUMN_NAME_REQUESTER_NAME);
	    	put(FILTER_PARAMETER_NAME_REQUEST_ID, PRIMARY_COLUMN_NAME_REQUEST_ID);
	    	put(FILTER_PARAMETER_NAME_STATUS, PRIMARY_COLUMN_NAME_STATUS);
	    	put(FILTER_PARAMETER_NAME_JUSTIFICATION, PRIMARY_COLUMN_NAME_JUSTIFICATION);
    }};

    private static final String SECONDARY_COLUMN_NAME_DATE = "audit_event.TIMESTAMP2";

    /**
     * This map links filterParameterName to a secondary column name, for parameters that are checked against two columns.
     */
    private static final Map<String, String> SECONDARY_COLUMN_NAME_BY_FILTER_PARAMETER_NAME = new HashMap<String, String>() {
		/**
		 * Default serial UID.
		 */
		private static final long serialVersionUID = -3071785266803414017L;

		{
	    	put(FILTER_PARAMETER_NAME_DATE, SECONDARY_COLUMN_NAME_DATE);
    }};

    /**
     * Names of the tables used in the native query format statements.
     */
    private static final String TABLE_NAME_AUDIT_MGMT_ACCESS_REQUEST = "audit_mgmt_access_request";
    private static final String TABLE_NAME_AUDIT_EVENT = "audit_event";

    /**
     * This map links filterParameterName to the name of the table holding its column.
     */
    private static final Map<String, String> TABLE_NAME_BY_FILTER_PARAMETER_NAME = new HashMap<String, String>() {
		/**
		 * Default serial UID.
		 */
		private static final long serialVersionUID = -3071785266803414017L;

		{
	    	put(FILTER_PARAMETER_NAME_ACCESS, TABLE_NAME_AUDIT_MGMT_ACCESS_REQUEST);
	    	put(FILTER_PARAMETER_NAME_ACCESS_NAME, TABLE_NAME_AUDIT_MGMT_ACCESS_REQUEST);
	    	put(FILTER_PARAMETER_NAME_ACTION, TABLE_NAME_AUDIT_EVENT);
	    	put(FILTER_PARAMETER_NAME_COMPLETED_DATE, TABLE_NAME_AUDIT_EVENT);
	    	put(FILTER_PARAMETER_NAME_DATE, TABLE_NAME_AUDIT_EVENT);
	    	put(FILTER_PARAMETER_NAME_REQUESTEE, TABLE_NAME_AUDIT_MGMT_ACCESS_REQUEST);
	    	put(FILTER_PARAMETER_NAME_REQUESTEE_NAME, TABLE_NAME_AUDIT_MGMT_ACCESS_REQUEST);
	    	put(FILTER_PARAMETER_NAME_REQUESTER_NAME, TABLE_NAME_AUDIT_EVENT);
	    	put(FILTER_PARAMETER_NAME_REQUEST_ID, TABLE_NAME_AUDIT_EVENT);
	    	put(FILTER_PARAMETER_NAME_STATUS, TABLE_NAME_AUDIT_EVENT);
	    	put(FILTER_PARAMETER_NAME_JUSTIFICATION, TABLE_NAME_AUDIT_MGMT_ACCESS_REQUEST);
    }};

    /**
     * For each statement, the set of column names used in a 'SELECT DISTINCT' statement.
     */
    private List<Set<String>> columnNamesList;
    /**
	 * Native Query Format statements going against the audit_mgmt_access_request and / or the audit_event tables. This attribute only contains the 'WHERE' portion of
	 * each native query format statement.
	 */
    private List<String> filterList;
    /**
     * Date formatter object.
     */
    private DateFormat dateFormat;
    private Set<String> exactMatchColumnNames;
    /**
     * For each statement, the set of audit_mgmt_access_request and audit_event table names used in a 'FROM' clause.
     */
    private List<Set<String>> tableNamesList = new ArrayList<Set<String>>();
    /**
     * Name of the SQL function converting text to upper case.
     */
    private String upperCaseSQLFunction;

    /**
     * <p>
     * If the input <code>SearchFilterExpression</code> is <code>null</code> ,the filter attributes will be set to their appropriate initial empty states.
     * Otherwise, the <code>SearchFilterExpression</code> will be transformed into an equivalent Native Query Format statement residing in the filter attribute.
     * </p>
     *
     * @param filterExpression ISearchFilterExpression to build the filter from, may be null.
     */
    public RequestAuditDataFilter(ISearchFilterExpression filterExpression) {
    	this();

    	if (filterExpression != null) {
    		buildFilterExpression(filterExpression);
    	}
    }

    /**
     * Builds a filter expression.
     *
     * @param filterExpression ISearchFilterExpression with nodes to build.
     */
    private void buildFilterExpression(ISearchFilterExpression filterExpression) {
    	// Need to check top of search expression, to see if we have an AND/OR distribution going on.
    	boolean distributed = false;
    	if (filterExpression.getChildren().size() == 2) {
    		ISearchFilterExpression expr1 = filterExpression.getChildren().get(0);
    		ISearchFilterExpression expr2 = filterExpression.getChildren().get(1);

    		if (expr1 instanceof LogicalExpression && expr2 instanceof LogicalExpression) {
    			LogicalExpression logicExpr1 = (LogicalExpression) expr1;
    			LogicalExpression logicExpr2 = (LogicalExpression) expr2;

    			LogicalExpression.LogicalOperator op1 = logicExpr1.getOperator();
    			LogicalExpression.LogicalOperator op2 = logicExpr2.getOperator();

    			if (op1 == LogicalExpression.LogicalOperator.AND && op2 == LogicalExpression.LogicalOperator.OR) {
    				// Build 2 filters: the AND expression first, the OR expression second.
    				distributed = true;
    				initializeArrays(2);
    				filterList.add(build(logicExpr1, tableNamesList.get(0), columnNamesList.get(0)));
    				filterList.add(build(logicExpr2, tableNamesList.get(1), columnNamesList.get(1)));
    			} else if (op1 == LogicalExpression.LogicalOperator.OR && op2 == LogicalExpression.LogicalOperator.AND) {
    				// Build 2 filters the same way as previous block.
    				distributed = true;
    				initializeArrays(2);
    				filterList.add(build(logicExpr2, tableNamesList.get(0), columnNamesList.get(0)));
    				filterList.add(build(logicExpr1, tableNamesList.get(1), columnNamesList.get(1)));
    			}
    		}
    	}
    	if (!distributed) {
    		// Build 1 filter.
    		initializeArrays(1);
    		filterList.add(build(filterExpression, tableNamesList.get(0), columnNamesList.get(0)));
    	}
    }

    /**
     * Initializes columnNamesList and tableNamesList data structures by creating the specified number of contained HashSet objects. In the case of the
     * columnNamesList the request ID column and requester name column are added to the first HashSet.
     *
     * @param size int indicating the number of hashsets to create in each list.
     */
    private void initializeArrays(int size) {
		for (int i = 0; i < size; i++) {
		    columnNamesList.add(new HashSet<String>());
		    tableNamesList.add(new HashSet<String>());
		}
		// Add the request ID column & requester name to the first set.
		columnNamesList.get(0).add(PRIMARY_COLUMN_NAME_REQUEST_ID);
		columnNamesList.get(0).add(PRIMARY_COLUMN_NAME_REQUESTER_NAME);
    }

    /**
     * <p>
     * If a <code>LogicalExpression</code> is passed in, its children will be traversed recursively to create a syntactically equivalent native query format
     * statement.
     * </p>
     * <p>
     * If a <code>ComparisonExpression</code> is passed in, the native query format equivalent is obtained and returned.
     * </p>
     *
     * @param searchFilterExpression ISearchFilterExpression whose equivalent String representation in native query format is being requested.
     * @param tableNames Set of String objects to which to add the table names used by the searchFilterExpression.
     * @param columnNames Set of String objects to which to add the column names used by the searchFilterExpression.
     * @return A valid (but possibly empty) String representation of the input searchFilter in Native Query Format.
     */
    public String build(final ISearchFilterExpression searchFilterExpression, final Set<String> tableNames, final Set<String> columnNames) {
		final StringBuffer result = new StringBuffer();
	
		if (searchFilterExpression instanceof LogicalExpression) {
		    final LogicalExpression logicalExpression = (LogicalExpression) searchFilterExpression;
		    result.append("(");
	
		    final LogicalExpression.LogicalOperator logicOperator = logicalExpression.getOperator();

		    if (logicOperator == LogicalExpression.LogicalOperator.NOT) {
				// A NOT expression only applies to its first child.
				result.append(" NOT ");
				final List<ISearchFilterExpression> children = searchFilterExpression.getChildren();
				if (children != null && !children.isEmpty()) {
				    final ISearchFilterExpression child = children.get(0);
				    if (child != null) {
				    	final String recursiveResult = build(child, tableNames, columnNames);
				    	if (recursiveResult != null) {
				    		result.append(recursiveResult);
				    	}
				    }
				}
		    } else {
				for (final ISearchFilterExpression subExpression : searchFilterExpression.getChildren()) {
				    // Unpack any nested expressions.
				    final String recursiveResult = build(subExpression, tableNames, columnNames);
				    // Skip empty sub expressions.
				    if ((recursiveResult != null) && (!recursiveResult.isEmpty())) {
						if (result.length() > 1) {
						    result.append(" " + logicOperator + " ");
						}
						result.append(recursiveResult);
				    }
				}
		    }
		    if (result.toString().equals("(") || result.toString().equals("( NOT ")) {
		    	// All children were ignored, so the expression is empty.
		    	result.setLength(0);
		    } else {
		    	result.append(")");
		    }
		} else if (searchFilterExpression instanceof ComparisonExpression) {
		    // Prepare the whereClause String representation.
		    final ComparisonExpression simpleExpression = (ComparisonExpression) searchFilterExpression;
	
		    // Get the attribute name and value to be compared.
		    String parameterName = simpleExpression.getParameterName();
	
		    // Only add the searchFilter if the attribute name is meaningful.
		    if (parameterName != null) {
		    	parameterName = parameterName.trim().toLowerCase();

		    	// The ComparisonExpression is ignored if its parameter name is unknown.
		    	String tableName = TABLE_NAME_BY_FILTER_PARAMETER_NAME.get(parameterName);
	
			    if (tableName != null) {
					String primaryColumnName = PRIMARY_COLUMN_NAME_BY_FILTER_PARAMETER_NAME.get(parameterName);
	
					if(primaryColumnName != null) {
						tableNames.add(tableName);
						columnNames.add(primaryColumnName);
	
						String secondaryColumnName = SECONDARY_COLUMN_NAME_BY_FILTER_PARAMETER_NAME.get(parameterName);
						if (secondaryColumnName != null) {
							columnNames.add(secondaryColumnName);
						}
	
						// Action and status columns are also selected in the first statement.
						if (parameterName.equalsIgnoreCase(FILTER_PARAMETER_NAME_ACTION)
						|| parameterName.equalsIgnoreCase(FILTER_PARAMETER_NAME_STATUS)) {
							Set<String> firstColumnNamesList = columnNamesList.get(0);
							if (firstColumnNamesList != null) {
								firstColumnNamesList.add(primaryColumnName);
								if (secondaryColumnName != null) {
									firstColumnNamesList.add(secondaryColumnName);
								}
							}
						}
						// Get the value to be compared then build the WHERE clause String.
						String value = simpleExpression.getParameterValue();
						result.append("(");
	
						// The date is compared against the secondary column when it is set, otherwise against the primary one.
						if (parameterName.equalsIgnoreCase(FILTER_PARAMETER_NAME_DATE)) {
							result.append("1 = CASE WHEN ");
							result.append(secondaryColumnName);
							result.append(" IS NULL AND ");
							result.append(primaryColumnName);
							// Convert the millisecond value into a formatted date.
							value = getDate(value);

							// Get the SQL Command operator.
							final String operator = getOperator(simpleExpression, value);

							// Prepare for possible marking as exact match istead of wildcard.
							if (operator.equalsIgnoreCase(" = ")) {
								exactMatchColumnNames.add(primaryColumnName);
							}
							result.append(operator);

							// Prepare for possible wildcard addition.
							value = getParameterValue(value, operator);
							result.append(value);
							// now do the same for the complete date
							result.append (" THEN 1 WHEN ");
							result.append(secondaryColumnName);
							result.append (" IS NOT NULL AND ");
							result.append(secondaryColumnName);
							result.append (operator);
							result.append(value);
							result.append (" THEN 1 ELSE 0 END");
						} else {
	
							// Use database internal cast to char for the access and request ID columns.
							if (parameterName.equalsIgnoreCase(FILTER_PARAMETER_NAME_ACCESS)
							|| parameterName.equalsIgnoreCase(FILTER_PARAMETER_NAME_REQUEST_ID)) {
								result.append("CAST(").append(primaryColumnName).append(" AS CHAR(50))");
							} else if (parameterName.equalsIgnoreCase(FILTER_PARAMETER_NAME_ACTION) 
							|| parameterName.equalsIgnoreCase(FILTER_PARAMETER_NAME_COMPLETED_DATE)
							|| parameterName.equalsIgnoreCase(FILTER_PARAMETER_NAME_STATUS)) {
								result.append(primaryColumnName);
							} else {
								result.append(upperCaseSQLFunction);
								result.append("(");
								result.append(primaryColumnName);
								result.append(")");
							}
	
							// Convert the completed date and status values into their column formats.
							if (parameterName.equalsIgnoreCase(FILTER_PARAMETER_NAME_COMPLETED_DATE)) {
								value = getDate(value);
							} else if (parameterName.equalsIgnoreCase(FILTER_PARAMETER_NAME_STATUS)) {
								value = getStatus(value);
							}

							// Get the SQL Command operator.
							final String operator = getOperator(simpleExpression, value);

							// Prepare for possible marking as exact match istead of wildcard.
							if (operator.equalsIgnoreCase(" = ")
							&& !isPendingStatusForCurrentRequestsFilterSelection(parameterName, value, simpleExpression)) {
								exactMatchColumnNames.add(primaryColumnName);
							}
							result.append(operator);

							// Prepare for possible wildcard addition.
							value = getParameterValue(value, operator);
							result.append(value);
						}
						result.append(")");

					}
				}
		    }
		}
	
		return result.toString();
    }

    public List<Set<String>> getColumnNames() {
    	return columnNamesList;
    }

    public Set<String> getExactMatchColumnNames() {
    	return exactMatchColumnNames;
    }

    public List<String> getFilter() {
    	return filterList;
    }

    public List<Set<String>> getTableNames() {
    	return tableNamesList;
    }

    public boolean isEmpty() {
    	boolean isEmpty = false;
    	if (filterList.isEmpty()) {
    		isEmpty = true;
    	}
    	return isEmpty;
    }

    /**
     * Initializes filter components
     */
    private RequestAuditDataFilter() {
    	columnNamesList = new ArrayList<Set<String>>();
    	filterList = new ArrayList<String>();
    	dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS zzz");
    	TimeZone timeZone = TimeZone.getTimeZone("GMT");
    	dateFormat.setTimeZone(timeZone);
    	exactMatchColumnNames = new HashSet<String>();

    	upperCaseSQLFunction = "UPPER";
    }

    /**
     * Returns the string date representing the long date value of the passed in parameterValue string.
     * The logic assumes the date value has already been normalized into a Long.
     *
     * @param parameterValue String containing the date to convert to a string.
     * @return Returns the string date representing the long date value of the passed in parameterValue string, or an empty string if it is not a number.
     */
    private String getDate(String parameterValue) {
    	String date = "";

    	if (parameterValue != null) {
    		try {
    			long dateLong = Long.parseLong(parameterValue);
    			Date dateValue = new Date(dateLong);
    			date = this.dateFormat.format(dateValue);
    		} catch (NumberFormatException e) {
    		}
    	}
    	return date;
    }

    /**
     * Returns the status text value of the passed in parameterValue string.
     *
     * @param parameterValue String containing the descriptive status or a wildcard pattern.
     * @return Returns the status text value of the passed in parameterValue string.
     */
    private String getStatus(String parameterValue) {
    	String status = "";

    	if (parameterValue != null) {
    		if (parameterValue.contains("*")) {
    		    status = parameterValue.trim().toUpperCase();
    		} else {
    		    RequestAuditData.Status statusValue = RequestAuditData.Status.fromDescriptiveString(parameterValue);
    		    if (statusValue != null && statusValue != RequestAuditData.Status.UNKNOWN) {
    		    	status = statusValue.toString();
    		    } else {
    		    	// Unknown status, use the value as given.
    		    	status = parameterValue.trim().toUpperCase();
    		    }
    		}
    	}
    	return status;
    }

    /**
	 * Determines if the filtering was done for pending status on current requests, that is a pending status comparison
	 * that is the first child of an OR whose second child is a completed date range.
	 *
     * @param parameterName String name assigned to the ComparisonExpression.
     * @param value String containing the status value assigned to the ComparisonExpression.
     * @param comparisonExpression ComparisonExpression representing the status request from the client.
     * @return Returns true if the status is pending and the selection is for current requests; false otherwise.
     */
    private boolean isPendingStatusForCurrentRequestsFilterSelection(String parameterName, String value, ComparisonExpression comparisonExpression) {
    	boolean isPendingSelectionForCurrentRequests = false;

    	if (FILTER_PARAMETER_NAME_STATUS.equalsIgnoreCase(parameterName)
        && RequestAuditData.Status.PENDING.toString().equalsIgnoreCase(value)) {
    		ISearchFilterExpression parent = comparisonExpression.getParent();
    		if (parent != null && parent instanceof LogicalExpression) {
    			LogicalExpression.LogicalOperator parentLogicalOperator = ((LogicalExpression) parent).getOperator();
    			if (parentLogicalOperator == LogicalExpression.LogicalOperator.OR) {
    				List<ISearchFilterExpression> parentChildren = parent.getChildren();
    				if (parentChildren != null && parentChildren.size() == 2) {
    					ISearchFilterExpression firstParentChild = parentChildren.get(0);
    					// comparison has to be for child to be pending status
    					if (firstParentChild == comparisonExpression) {
    						ISearchFilterExpression sibling = parentChildren.get(1);
    						if (isCompletedDateRange(sibling)) {
    							isPendingSelectionForCurrentRequests = true;
    						}
    					}
    				}
    			}
    		}
    	}

    	return isPendingSelectionForCurrentRequests;
    }

    /**
	 * Determines if the current filtering is restricted to a date range for request completion dates.
	 *
     * @param searchFilterExpression ISearchFilterExpression representing a filtering restriction on 
     * date ranges for request completion dates.
     * @return Returns true if the filtering is restricted to a date range for request completion dates.
     */
    private boolean isCompletedDateRange(ISearchFilterExpression searchFilterExpression) {
    	boolean isCompletedDateRange = false;

    	boolean parametersValid = false;

    	if (searchFilterExpression != null && searchFilterExpression instanceof LogicalExpression) {
    		LogicalExpression.LogicalOperator logicalOperator = ((LogicalExpression) searchFilterExpression).getOperator();
    		if (logicalOperator == LogicalExpression.LogicalOperator.AND) {
    			List<ISearchFilterExpression> children = searchFilterExpression.getChildren();
    			if(children != null && children.size() == 2) {
    				ISearchFilterExpression child1 = children.get(0);
    				if (child1 != null && child1 instanceof ComparisonExpression) {
    					String parameterName = ((ComparisonExpression) child1).getParameterName();
    					// check for completed date filtering
    					if(FILTER_PARAMETER_NAME_COMPLETED_DATE.equalsIgnoreCase(parameterName)) {
    						ComparisonExpression.ComparisonOperator comparisonOperator1 = ((ComparisonExpression) child1).getOperator();
    						if (comparisonOperator1 == ComparisonExpression.ComparisonOperator.LE
    					 	|| comparisonOperator1 == ComparisonExpression.ComparisonOperator.LT) {
    							// check for greater than date filtering
    							ISearchFilterExpression child2 = children.get(1);
    							if (child2 != null && child2 instanceof ComparisonExpression) {
    								parameterName = ((ComparisonExpression) child2).getParameterName();
    								// check for completed date filtering
    								if(FILTER_PARAMETER_NAME_COMPLETED_DATE.equalsIgnoreCase(parameterName)) {
    									ComparisonExpression.ComparisonOperator comparisonOperator2 = ((ComparisonExpression) child2).getOperator();
    									if (comparisonOperator2 == ComparisonExpression.ComparisonOperator.GE
    									|| comparisonOperator2 == ComparisonExpression.ComparisonOperator.GT) {
    										parametersValid = true;
    									}
    								}
    							}
    						}
    						else if (comparisonOperator1 == ComparisonExpression.ComparisonOperator.GE
    								|| comparisonOperator1 == ComparisonExpression.ComparisonOperator.GT) {
    							// check for less than date filtering
    							ISearchFilterExpression child2 = children.get(1);
    							if (child2 != null && child2 instanceof ComparisonExpression) {

    								parameterName = ((ComparisonExpression) child2).getParameterName();
    								// check for completed date filtering
    								if(FILTER_PARAMETER_NAME_COMPLETED_DATE.equalsIgnoreCase(parameterName)) {
    									ComparisonExpression.ComparisonOperator comparisonOperator2 = ((ComparisonExpression) child2).getOperator();
    									if (comparisonOperator2 == ComparisonExpression.ComparisonOperator.LE
    									|| comparisonOperator2 == ComparisonExpression.ComparisonOperator.LT) {
    										parametersValid = true;
    									}
    								}
    							}
    						}
    					}
    				}
    			}
    		}
    	}

    	if (parametersValid) {
			isCompletedDateRange = true;
    	}

    	return isCompletedDateRange;
    }

}
