package com.ibm.itim.ui.api;

import com.ibm.itim.apps.ejb.migration.BulkDataDescriptor;
import com.ibm.itim.apps.ejb.migration.MigrationProcessDescriptor;

import java.io.Serializable;
import java.util.Date;

/**
 * A stored export or import file and the state of the process that made or reads it. The file's
 * stored name is its kind ("EXPORT:" or "IMPORT:") and the name the user gave it.
 */
public class MigrationDataDescriptor implements Serializable {

	private static final long serialVersionUID = 1L;

	private final MigrationProcessDescriptor descriptor;

	public MigrationDataDescriptor(MigrationProcessDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public MigrationProcessDescriptor getProcessDescriptor() {
		return descriptor;
	}

	BulkDataDescriptor getDataDescriptor() {
		return descriptor.getDataDescriptor();
	}

	/** The process status key (SUBMITTED, PROCESSING, CONFLICTS_DETECTED, COMPLETED_SUCCESS, ...). */
	public String getStatus() {
		return descriptor.getProcessInfo().getStatus().getValue();
	}

	/** Whether its process still runs (submitted, processing or cancelling). */
	public boolean isRunning() {
		return java.util.Arrays.asList("SUBMITTED", "PROCESSING", "CANCELLING").contains(getStatus());
	}

	public String getDescriptiveName() {
		String name = getDataDescriptor().getName();
		return name == null ? "" : name.substring(name.indexOf(':') + 1);
	}

	public String getFileName() {
		return getDataDescriptor().getFileName();
	}

	public Date getStartTime() {
		return getDataDescriptor().getStartTime();
	}

	public int getSize() {
		return getDataDescriptor().getSize();
	}

	public int getProcessedCount() {
		return descriptor.getProcessInfo().getProcessedCount();
	}

	/** Exports and imports are XML documents. */
	public String getMimeType() {
		return "text/xml";
	}
}
