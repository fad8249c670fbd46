package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.ObjectProfileOperation;

import java.io.Serializable;

/** An operation of the program (the server's ObjectProfileOperation) at its level: global, entity type or entity. */
public class Operation implements Serializable {

	/** The text keys of the levels 0 (global), 1 (entity type) and 2 (entity). */
	private static final String[] LEVELS = { "GLOBAL_LEVEL", "ENTITY_TYPE_LEVEL", "ENTITY_LEVEL" };

	final ObjectProfileOperation operation;
	private final int level;
	/** The entry that lists the operation (its category or profile), and the entity type. */
	final String holder, entityType;

	Operation(ObjectProfileOperation operation, int level, String holder, String entityType) {
		this.operation = operation;
		this.level = level;
		this.holder = holder;
		this.entityType = entityType;
	}

	public String getName() {
		return operation.getName();
	}

	/** Whether the program defines the operation (else the installation does). */
	public boolean isSystem() {
		return operation.isSystem();
	}

	/** The text key of the operation's level. */
	public String getLevel() {
		return LEVELS[level];
	}
}
