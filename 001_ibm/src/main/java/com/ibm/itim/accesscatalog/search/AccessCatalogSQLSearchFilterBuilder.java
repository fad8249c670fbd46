/*
 * Translates a tree of LDAP-style filter expressions into a SQL WHERE-clause fragment for access
 * catalog searches. build delegates to doBuild, which recurses through logical expressions and
 * renders each comparison as a parenthesised column test. Each comparison value passes first
 * through replaceLDAPFilterEscapeSequences, which turns LDAP hex escapes into literal characters,
 * and then through escapeSpecialCharacters, which quotes the value and, for wildcard matches,
 * converts LDAP '*' into SQL '%' behind the '/' escape character. The only shared state is the
 * static escape-sequence map, which is filled once and afterwards only read.
 */
package com.ibm.itim.accesscatalog.search;

import com.ibm.ldap.filter.ComparisonExpression;
import com.ibm.ldap.filter.ISearchFilterBuilder;
import com.ibm.ldap.filter.ISearchFilterExpression;
import com.ibm.ldap.filter.LogicalExpression;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;

public class AccessCatalogSQLSearchFilterBuilder implements
		ISearchFilterBuilder {

	private static final String ACCESS_CATALOG_TAG_TABLE_ALIAS = "ACTags";
	private static final String LDAP_WILDCARD = "*";
	private static final String LDAP_ESCAPE_CHARACTER = "\\";
	private static final String REGEXP_ESCAPE_CHARACTER = "\\";
	private static final String SQL_ESCAPE_CHAR = "/";
	private static final String SQL_WILDCARD = "%";
	private static final String SQL_SINGLE_CHAR_WILDCARD = "_";
	/**
	 * Appended after a LIKE pattern so that the '/%' and '/_' sequences written by
	 * escapeSpecialCharacters match a literal percent sign and underscore.
	 */
	private static final String SQL_ESCAPE_SPEC = " ESCAPE '" + SQL_ESCAPE_CHAR + "'";
	private static final String ACCESS_CATALOG_VIEW_ALIAS = "VCatalog";
	/**
	 * Maps LDAP hex escapes (a backslash plus two hex digits) to the character they represent; the
	 * \00 entry removes such escapes entirely. Each key is used as a regular expression after one
	 * more backslash is prefixed.
	 */
	private static Map<String, String> LDAP_ESCAPE_SEQUENCES = new HashMap<String, String>();
	
	static {
		LDAP_ESCAPE_SEQUENCES.put("\\2a", LDAP_WILDCARD);
		LDAP_ESCAPE_SEQUENCES.put("\\28", "(");
		LDAP_ESCAPE_SEQUENCES.put("\\29", ")");
		LDAP_ESCAPE_SEQUENCES.put("\\5c", LDAP_ESCAPE_CHARACTER);
		LDAP_ESCAPE_SEQUENCES.put("\\00", "");
	
	}

	@Override
	public String build(ISearchFilterExpression filterExpression) {
		String sqlFilter = doBuild(filterExpression);

		return sqlFilter;
	}

	/**
	 * A logical node becomes a parenthesised group of its rendered children, a comparison node
	 * becomes one column test, and any other node type yields an empty string.
	 */
	private String doBuild(ISearchFilterExpression filterExpression) {

		StringBuffer buf = new StringBuffer();

		if (filterExpression instanceof LogicalExpression) {
			LogicalExpression le = (LogicalExpression) filterExpression;
			buf.append("(");

			LogicalExpression.LogicalOperator operator = le.getOperator();
			// NOT renders only the first child, as (NOT child).
			if (operator == LogicalExpression.LogicalOperator.NOT) {
				buf.append(" NOT ");
				buf.append(doBuild((ISearchFilterExpression) filterExpression
						.getChildren().iterator().next()));
			} else {

				for (ISearchFilterExpression operand : filterExpression
						.getChildren()) {
					// Before the first operand the buffer holds only the opening parenthesis, so
					// the operator is written between operands and never before the first one.
					if (buf.length() > 1) {
						buf.append(" " + operator + " ");
					}
					buf.append(doBuild(operand));
				}
			}
			buf.append(')');

		} else if (filterExpression instanceof ComparisonExpression) {

			ComparisonExpression ce = (ComparisonExpression) filterExpression;

			String parameterName = ce.getParameterName();
			String paramValue = ce.getParameterValue();
			String strOperator = null;
			// BADGE_TEXT values are a semicolon list. Entries starting with '$' are exact badge
			// keys gathered into an IN list, and the last entry without '$' becomes a lowercase
			// LIKE pattern on L_BADGE_TEXT. For example, '$k1;$k2;new*' gives (BADGE_TEXT IN
			// ('$k1','$k2')), then the OR operator's string form, then (L_BADGE_TEXT LIKE 'new%'
			// ESCAPE '/'), all inside one outer pair of parentheses.
			if (parameterName.equals("BADGE_TEXT")) {
				String[] badgesSearchText = paramValue.split(";");
				String dbSearchText = "";
				String dbWildCard = "";
				buf.append("(");
				for (String badgeText : badgesSearchText ) {
					if (badgeText.startsWith("$")) {
						badgeText = replaceLDAPFilterEscapeSequences(badgeText);
						badgeText = "'" + badgeText.replaceAll("'", "''") + "'";
						if (dbSearchText.length() > 0) {
							dbSearchText = dbSearchText + "," + badgeText;
						} else {
							dbSearchText = badgeText;
						}
					} else {
						// A later entry without '$' overwrites an earlier one. If there is no such
						// entry, the pattern stays empty and renders as ''.
						dbWildCard = badgeText;
					}
				}
				if (dbSearchText.length() > 0) {
					buf.append("(");
					buf.append(parameterName);
					buf.append(" IN ");
					paramValue = "("+dbSearchText+")";
					buf.append(paramValue);
					buf.append(")");
					buf.append(LogicalExpression.LogicalOperator.OR);
				}
				
				buf.append("(");
				buf.append("L_"+parameterName);
				buf.append(" LIKE ");
				dbWildCard = replaceLDAPFilterEscapeSequences(dbWildCard);
				dbWildCard = escapeSpecialCharacters(dbWildCard, null);
				buf.append(dbWildCard.toLowerCase());
				buf.append(SQL_ESCAPE_SPEC);
				buf.append(")");
				buf.append(")");
			
			} else {

			buf.append("(");

			if (!parameterName.equals("CATEGORY") && !parameterName.equals("PROFILE") ) {  // for some queries case is important when doing the search
				paramValue = paramValue.toLowerCase();
			}
			
            // TAG and DN are qualified with the ACTags and VCatalog aliases, so the column is read
            // from that aliased source.
            if (parameterName.equals("TAG")) {
            	parameterName = ACCESS_CATALOG_TAG_TABLE_ALIAS + "." + parameterName;
            }
            
            if (parameterName.equals("DN")) {
            	parameterName = ACCESS_CATALOG_VIEW_ALIAS + "." + parameterName;
            }

			buf.append(parameterName);

			ComparisonExpression.ComparisonOperator operator = ce.getOperator();

			// Escapes are decoded after lowercasing and before quoting, so a value such as a\28b
			// becomes 'a(b'.
			paramValue = replaceLDAPFilterEscapeSequences(paramValue);

			paramValue = escapeSpecialCharacters(paramValue, operator);
			
			// For EQ, any '%' left after escaping (whether from an LDAP '*' or from an escaped
			// literal '%') selects LIKE. For example, 50% becomes '50/%' and renders as (COL LIKE
			// '50/%' ESCAPE '/').
			if (operator == ComparisonExpression.ComparisonOperator.EQ) {
				// check for wildcards
				if (containsWildCard(paramValue)) {
					strOperator = " LIKE ";
				} else {
					strOperator = " = ";
				}
			} else if (operator == ComparisonExpression.ComparisonOperator.GT) {
				strOperator = " > ";

			} else if (operator == ComparisonExpression.ComparisonOperator.GE) {
				strOperator = " >= ";

			} else if (operator == ComparisonExpression.ComparisonOperator.LT) {
				strOperator = " < ";

			} else if (operator == ComparisonExpression.ComparisonOperator.LE) {
				strOperator = " <= ";

			} else if (operator == ComparisonExpression.ComparisonOperator.NE) {
				strOperator = " <> ";
			}
			buf.append(strOperator);
			buf.append(paramValue);
			// Only LIKE comparisons get the ESCAPE clause, because the other operators receive
			// values with no '/' escapes added.
			if (containsWildCard(paramValue) && strOperator.equals(" LIKE ")) {
				buf.append(SQL_ESCAPE_SPEC);
			}
			buf.append(")");
			}
		}
		
		return buf.toString();
	}

	private boolean containsWildCard(String paramValue) {
		return paramValue.contains(SQL_WILDCARD);
	}

	private String replaceLDAPFilterEscapeSequences(String paramValue) {
		
		Iterator<String> iter = LDAP_ESCAPE_SEQUENCES.keySet().iterator();
		while (iter.hasNext()) {
			String escapeSeq = iter.next();
			String escapedChracter = LDAP_ESCAPE_SEQUENCES.get(escapeSeq);
			paramValue = paramValue.replaceAll(REGEXP_ESCAPE_CHARACTER + escapeSeq, Matcher.quoteReplacement(escapedChracter));
		}
		
		return paramValue;
	}

	/**
	 * Quotes the value for SQL and doubles any single quotes. Wildcard escaping runs only for a
	 * null operator, or for EQ when the value holds '*' or '%'. In that case '/' is doubled first
	 * so the escapes added next are not doubled again, then '%' and '_' are prefixed with '/', and
	 * finally each '*' becomes '%'. For example, EQ a_b* gives 'a/_b%'.
	 */
	private String escapeSpecialCharacters(String paramValue, ComparisonExpression.ComparisonOperator operator) {
		if (operator == null ||
            (operator == ComparisonExpression.ComparisonOperator.EQ &&
            (paramValue.contains(LDAP_WILDCARD) || paramValue.contains(SQL_WILDCARD)))) {
			paramValue = paramValue.replaceAll(SQL_ESCAPE_CHAR, SQL_ESCAPE_CHAR
					+ SQL_ESCAPE_CHAR);
			paramValue = paramValue.replaceAll(SQL_WILDCARD, SQL_ESCAPE_CHAR
					+ SQL_WILDCARD);
			paramValue = paramValue.replaceAll(SQL_SINGLE_CHAR_WILDCARD,
					SQL_ESCAPE_CHAR + SQL_SINGLE_CHAR_WILDCARD);
			paramValue = paramValue.replaceAll(REGEXP_ESCAPE_CHARACTER + LDAP_WILDCARD, SQL_WILDCARD);
		}
		paramValue = paramValue.replaceAll("'", "''");
		return "'" + paramValue + "'";
	}

	/**
	 * Demo entry point that builds an AND of two EQ comparisons and prints the filter and the
	 * resulting SQL.
	 */
	public static void main(String[] args) {
		LogicalExpression le = new LogicalExpression(ISearchFilterExpression.FilterType.LDAP,
				LogicalExpression.LogicalOperator.AND);

		ComparisonExpression ce1 = new ComparisonExpression(ISearchFilterExpression.FilterType.LDAP,
				ComparisonExpression.ComparisonOperator.EQ);
		ce1.setParameterName("L_TAG");
		ce1.setParameterValue("*value1'%*/\\28\\29");

		ComparisonExpression ce2 = new ComparisonExpression(ISearchFilterExpression.FilterType.LDAP,
				ComparisonExpression.ComparisonOperator.EQ);
		ce2.setParameterName("L_NAME");
		ce2.setParameterValue("1");		

		le.addOperand(ce1);
		le.addOperand(ce2);

		AccessCatalogSQLSearchFilterBuilder builder = new AccessCatalogSQLSearchFilterBuilder();
		String sql = builder.build(le);
		System.out.println("ldap" + ": " + le);
		System.out.println("sql" + ": " + sql);
	}	
    
    
    
}
