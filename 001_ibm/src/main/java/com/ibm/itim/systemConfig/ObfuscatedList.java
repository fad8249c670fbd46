package com.ibm.itim.systemConfig;

/**
 * the list of ITIM parameters that will be obfuscated
 */
public class ObfuscatedList {

	private enum OBFUSCATED_LIST {

		/**
		 * Keys compare ignoring case, so "EncryptionKey" also matches.
		 */
		ENCRYPTION ("encryptionKey"); 								// the ITIM encryption key
		
		private String key;

		OBFUSCATED_LIST(String name) {
			this.key = name;
		}

		public String getKey() {
			return this.key;
		}        
	}

	
	/*
	 * checks if the passed key is in the list of obfuscated keys
	 */
	public static boolean isObfuscated(String key) {

		// A null key never matches, because equalsIgnoreCase(null) is false.
		boolean found = false;
		
		for (OBFUSCATED_LIST elem : OBFUSCATED_LIST.values()) {

			found = elem.getKey().equalsIgnoreCase(key);

			if (found)
				return found;
		}

		return found;
	}
}
