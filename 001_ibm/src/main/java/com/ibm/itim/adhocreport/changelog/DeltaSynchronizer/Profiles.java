package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

import java.util.ArrayList;

/**
 * The profiles whose report tables need a change, as SchemaAnalyzer found them.
 */
class Profiles extends ArrayList<UpdatedProfile> {

	private static final long serialVersionUID = 1L;
}
