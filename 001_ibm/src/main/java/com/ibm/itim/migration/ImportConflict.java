package com.ibm.itim.migration;

import commonj.sdo.DataObject;

import java.io.Serializable;

/**
 * An object of an imported file that the directory has already (same name and type). Its
 * resolution: existing true keeps the directory's object, false imports the file's one.
 */
public class ImportConflict implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String objectName;

	private final String type;

	private final String globalId;

	private final DataObject dataObject;

	private boolean existing = true;

	public ImportConflict(String objectName, String type, String globalId, DataObject dataObject) {
		this.objectName = objectName;
		this.type = type;
		this.globalId = globalId;
		this.dataObject = dataObject;
	}

	public String getObjectName() {
		return objectName;
	}

	public String getType() {
		return type;
	}

	public String getGlobalId() {
		return globalId;
	}

	public DataObject getDataObject() {
		return dataObject;
	}

	public boolean getExisting() {
		return existing;
	}

	public void setExisting(boolean existing) {
		this.existing = existing;
	}
}
