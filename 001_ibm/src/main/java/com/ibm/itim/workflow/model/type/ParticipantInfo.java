package com.ibm.itim.workflow.model.type;

import java.io.Serializable;

/**
 * A participant of a work item, as the engine writes it with the work item.
 */
public class ParticipantInfo implements Serializable {
	private static final long serialVersionUID = 1L;
}
