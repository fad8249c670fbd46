package com.ibm.itim.workflow.model;

/**
 * The entity of an assignment of an activity.
 */
public class AssignmentEntity {
	private final Assignment assignment;

	public AssignmentEntity(Assignment assignment) {
		this.assignment = assignment;
	}
}
