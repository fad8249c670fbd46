package com.ibm.passwordrules.provisioning;

import com.ibm.passwordrules.ValidationInfo;

/** What password rules learn of an account being provisioned: its user, owner, history and requester. */
public interface ProvisioningValidationInfo extends ValidationInfo {
}
