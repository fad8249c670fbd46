package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

/**
 * One change to an attribute value.
 */
interface ValueUpdate {

	ValueOperation getOperation();
}
