package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.policy.EntitlementTarget;
import com.ibm.itim.dataservices.model.policy.ProvisioningParameters;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Records how one entitlement target differs between the current and the modified provisioning
 * policy. It covers entitlement type, provisioning parameters, workflow DN and the names of
 * enforceable parameters that changed.
 */
class EntitlementChanges implements Serializable {
    private static final long serialVersionUID = -7955375471565271756L;

    private EntitlementTarget target = null;

    private Set enforceableParameterNames = null;

    /**
     * -1 means not set. toString prints it as null.
     */
    private long oldEntitlementType = -1;

    private long newEntitlementType = -1;

    private ProvisioningParameters oldProvisioningParameters = null;

    private ProvisioningParameters newProvisioningParameters = null;

    private DistinguishedName oldWorkflowDN = null;

    private DistinguishedName newWorkflowDN = null;

    /**
     * Ctor.
     */
    public EntitlementChanges() {
        // Holds String names; toString casts each element to String. The set collapses duplicate
        // names.
        enforceableParameterNames = new HashSet();
    }

    /**
     * Adds the specified name to the set of parameter names.
     * 
     * @param name
     */
    public void addEnforceableParameterName(final String name) {
        enforceableParameterNames.add(name);
    }

    /**
     * Gets the parameter names that changed.
     * 
     * @return
     */
    public Set getEnforceableParameterNames() {
        // Returns the live set, so changes made by a caller show up here.
        return enforceableParameterNames;
    }

    /**
     * Gets the entitlement type as it appears in the modified provisioning
     * policy.
     * 
     * @return
     */
    public long getNewEntitlementType() {
        return newEntitlementType;
    }

    /**
     * Sets the entitlement type found in the modified policy.
     * 
     * @param newEntitlementType
     */
    public void setNewEntitlementType(final long newEntitlementType) {
        this.newEntitlementType = newEntitlementType;
    }

    /**
     * @return Returns the newProvisioningParameters.
     */
    public ProvisioningParameters getNewProvisioningParameters() {
        return newProvisioningParameters;
    }

    /**
     * @param newProvisioningParameters The newProvisioningParameters to set.
     */
    public void setNewProvisioningParameters(final ProvisioningParameters newProvisioningParameters) {
        this.newProvisioningParameters = newProvisioningParameters;
    }

    /**
     * Gets the DN of the workflow that will be associated with the entitlement
     * under changed security.
     * 
     * @return
     */
    public DistinguishedName getNewWorkflowDN() {
        return newWorkflowDN;
    }

    /**
     * @param newWorkflowDN The newWorkflowDN to set.
     */
    public void setNewWorkflowDN(final DistinguishedName newWorkflowDN) {
        this.newWorkflowDN = newWorkflowDN;
    }

    /**
     * @return Returns the oldEntitlementType.
     */
    public long getOldEntitlementType() {
        return oldEntitlementType;
    }

    /**
     * @param oldEntitlementType The oldEntitlementType to set.
     */
    public void setOldEntitlementType(final long oldEntitlementType) {
        this.oldEntitlementType = oldEntitlementType;
    }

    /**
     * @return Returns the oldProvisioningParameters.
     */
    public ProvisioningParameters getOldProvisioningParameters() {
        return oldProvisioningParameters;
    }

    /**
     * @param oldProvisioningParameters The oldProvisioningParameters to set.
     */
    public void setOldProvisioningParameters(final ProvisioningParameters oldProvisioningParameters) {
        this.oldProvisioningParameters = oldProvisioningParameters;
    }

    /**
     * Gets the DN of the workflow that will be associated with the entitlement
     * under current security.
     * 
     * @return
     */
    public DistinguishedName getOldWorkflowDN() {
        return oldWorkflowDN;
    }

    /**
     * @param oldWorkflowDN The oldWorkflowDN to set.
     */
    public void setOldWorkflowDN(final DistinguishedName oldWorkflowDN) {
        this.oldWorkflowDN = oldWorkflowDN;
    }

    /**
     * @return Returns the target.
     */
    public EntitlementTarget getTarget() {
        return target;
    }

    /**
     * @param target The target to set.
     */
    public void setTarget(final EntitlementTarget target) {
        this.target = target;
    }

    // entitlement type 0: authorized, 1: required
    public boolean areChangesSignificant() {
        if (newEntitlementType == 1L && oldEntitlementType == 0L) {
            return true;
        } else if (enforceableParameterNames.size() > 0) {
            return true;
        }
        return false;
    }

    public String toString() {

        StringBuffer buff = new StringBuffer();
        buff.append("\nservice target: " + target);
        if (enforceableParameterNames.size() > 0) {
            buff.append("\nnames of changed parameters: ");
            Iterator iter = enforceableParameterNames.iterator();
            while (iter.hasNext()) {
                String paramName = (String) iter.next();
                buff.append("\n\t" + paramName);
            }

        }
        // && binds tighter than ||, so the DNs are printed only when they differ, including when
        // just one of them is null.
        if (oldWorkflowDN != null && !oldWorkflowDN.equals(newWorkflowDN) || newWorkflowDN != null && !newWorkflowDN.equals(oldWorkflowDN)) {
            buff.append("\n\told workflow DN: " + oldWorkflowDN);
            buff.append("\n\tnew workflow DN: " + newWorkflowDN);
        }

        // Types other than 0 and 1, including the -1 default, print as null.
        if (oldEntitlementType != newEntitlementType) {
            String strOldEntitlementType = null;
            if (oldEntitlementType == 0L) {
                strOldEntitlementType = "AUTHORIZED";
            } else if (oldEntitlementType == 1L) {
                strOldEntitlementType = "REQUIRED";
            }
            String strNewEntitlementType = null;
            if (newEntitlementType == 0L) {
                strNewEntitlementType = "AUTHORIZED";
            } else if (newEntitlementType == 1L) {
                strNewEntitlementType = "REQUIRED";
            }
            buff.append("\n\told entitlement type: " + strOldEntitlementType);
            buff.append("\n\tnew entitlement type: " + strNewEntitlementType);

        }

        return buff.toString();
    }

}
