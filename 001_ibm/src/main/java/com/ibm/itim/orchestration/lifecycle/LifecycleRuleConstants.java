package com.ibm.itim.orchestration.lifecycle;

import com.ibm.itim.util.DBConnectionManager;

/**
 * Names the lifecycle rule classes share.
 */
public class LifecycleRuleConstants {
	/** The table of rule runs in progress: one row for each entity an operation of a rule runs on. */
	public static final String LCR_INPROGRESS_TABLE = DBConnectionManager.DBOWNER + ".LCR_INPROGRESS";
}
