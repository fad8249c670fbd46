package com.ibm.itim.accesscatalog.staging;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.List;

/**
 * One partition of the persons of a staging event (a row of T_AC_STAGING_PERSON_PARTITION_LOG):
 * the persons, and the index of the next one to stage.
 */
public class StagingPersonPartitionLog {

	private long eventId;
	private long partitionId;
	private int currentPersonIdx;
	private List<DistinguishedName> personList;

	public void setEventId(long eventId) {
		this.eventId = eventId;
	}

	public void setPartitionId(long partitionId) {
		this.partitionId = partitionId;
	}

	public void setCurrentPersonIdx(int currentPersonIdx) {
		this.currentPersonIdx = currentPersonIdx;
	}

	public void setPersonList(List<DistinguishedName> personList) {
		this.personList = personList;
	}
}
