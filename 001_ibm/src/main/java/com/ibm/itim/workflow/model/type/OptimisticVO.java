package com.ibm.itim.workflow.model.type;

/**
 * A value object whose fields are kept, by slot, in an {@link OptimisticVOHelper}.
 */
public interface OptimisticVO {
	OptimisticVOHelper getVOHelper();
}
