package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

/**
 * How one attribute of a modified profile changes: MAP (a new column), UNMAP (a column removed),
 * RESYNC (a column filled again).
 */
enum ProfileAttributeOperation {
	MAP, UNMAP, RESYNC
}
