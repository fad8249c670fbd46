package com.ibm.itim.ui.view.pim;

/**
 * Declares methods for specify some parameters for the creation of multiple
 * policy entitlement
 */
public interface GlobalSettingsOption {
    /**
     * These three codes are plain ints inherited by every implementer, so each must keep a
     * distinct value; 0, 1 and 2 are taken.
     */
    public static final int USER_DEFINED = 0;

    public static final int VIEW_PASSWORD = 1;

    /**
     * A new option code needs a value other than 0, 1 or 2.
     */
    public static final int NONSHARED = 2;

    /**
     * Returns id for the Enable check-box option
     * 
     * @return id
     */
    public String getGlobalSettingsOptionEnableID();

    /**
     * Returns id for the Disable check-box option
     * 
     * @return id
     */
    public String getGlobalSettingsOptionDisableID();

    /**
     * Do not consider this an option (these are section IDs)
     */

    public String getCheckOutSearchOptionSectionID();

    /**
     * DO not consider this an option (these are section IDs)
     */
    public String getPasswordOptionSectionID();

    /**
     * CheckBox id for the nonshared option.
     */
    public String getGlobalSettingsOptionNonsharedID();

    /**
     * Do not consider this an option (these are section IDs)
     */
    public String getCheckOutOperationOptionSectionID();

    /**
     * Do not consider this an option (these are section IDs)
     */
    public String getLeaseExpirationSettingSectionID();

    /**
     * set boolean Violation flag
     */
    public void setIsNotifyViolationOnly(boolean isNotifyViolation);

    /**
     * @return Returns isNotifyViolation.
     */
    public boolean isNotifyViolation();

    /**
     * CheckBox id for selecting a default access mode.
     */
    public String getDefaultAccessMode();
}
