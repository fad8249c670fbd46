package com.ibm.itim.workflow.engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Collects the writes of a transaction and makes them when it completes, in priority order, an
 * operation on the same item merged into the earlier one.
 */
public class DeferredWriteManager {
	/** The trace logger of DeferredWriteManagerEntryExit, which sets it when this class is loaded. */
	private static com.ibm.log.PDLogger __TRC;

	static {
		DeferredWriteManagerEntryExit.ajc$interFieldInit$com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit$com_ibm_itim_workflow_engine_DeferredWriteManager$__TRC();
	}

	public static com.ibm.log.PDLogger ajc$get$__TRC() {
		return __TRC;
	}

	public static void ajc$set$__TRC(com.ibm.log.PDLogger trc) {
		__TRC = trc;
	}

	private List operations = new ArrayList();
	private int sequence = 0;

	public void add(WriteOperation wo) {
		wo.setSequence(sequence++);
		for (Iterator it = operations.iterator(); it.hasNext();) {
			WriteOperation queued = (WriteOperation) it.next();
			if (queued.checkMerge(wo) && queued.merge(wo))
				return;
		}
		operations.add(wo);
	}

	public void flush() {
		List pending = operations;
		operations = new ArrayList();
		Collections.sort(pending);
		for (Iterator it = pending.iterator(); it.hasNext();)
			((WriteOperation) it.next()).execute();
	}

	public void clear() {
		operations.clear();
	}
}
