package com.ibm.itim.util;

/**
 * The product's licence status as ItimLicenseMgr reports it.
 */
public interface IItimLicenseMgr {

    boolean isTrialLicense();

    int getDaysRemainingInTrial();

    boolean isLicenseStatusOK();

    boolean isTrialLicenseExpired();
}
