package com.ibm.itim.ui.api;

import com.ibm.itim.migration.ImportConflict;

import java.io.Serializable;

/**
 * An object of an import file that the directory has already, and whether the directory's object
 * is kept or replaced by the file's.
 */
public class MigrationImportConflict implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String key;

	private final ImportConflict conflict;

	MigrationImportConflict(String key, ImportConflict conflict) {
		this.key = key;
		this.conflict = conflict;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return conflict.getObjectName();
	}

	public String getType() {
		return conflict.getType();
	}

	/** keepExisting false: the file's object replaces the directory's; resolved marks the choice made. */
	public void setResolution(boolean keepExisting, boolean resolved) {
		if (resolved) {
			conflict.setExisting(keepExisting);
		}
	}

	ImportConflict getConflict() {
		return conflict;
	}
}
