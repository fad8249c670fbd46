package com.ibm.itim.workflow.script.wrappers.fesi;

import com.ibm.itim.workflow.script.wrappers.RWContainer;
import com.ibm.itim.workflow.script.wrappers.RelevantDataItemWrapper;

/**
 * The relevant data item for ecmascript (FESI) scripts: the same get() and set(value).
 */
public class FESIRelevantDataItemWrapper extends RelevantDataItemWrapper {
	public FESIRelevantDataItemWrapper(RWContainer container) {
		super(container);
	}
}
