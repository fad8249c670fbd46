/*
 * Holds the settings of one parameter. The two factories set them once through the private create,
 * and the getters read them; only the relevant data id and the entity can change later.
 * ProcessDefinition writes these fields as PARAMETER attributes, and ProcessDefinitionParser
 * rebuilds them through the factories plus setEntity.
 */
package com.ibm.itim.workflow.definition;

import java.io.Serializable;

/**
 * An input or output parameter of a process or activity: its id, type and the relevant data item
 * it is bound to.
 */
public class Parameter implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String description;
	private String type;
	private String collectionType;
	private String relevantDataID;
	/**
	 * True when made by createInputParameter, false for createOutputParameter; no setter changes
	 * it afterwards.
	 */
	private boolean input;
	private boolean required;
	private boolean hidden;
	/**
	 * Not taken by the factories, so it stays null until setEntity is called; while null it is
	 * left out of the XML.
	 */
	private String entity;

	public static Parameter createInputParameter(String id, String description, String type, String collectionType,
			String relevantDataID, boolean required, boolean hidden) {
		return create(true, id, description, type, collectionType, relevantDataID, required, hidden);
	}

	public static Parameter createOutputParameter(String id, String description, String type, String collectionType,
			String relevantDataID, boolean required, boolean hidden) {
		return create(false, id, description, type, collectionType, relevantDataID, required, hidden);
	}

	/**
	 * Shared body of both factories, so the input flag is the only difference between an input and
	 * an output parameter built with the same arguments.
	 */
	private static Parameter create(boolean input, String id, String description, String type, String collectionType,
			String relevantDataID, boolean required, boolean hidden) {
		Parameter p = new Parameter();
		p.input = input;
		p.id = id;
		p.description = description;
		p.type = type;
		p.collectionType = collectionType;
		p.relevantDataID = relevantDataID;
		p.required = required;
		p.hidden = hidden;
		return p;
	}

	public String getId() {
		return id;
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

	public String getRelevantDataID() {
		return relevantDataID;
	}

	public void setRelevantDataID(String relevantDataID) {
		this.relevantDataID = relevantDataID;
	}

	public boolean isInput() {
		return input;
	}

	public boolean isRequired() {
		return required;
	}

	public boolean isHidden() {
		return hidden;
	}

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}
}
