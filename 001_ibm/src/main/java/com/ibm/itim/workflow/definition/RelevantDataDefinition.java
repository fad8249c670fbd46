/*
 * An unchanging record of one relevant data item, filled once by create and read through its
 * getters. ProcessDefinition keys it by its id, checks its context for Subject or Both to pick the
 * subject, and writes every field as a RELEVANTDATA attribute, which the parser passes back to
 * create.
 */
package com.ibm.itim.workflow.definition;

import java.io.Serializable;

/**
 * A relevant data item of a process: a named, typed value the activities read and write.
 */
public class RelevantDataDefinition implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	/**
	 * Compared without regard to case against "Subject" and "Both" by
	 * ProcessDefinition.getSubject; null matches neither.
	 */
	private String context;
	private String description;
	private String type;
	private String collectionType;
	private String defaultValue;

	public static RelevantDataDefinition create(String id, String name, String context, String description,
			String type, String collectionType, String defaultValue) {
		RelevantDataDefinition d = new RelevantDataDefinition();
		d.id = id;
		d.name = name;
		d.context = context;
		d.description = description;
		d.type = type;
		d.collectionType = collectionType;
		d.defaultValue = defaultValue;
		return d;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getContext() {
		return context;
	}

	public String getDescription() {
		return description;
	}

	public String getType() {
		return type;
	}

	public String getCollectionType() {
		return collectionType;
	}

	public String getDefaultValue() {
		return defaultValue;
	}
}
