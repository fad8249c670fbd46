/*
 * Forwards hasNext, next and remove to the wrapped iterator. ReconciliationAttributes passes its
 * own list iterator, so remove takes the name out of that list.
 */
package com.ibm.itim.remoteservices.ejb.reconciliation;

import java.util.Iterator;

/** Walks the names of a reconciliation's attributes. */
public class ReconciliationAttributeIterator implements Iterator<String> {
	private final Iterator<String> names;

	ReconciliationAttributeIterator(Iterator<String> names) {
		this.names = names;
	}

	public boolean hasNext() {
		return names.hasNext();
	}

	public String next() {
		return names.next();
	}

	public void remove() {
		names.remove();
	}
}
