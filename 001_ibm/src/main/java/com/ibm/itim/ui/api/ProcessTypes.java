package com.ibm.itim.ui.api;

/**
 * The engine's process types (the two-letter codes of ProcessInfo.getProcessType()), numbered as
 * the console reads Request.getType(). 24-26 (recertification, suspend and delete account) get no
 * request-type link in the to-do list; 45 and 47 are the separation-of-duty types, whose process
 * data has its own display (the engine here starts none). 0 is a process with no type.
 */
public final class ProcessTypes {
	private static final String[] CODES = new String[48];

	static {
		CODES[1] = "AA"; // new account
		CODES[2] = "AC"; // change account
		CODES[3] = "UC"; // change person
		CODES[4] = "AB"; // access batch
		CODES[5] = "OB";
		CODES[6] = "EA"; // new access
		CODES[7] = "ER"; // access removed
		CODES[8] = "AR"; // restore account
		CODES[9] = "UA"; // new person
		CODES[10] = "UD"; // delete person
		CODES[11] = "US"; // suspend person
		CODES[12] = "UR"; // restore person
		CODES[13] = "UT"; // transfer person
		CODES[14] = "PA"; // new policy
		CODES[15] = "PD"; // delete policy
		CODES[16] = "CA"; // compliance alert (ComplianceAlertOption.raise)
		CODES[24] = "RC";
		CODES[25] = "AS";
		CODES[26] = "AD";
	}

	private ProcessTypes() {
	}

	/** The number of the code (case ignored); 0 for no code or one the table doesn't hold. */
	public static int number(String code) {
		for (int i = 1; code != null && i < CODES.length; i++)
			if (code.equalsIgnoreCase(CODES[i]))
				return i;
		return 0;
	}

	/** The code of the number, null for one the table doesn't hold. */
	public static String code(int number) {
		return number > 0 && number < CODES.length ? CODES[number] : null;
	}
}
