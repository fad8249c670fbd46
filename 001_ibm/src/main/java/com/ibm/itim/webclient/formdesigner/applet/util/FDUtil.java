package com.ibm.itim.webclient.formdesigner.applet.util;

/**
 * The form designer's shared state: its communicator and the account profile and service it was
 * opened for.
 */
public class FDUtil {
	private static FDCommunicator communicator;
	private static String profileName;
	private static String serviceDN;

	public static void setCommunicator(FDCommunicator c) {
		communicator = c;
	}

	public static FDCommunicator getCommunicator() {
		return communicator;
	}

	public static void setProfileName(String name) {
		profileName = name;
	}

	public static String getProfileName() {
		return profileName;
	}

	public static void setServiceDN(String dn) {
		serviceDN = dn;
	}

	public static String getServiceDN() {
		return serviceDN;
	}

	/** The designer was opened on one service's account form (the service's "customize form"). */
	public static boolean isForCustomAccountForm() {
		return serviceDN != null && serviceDN.length() > 0 && profileName != null && profileName.length() > 0;
	}
}
