/*
 * Holds two flags, fixed by the package-private constructor in the order provision then
 * deprovision. ProvisioningConfiguration builds it from its notification attributes, and each flag
 * is false unless its value parses as true.
 */
package com.ibm.itim.dataservices.model.domain.access;

import java.io.Serializable;

/** Whether the people who get (provision) or lose (deprovision) an access are told. */
public class NotificationOption implements Serializable {
    private static final long serialVersionUID = 1L;

    private final boolean notifyNewAccess;
    private final boolean notifyAccessDeprovision;

    NotificationOption(boolean notifyNewAccess, boolean notifyAccessDeprovision) {
        this.notifyNewAccess = notifyNewAccess;
        this.notifyAccessDeprovision = notifyAccessDeprovision;
    }

    public boolean getNotifyNewAccess() {
        return notifyNewAccess;
    }

    public boolean getNotifyAccessDeprovision() {
        return notifyAccessDeprovision;
    }
}
