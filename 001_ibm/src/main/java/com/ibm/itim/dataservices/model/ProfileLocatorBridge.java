/*
 * Adapts the static profile registry of ProfileLocator to the IProfileLocator interface. Every
 * call goes to the one shared map, so loadProfile replaces any profile already registered under
 * the same lowercased name.
 */
package com.ibm.itim.dataservices.model;

/** The profile locator of the program: the profiles that ProfileLocator holds. */
public class ProfileLocatorBridge implements IProfileLocator {

    public ObjectProfile getProfileByName(DistinguishedName tenantDN, String name) {
        return ProfileLocator.getProfileByName(tenantDN, name);
    }

    public ObjectProfile getProfileByClass(DistinguishedName tenantDN, String customClass) {
        return ProfileLocator.getProfileByClass(tenantDN, customClass);
    }

    public void loadProfile(ObjectProfile profile) {
        ProfileLocator.registerProfile(profile);
    }
}
