package com.ibm.itim.accesscatalog.staging;

/**
 * Kind of event that makes the authorized access catalog be staged again for the people it
 * affects; workflows carry it as its int value.
 */
public enum StagingEventType {
	PROVISIONING_POLICY_CHANGE(1);

	private final int value;

	StagingEventType(int value) {
		this.value = value;
	}

	public int getIntValue() {
		return value;
	}

	/** The type of an int value, or null for an unknown one. */
	public static StagingEventType getValue(Integer value) {
		for (StagingEventType t : values()) {
			if (value != null && t.value == value.intValue()) {
				return t;
			}
		}
		return null;
	}
}
