package com.ibm.itim.dataservices.ldap;

/**
 * Comparable based on a set of comparables. The set is ANDed. 
 * Note that the parameters are not checked at this time, or
 * the generated filters. For example, duplicates ARE allowed. 
 * 
 * This is useful for consolidating a set of filters into 
 * a single filter, e.g. a user filter & a role filter. 
 */
public class CompoundComparable implements Comparable {
	Comparable[] filters;
	
	public CompoundComparable(Comparable... filters) {
		this.filters = filters;
	}
	
	@Override
	public int compareTo(Object o) {
		// With no filters the loop never runs and the result stays -1.
		int compare = -1;
		
		for (Comparable filter : filters) {
			// The first nonzero result decides; zero only when every filter returns zero.
			if (0 != (compare = filter.compareTo(o))) {
				break;
			}
		}
		return compare;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer("(&");
		for (Comparable filter : filters) {
			buf.append(filter);
		}
		buf.append(")");
		return buf.toString();
	}
}
