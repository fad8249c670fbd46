package com.ibm.itim.workflow.model.type;

import java.util.ArrayList;

/**
 * A list whose items go with the process data (audited activity data, reconciliation results);
 * kept here in memory, serializable with its items.
 */
public class DatabaseList extends ArrayList {
	private static final long serialVersionUID = 1L;
}
