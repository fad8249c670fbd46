package com.ibm.itim.workflow.model.type;

import java.io.Serializable;

/**
 * A process, activity, relevant data or synch point record held in the engine's caches; the caches
 * hand out copies.
 */
public interface WorkflowItem extends Serializable, Cloneable {
	Object clone();
}
