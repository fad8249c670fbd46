package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

/**
 * How a profile's report tables change: MAP a profile new to reporting, UNMAP a profile removed
 * from it, MODIFY some of its attributes, RESYNC its tables.
 */
class ProfileOperation {

	static final ProfileOperation MAP = new ProfileOperation(0);

	static final ProfileOperation UNMAP = new ProfileOperation(1);

	static final ProfileOperation MODIFY = new ProfileOperation(2);

	static final ProfileOperation RESYNC = new ProfileOperation(3);

	private final int id;

	private ProfileOperation(int id) {
		this.id = id;
	}

	int getId() {
		return id;
	}
}
