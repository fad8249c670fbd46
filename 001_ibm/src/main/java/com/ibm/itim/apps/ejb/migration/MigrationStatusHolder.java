package com.ibm.itim.apps.ejb.migration;

/**
 * The status of the migration this server runs now, shared by the manager that submits it and
 * the store listener that stops it when it reads CANCELLED.
 */
public class MigrationStatusHolder {

	private static final MigrationStatusHolder INSTANCE = new MigrationStatusHolder();

	private MigrationProcessStatus status = MigrationProcessStatus.SUBMITTED;

	public static MigrationStatusHolder getInstance() {
		return INSTANCE;
	}

	public synchronized MigrationProcessStatus getStatus() {
		return status;
	}

	public synchronized void setStatus(MigrationProcessStatus status) {
		this.status = status;
	}
}
