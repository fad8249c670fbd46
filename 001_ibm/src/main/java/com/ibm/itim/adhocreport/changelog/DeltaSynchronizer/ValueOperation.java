package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

/**
 * A change to an attribute value: ADD, DELETE, REPLACE, or IGNORE (no change).
 */
enum ValueOperation {
	IGNORE, ADD, DELETE, REPLACE
}
