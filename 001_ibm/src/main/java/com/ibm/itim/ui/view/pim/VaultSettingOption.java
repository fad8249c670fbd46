package com.ibm.itim.ui.view.pim;

/**
 * The Vault setting option interface.
 *
 */
public interface VaultSettingOption {

	/** use default */
	public static final int USE_DEFAULT = 0;

	/** user defined */
	public static final int USER_DEFINED = 1;

	/** check-out the password /view the password */
	public static final int VIEW_PASSWORD = 2;

	/** non-shared option */
	public static final int NONSHARED = 3;

	/**
	 * Each getter returns a component id. The int constants above, 0 through 3, are option values
	 * and must stay distinct.
	 */
	public String getVaultSettingOptionDefaultID();

	public String getVaultSettingOptionEnableID();

	public String getVaultSettingOptionDisableID();

	public String getCheckOutSearchOptionSectionID();

	public String getPasswordOptionSectionID();

	public String getVaultSettingOptionNonsharedID();
	
	public String getAccessMode();
}
