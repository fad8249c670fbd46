// Stands in for the LDAP toolkit's search filter model (com.ibm.ldap.filter): turns a filter tree
// into the text of a query language.
package com.ibm.ldap.filter;

public interface ISearchFilterBuilder {

	public String build(ISearchFilterExpression filterExpression);
}
