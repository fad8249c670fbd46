/*
 * Shared helpers that turn the parts of an LDAP-style comparison into SQL text. getOperator maps
 * the comparison operator to a space-padded SQL operator, choosing LIKE when an equality value
 * holds '*'. getParameterValue then uses that operator to decide whether to add LIKE escaping
 * before it quotes and upper-cases the value. The locale field, which a subclass such as
 * ActivityAuditDataFilter may set, controls the upper-casing.
 */
package com.ibm.itim.auditing;

import com.ibm.ldap.filter.ComparisonExpression;

import java.util.Locale;

public abstract class AbstractAuditDataFilter {
	
	protected static final String SINGLE_QUOTE = "'";
	protected static final String SINGLE_QUOTES = "''";
	protected static final String SQL_ESCAPE_CHARACTER = "/";
	protected static final String SQL_SINGLE_CHARACTER_WILDCARD = "_";
	protected static final String SQL_WILDCARD = "%";
	protected static final String UPPER_CASE_SQL_FUNCTION_SQL = "UPPER"; //$NON-NLS-1$
	
	protected static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss:SSS zzz"; //$NON-NLS-1$
	protected static final String DATE_TIME_ZONE = "GMT"; //$NON-NLS-1$
	
	protected static final String LDAP_WILDCARD = "*";
	protected static final String LDAP_WILDCARD_ESCAPED = "\\*";
	protected static final String LDAP_WILDCARD_ESCAPED_LOWER_CASE = "\\2a";
	protected static final String LDAP_WILDCARD_ESCAPED_UPPER_CASE = "\\2A";
	
	protected static final String OPERATOR_EQUALS = " = "; //$NON-NLS-1$
	protected static final String OPERATOR_GREATER_THAN = " > "; //$NON-NLS-1$
	protected static final String OPERATOR_GREATER_THAN_OR_EQUAL = " >= "; //$NON-NLS-1$
	protected static final String OPERATOR_LESS_THAN = " < "; //$NON-NLS-1$
	protected static final String OPERATOR_LESS_THAN_OR_EQUAL = " <= "; //$NON-NLS-1$
	protected static final String OPERATOR_LIKE = " LIKE "; //$NON-NLS-1$
	protected static final String OPERATOR_NOT_EQUAL = " <> "; //$NON-NLS-1$

	/**
	 * Locale used to upper-case literal values in getParameterValue; while it is null, the JVM
	 * default locale is used.
	 */
	protected Locale locale = null;
	
	protected String getOperator(ComparisonExpression comparisonExpression, String parameterValue) {
		String operator = ""; //$NON-NLS-1$
		
		if ( comparisonExpression != null ) {		
			ComparisonExpression.ComparisonOperator comparisonOperator = comparisonExpression.getOperator();
			
			// convert the ComparisonExpression operator to the appropriate SQL operator
			// if the parameter value contains a wildcard character and the comparison operator is EQUALS then use the SQL LIKE operator instead
			switch(comparisonOperator) {
			case EQ:
				// A '*' anywhere in the value turns equality into LIKE, because getParameterValue
				// later rewrites '*' as the SQL '%' wildcard; e.g. name=ab* gives ' LIKE ' with
				// 'AB%'.
				if ( parameterValue.contains(LDAP_WILDCARD) ) {
					operator = OPERATOR_LIKE;
				} else {
					operator = OPERATOR_EQUALS;
				}
				break;
				
			case GT:
				operator = OPERATOR_GREATER_THAN;
				break;
				
			case GE:
				operator = OPERATOR_GREATER_THAN_OR_EQUAL;
				break;
				
			case LT:
				operator = OPERATOR_LESS_THAN;
				break;
				
			case LE:
				operator = OPERATOR_LESS_THAN_OR_EQUAL;
				break;
				
			case NE:
				operator = OPERATOR_NOT_EQUAL;
				break;
				
			// Operators not listed leave the empty string, as does a null expression.
			default:
				break;
			}
		}
		
		return operator;
	}
	

	
	/**
	 * Swaps only ' = ' and ' <> '; LIKE and the ordering operators come back unchanged. The match
	 * is against the padded constants, so the argument must include the surrounding spaces.
	 */
	protected String getInverseOperator(String operator) {
		if (operator.equals(OPERATOR_EQUALS)) {
			return OPERATOR_NOT_EQUAL;
		} else if (operator.equals(OPERATOR_NOT_EQUAL)) {
			return OPERATOR_EQUALS;
		}
		
		return operator;
	}
	
	/**
	 * Turns a raw filter value into a quoted, upper-cased SQL literal; a null value becomes the
	 * empty literal ''.
	 */
	protected String getParameterValue( String parameterValue, String operator ) {		
		boolean escape = false;
		
		if ( parameterValue == null ) {
			parameterValue = ""; //$NON-NLS-1$
		} else {
			// LIKE escaping runs before '*' is converted, so only characters that were literal in
			// the input get the '/' prefix; e.g. a_b* becomes a/_b*, then a/_b%, and finally
			// 'A/_B%' ESCAPE '/'.
			if ( operator.equalsIgnoreCase(OPERATOR_LIKE) && 
					(parameterValue.contains(SQL_ESCAPE_CHARACTER) || parameterValue.contains(SQL_WILDCARD) || parameterValue.contains(SQL_SINGLE_CHARACTER_WILDCARD)) ) {				
				escape = true;				
				// The escape character itself is doubled first; doing it after the next two
				// replacements would also double the '/' they insert.
				parameterValue = parameterValue.replaceAll(SQL_ESCAPE_CHARACTER, SQL_ESCAPE_CHARACTER+SQL_ESCAPE_CHARACTER);
				parameterValue = parameterValue.replaceAll(SQL_WILDCARD, SQL_ESCAPE_CHARACTER+SQL_WILDCARD);
				parameterValue = parameterValue.replaceAll(SQL_SINGLE_CHARACTER_WILDCARD, SQL_ESCAPE_CHARACTER+SQL_SINGLE_CHARACTER_WILDCARD);
			}
			
			// Replace wildcard SQL characters and single quotes
			parameterValue = parameterValue.replaceAll(LDAP_WILDCARD_ESCAPED, SQL_WILDCARD);
			parameterValue = parameterValue.replace(LDAP_WILDCARD_ESCAPED_LOWER_CASE, LDAP_WILDCARD);
			parameterValue = parameterValue.replace(LDAP_WILDCARD_ESCAPED_UPPER_CASE, LDAP_WILDCARD);
			// Doubling quotes keeps the value inside the single-quoted SQL literal built below.
			parameterValue = parameterValue.replaceAll(SINGLE_QUOTE, SINGLE_QUOTES);
		}
		
		// Add single quotes and convert to uppercase
		if ( this.locale != null ) {
			parameterValue = SINGLE_QUOTE + parameterValue.toUpperCase(this.locale) + SINGLE_QUOTE;		
		} else {
			parameterValue = SINGLE_QUOTE + parameterValue.toUpperCase() + SINGLE_QUOTE;
		}
		
		// The ESCAPE clause is added only when an escape was inserted, and it goes after the
		// closing quote.
		if ( escape ) {
			parameterValue += " ESCAPE '" + SQL_ESCAPE_CHARACTER + SINGLE_QUOTE; //$NON-NLS-1$
		}

		return parameterValue;
	}

	
}
