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
