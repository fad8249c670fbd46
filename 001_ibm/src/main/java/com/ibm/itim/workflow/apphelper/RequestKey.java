package com.ibm.itim.workflow.apphelper;

import java.io.Serializable;

/**
 * Names a pending request of a process, to complete it later; kept in the process's relevant data.
 */
public class RequestKey implements Serializable {
	private static final long serialVersionUID = 1L;

	final long processId;

	RequestKey(long processId) {
		this.processId = processId;
	}
}
