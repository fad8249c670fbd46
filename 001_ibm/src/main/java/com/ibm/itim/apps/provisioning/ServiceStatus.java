package com.ibm.itim.apps.provisioning;

/** The state of a service as the program last found it when sending it requests. */
public enum ServiceStatus {
	FAILED, UNKNOWN, ALIVE, LOCKED_RECON_IN_PROGRESS, ATTEMPTING_RECOVERY;

	/** The status of its code (the enum's order: 0 failed, 1 unknown, 2 alive, ...); unknown for another code. */
	public static ServiceStatus valueOf(int code) {
		return code >= 0 && code < values().length ? values()[code] : UNKNOWN;
	}
}
