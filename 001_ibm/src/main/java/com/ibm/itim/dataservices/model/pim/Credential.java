package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * The data of a credential of the vault: an account's user ID and password that people may check out,
 * with the setting that says how it is shared (its own, or the vault's default one).
 */
public class Credential extends DirectoryObject implements CredentialComponent {
    private static final long serialVersionUID = 1L;

    public static final String PROFILE_NAME = "Credential";

    public static final String CRED_ATTR_NAME = "ercredentialname";
    /** The account the credential is kept for. */
    public static final String CRED_ATTR_ACCOUNT = "eraccountdn";
    /** The access mode (AccessMode.getValue()). */
    public static final String CRED_ATTR_IS_EXCLUSIVE = "eraccessmode";
    public static final String CRED_ATTR_SEARCHOPTION = "ercheckoutsearchenabled";
    public static final String CRED_ATTR_PASSWORD_VIEWABLE = "erpasswordviewable";
    public static final String CRED_ATTR_PASSWORD_RESET = "erresetpasswordatcheckin";
    /** The longest checkout, in hours. */
    public static final String CRED_ATTR_MAX_CHECKOUT_TIME = "ermaxcheckoutduration";
    public static final String CRED_ATTR_USE_GLOBAL_SETTINGS = "eruseglobalsettings";
    public static final String CRED_ATTR_SERVICE_NAME = "erservicename";
    public static final String CRED_ATTR_SERVICE_URI = "eruri";
    public static final String CRED_ATTR_SERVICE_TYPE = "erservicetype";
    public static final String CRED_ATTR_SERVICE_TAG = "ertag";
    public static final String CRED_ATTR_SERVICE_ALIAS = "eraliases";

    /** Which credentials a search returns: those available, those checked out, or both. */
    public enum Status {
        AVAILABLE, CHECKED_OUT, INCLUSIVE
    }

    /** How a credential is shared: checked out by one at a time, by many at once, or not at all. */
    public enum AccessMode {
        EXCLUSIVE(0), NONEXCLUSIVE(1), NONSHARED(2), NOT_SET(-1);

        private final int value;

        AccessMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        static AccessMode valueOf(int value) {
            for (AccessMode m : values()) {
                if (m.value == value) {
                    return m;
                }
            }
            return NOT_SET;
        }
    }

    private CredentialSetting setting;

    public Credential() {
        super(PROFILE_NAME);
        setAttribute(new AttributeValue("objectclass", "erCredential"));
    }

    public Credential(DistinguishedName dn, String name, AttributeValues attributes) {
        super(dn, PROFILE_NAME, name, attributes, null);
    }

    /** The vault's default setting applies when useGlobal is true, the credential's own one else. */
    public void setUseGlobalSettings(boolean useGlobal) {
        setAttribute(new AttributeValue(CRED_ATTR_USE_GLOBAL_SETTINGS, Boolean.toString(useGlobal)));
    }

    /**
     * The setting given to the credential (the vault's default one for a credential that uses it), else
     * the one its attributes hold.
     */
    public CredentialSetting getCredentialSetting() {
        if (setting != null) {
            return setting;
        }
        AttributeValue mode = getAttribute(CRED_ATTR_IS_EXCLUSIVE);
        AttributeValue duration = getAttribute(CRED_ATTR_MAX_CHECKOUT_TIME);
        return new CredentialSetting(mode == null ? AccessMode.NOT_SET : AccessMode.valueOf(mode.getInt()),
                flag(CRED_ATTR_PASSWORD_RESET), duration == null ? -1 : duration.getInt(),
                flag(CRED_ATTR_SEARCHOPTION), flag(CRED_ATTR_PASSWORD_VIEWABLE));
    }

    /** Gives the credential the setting; the values it sets are written to the credential's attributes. */
    public void setCredentialSetting(CredentialSetting setting) {
        this.setting = setting;
        if (setting.getAccessMode() != null) {
            setAttribute(new AttributeValue(CRED_ATTR_IS_EXCLUSIVE, Integer.toString(setting.getAccessMode().getValue())));
        }
        if (setting.getCheckoutDuration() >= 0) {
            setAttribute(new AttributeValue(CRED_ATTR_MAX_CHECKOUT_TIME, Integer.toString(setting.getCheckoutDuration())));
        }
        setFlag(CRED_ATTR_PASSWORD_RESET, setting.isResetPasswordAtCheckin());
        setFlag(CRED_ATTR_SEARCHOPTION, setting.isCheckoutSearchEnable());
        setFlag(CRED_ATTR_PASSWORD_VIEWABLE, setting.isPasswordViewable());
    }

    private Boolean flag(String name) {
        AttributeValue av = getAttribute(name);
        return av == null ? null : Boolean.valueOf(av.getBoolean());
    }

    private void setFlag(String name, Boolean value) {
        if (value != null) {
            setAttribute(new AttributeValue(name, value.toString()));
        }
    }

    private String profileName;

    /** Names the credential (ercredentialname). */
    public void setName(String name) {
        setAttribute(new AttributeValue(CRED_ATTR_NAME, name));
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getProfileName() {
        return profileName == null ? super.getProfileName() : profileName;
    }
}
