package com.ibm.itim.ui.view.pim;

import java.io.UnsupportedEncodingException;

/**
 * A simple bean to hold password related informations
 */
public class CredPasswordSetting {
	/**
	 * The generate password option
	 */
	private Boolean _generatePwd = false;

	/**
	 * The password used for checking out a credential lease with a specified password instead of a generated one
	 */
	private byte[] _password = null;

	/**
	 * UTF-8 is a charset every Java platform must support, so the encoding catch blocks are not
	 * expected to run.
	 */
	private final String UTF8 = "UTF-8";

	/**
	 * Constructor
	 * @param generatePwd Whether should use system generated password
	 * @param password The user specified password
	 */
	public CredPasswordSetting(Boolean generatePwd, String password) {
		setGeneratePassword(generatePwd);
		setPassword(password);
	}

	/**
	 * Sets the password by converting the given plain string to utf-8 bytes
	 * @param password The plain text password for checkout
	 */
	public void setPassword(String password) {
		// A null, empty or whitespace-only value leaves the stored password unchanged rather than
		// clearing it.
		if (null != password && password.trim().length() != 0) {
			try {
				// Only the emptiness test uses trim; " ab " is stored as 4 bytes, spaces included.
				_password = password.getBytes(UTF8);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Gets the utf-8 bytes password as a plain text
	 * @return The plain text of the utf-8 password
	 */
	public String getPassword() {
		String pwd = null;
		if (null != _password) {
			try {
				pwd = new String(_password, UTF8);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return pwd;
	}

	/**
	 * Indicates whether the system generated password should be used for checking out leases
	 * @param bool true for generating password by the system and false for using user specified
	 */
	public void setGeneratePassword(Boolean bool) {
		// A null value is kept, and generatePassword then returns null.
		_generatePwd = bool;
	}

	/**
	 * Returns the generatePassword option
	 * @return Boolean
	 */
	public Boolean generatePassword() {
		return _generatePwd;
	}
}
