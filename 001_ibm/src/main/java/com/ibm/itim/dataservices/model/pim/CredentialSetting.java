package com.ibm.itim.dataservices.model.pim;

import java.io.Serializable;

/**
 * How a credential of the vault is shared: its access mode, whether its password is reset at check-in,
 * how long a checkout lasts (hours), whether a checkout search finds it and whether its password can be
 * viewed. A value left null is not set.
 */
public class CredentialSetting implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Credential.AccessMode accessMode;
    private final Boolean resetPasswordAtCheckin;
    private final int checkoutDuration;
    private final Boolean checkoutSearchEnable;
    private final Boolean passwordViewable;

    public CredentialSetting(Credential.AccessMode accessMode) {
        this(accessMode, null, -1, null, null);
    }

    public CredentialSetting(Credential.AccessMode accessMode, Boolean resetPasswordAtCheckin, int checkoutDuration,
            Boolean checkoutSearchEnable, Boolean passwordViewable) {
        this.accessMode = accessMode;
        this.resetPasswordAtCheckin = resetPasswordAtCheckin;
        this.checkoutDuration = checkoutDuration;
        this.checkoutSearchEnable = checkoutSearchEnable;
        this.passwordViewable = passwordViewable;
    }

    public Credential.AccessMode getAccessMode() {
        return accessMode;
    }

    public boolean isExclusive() {
        return accessMode == Credential.AccessMode.EXCLUSIVE;
    }

    public Boolean isResetPasswordAtCheckin() {
        return resetPasswordAtCheckin;
    }

    public int getCheckoutDuration() {
        return checkoutDuration;
    }

    public Boolean isCheckoutSearchEnable() {
        return checkoutSearchEnable;
    }

    public Boolean isPasswordViewable() {
        return passwordViewable;
    }

    /** Whether the password is hidden: it is set not to be viewed. */
    public boolean isHidePasswordEnable() {
        return passwordViewable != null && !passwordViewable.booleanValue();
    }
}
