package com.ibm.itim.auditing;

import com.ibm.itim.apps.ejb.search.SearchRequest;

/**
 * This class represents sorting criteria for the access request audit data search.
 */
public class RequestAuditDataSort {
	/**
	 * <p>
	 * Indicates which column on which to sort.
	 * </p>
	 * <p>
	 * The enum also provides the table and column names used for sorting.
	 * </p>
	 */
	public enum Attribute {
		DATE("audit_event", "audit_event.TIMESTAMP", "audit_event.TIMESTAMP2", false),
		REQUESTEE("audit_mgmt_access_request", "audit_mgmt_access_request.PERSON_NAME", true),
		STATUS("audit_event", "audit_event.RESULT_SUMMARY", false);

		private static final String PRIMARY_COLUMN_NAME_DATE = "audit_event.TIMESTAMP";
		private static final String PRIMARY_COLUMN_NAME_REQUESTEE = "audit_mgmt_access_request.PERSON_NAME";
		private static final String PRIMARY_COLUMN_NAME_STATUS = "audit_event.RESULT_SUMMARY";
		private static final String SECONDARY_COLUMN_NAME_DATE = "audit_event.TIMESTAMP2";
		private static final String TABLE_NAME_DATE = "audit_event";
		private static final String TABLE_NAME_REQUESTEE = "audit_mgmt_access_request";
		private static final String TABLE_NAME_STATUS = "audit_event";

		/**
		 * Defines the default attribute to be sorted.
		 */
		private static final Attribute DEFAULT = DATE;

		/**
		 * Translates the sort attribute of the search request into the enum.
		 *
		 * @param searchRequest SearchRequest containing sortAttribute to convert.
		 * @return Attribute enum to which the sortAttribute string was converted, or {@link Attribute#DEFAULT} if there was no match.
		 */
		private static Attribute fromSearchRequest(SearchRequest searchRequest) {
		    Attribute result = DEFAULT;
	
		    if (searchRequest != null) {
				String sortAttribute = searchRequest.getSortAttribute();
	
				if (sortAttribute != null) {
				    sortAttribute = sortAttribute.trim();
	
				    // Match the attribute names ignoring case.
				    if (sortAttribute.equalsIgnoreCase(DATE.toString())) {
						result = DATE;
				    } else if (sortAttribute.equalsIgnoreCase(REQUESTEE.toString())) {
						result = REQUESTEE;
				    } else if (sortAttribute.equalsIgnoreCase(STATUS.toString())) {
						result = STATUS;
				    }
				}
		    }
	
		    return result;
		}

		/**
		 * Indicates if the sort attribute of the search request matches one of the enum values.
		 *
		 * @param searchRequest SearchRequest containing sortAttribute to check.
		 * @return Boolean representing validity of sort attribute with true or false.
		 */
		private static boolean isValid(SearchRequest searchRequest) {
		    boolean isValid = false;
	
		    if (searchRequest != null) {
				String sortAttribute = searchRequest.getSortAttribute();
	
				if (sortAttribute != null) {
				    sortAttribute = sortAttribute.trim();
	
				    // Match the attribute names ignoring case.
				    if (sortAttribute.equalsIgnoreCase(DATE.toString())) {
						isValid =true;
				    } else if (sortAttribute.equalsIgnoreCase(REQUESTEE.toString())) {
						isValid = true;
				    } else if (sortAttribute.equalsIgnoreCase(STATUS.toString())) {
						isValid = true;
				    }
				}
		    }
	
		    return isValid;
		}

		/**
		 * Hide constructor with default secondary field value.
		 *
		 * @param tableName String containing the table name on which sorting is to be done.
		 * @param primaryColumnName String containing the primary column name on which sorting is to be done.
		 * @param isDistinct boolean indicating whether duplicate rows should be filtered out.
		 */
		private Attribute(String tableName, String primaryColumnName, boolean isDistinct) {
		    this(tableName, primaryColumnName, null, isDistinct);
		}

		/**
		 * Hide constructor used during initialization of enum values.
		 *
		 * @param tableName String containing the table name on which sorting is to be done.
		 * @param primaryColumnName String containing the primary column name on which sorting is to be done.
		 * @param secondaryColumnName String containing the secondary column name on which sorting is to be done. Can be null for requestee and status sorting.
		 * @param isDistinct boolean indicating whether duplicate rows should be filtered out.
		 */
		private Attribute(String tableName, String primaryColumnName, String secondaryColumnName, boolean isDistinct) {
		    this.tableName = tableName;
		    this.primaryColumnName = primaryColumnName;
		    this.secondaryColumnName = secondaryColumnName;
		    this.isDistinct = isDistinct;
		}

		private String primaryColumnName;
		private String secondaryColumnName;
		private String tableName;
		private boolean isDistinct;

		/**
		 * Returns the primary column name on which sorting is to be done.
		 *
		 * @return Returns the column name on which sorting is to be done.
		 */
		public String getPrimaryColumnName() {
			return primaryColumnName;
		}

		/**
		 * Returns the secondary column name on which sorting is to be done.
		 *
		 * @return Returns the column name on which sorting is to be done. It returns null for requestee and status sorting.
		 */
		public String getSecondaryColumnName() {
			return secondaryColumnName;
		}

		/**
		 * Returns the table name on which sorting is to be done.
		 *
		 * @return Returns the table name on which sorting is to be done.
		 */
		public String getTableName() {
			return tableName;
		}

		/**
		 * Indicates whether duplicate rows should be filtered out when sorting on this attribute.
		 *
		 * @return Returns true if duplicate rows should be filtered out.
		 */
		public boolean isDistinct() {
			return isDistinct;
		}
	}

	/**
	 * Indicates if the ordering should be ascending or descending.
	 */
	public enum Order {
		ASCENDING("ASC"),
		DESCENDING("DESC");

		/**
		 * Defines the default order used when none is assigned.
		 */
		private static final Order DEFAULT = DESCENDING;

		/**
		 * Converts a SearchRequest into the enum.
		 *
		 * @param searchRequest SearchRequest from which to get the sort order.
		 * @return Returns an Order representing the extracted order, or {@link Order#DEFAULT} if the search request is null.
		 */
		private static Order fromSearchRequest(SearchRequest searchRequest) {
		    Order result = DEFAULT;
	
		    if (searchRequest != null) {
				int sortOrder = searchRequest.getSortOrder();
	
				// If it does not resolve to descending, then it is ascending.
				if (sortOrder == 1) {
				    result = DESCENDING;
				} else {
				    result = ASCENDING;
				}
		    }
	
		    return result;
		}

		/**
		 * Constructor resolving the order string for ascending or descending.
		 *
		 * @param orderBy text required for a native query format statement.
		 */
		private Order(String orderBy) {
		    this.orderBy = orderBy;
		}

		private String orderBy;

		/**
		 * Returns the order by text for a native query format statement.
		 *
		 * @return Returns the order by text for a native query format statement.
		 */
		public String getOrderBy() {
			return orderBy;
		}
	}

	public RequestAuditDataSort(final SearchRequest searchRequest) {
		this();

		if (Attribute.isValid(searchRequest)) {
			this.attribute = Attribute.fromSearchRequest(searchRequest);
			this.order = Order.fromSearchRequest(searchRequest);
		}
	}

	/**
	 * Returns the attribute on which sorting is to be done.
	 *
	 * @return Returns the attribute on which sorting is to be done, or {@link Attribute#DEFAULT} if it was not set.
	 */
	public Attribute getAttribute() {
		return this.attribute;
	}

	/**
	 * Returns the order used for the database query string for ordering result sets.
	 *
	 * @return Returns the order used for the database query string for ordering result sets.
	 */
	public Order getOrder() {
		return this.order;
	}

	private RequestAuditDataSort() {
		this.attribute = Attribute.DEFAULT;
		this.order = Order.DEFAULT;
	}

	private Attribute attribute;

	private Order order;
}
