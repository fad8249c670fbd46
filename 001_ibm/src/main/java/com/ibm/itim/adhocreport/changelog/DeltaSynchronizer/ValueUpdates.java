package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

/**
 * The changes to the values of one attribute.
 */
interface ValueUpdates {

	/** the one change of a single-valued attribute, or null */
	ValueUpdate getSingleUpdate();

	/** every change, or null when there is none */
	ValueUpdate[] getAll();

	ValueUpdate newUpdate(ValueOperation operation);

	void clear();
}
