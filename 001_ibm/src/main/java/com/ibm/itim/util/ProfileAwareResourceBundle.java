package com.ibm.itim.util;

import java.util.ResourceBundle;

/**
 * A resource bundle whose texts may differ by profile: with a profile name set, a key is looked up
 * as "profileName.key" first and then as the key alone.
 */
public abstract class ProfileAwareResourceBundle extends ResourceBundle {
	private String profileName;

	/** The profile the texts are for, or null for the texts of no profile. */
	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	/** The text stored under the key exactly, or null. */
	protected abstract Object getEntry(String key);

	protected Object handleGetObject(String key) {
		Object value = profileName == null ? null : getEntry(profileName + "." + key);
		return value != null ? value : getEntry(key);
	}
}
