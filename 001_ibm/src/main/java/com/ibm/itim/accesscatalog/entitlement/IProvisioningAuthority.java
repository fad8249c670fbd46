/*
 * Contract for checking provisioning authority for a requestee person: prepareForEvaluation
 * returns a long, postEvaluationCleanup takes a long cache id, and both may throw
 * ProvisioningAuthorizationException.
 */
package com.ibm.itim.accesscatalog.entitlement;

import com.ibm.itim.dataservices.model.domain.PersonEntity;

public interface IProvisioningAuthority {

    public PersonEntity getRequestee();

    public void setRequestee(PersonEntity requestee);

    public long prepareForEvaluation(boolean license, boolean fillAccountDenormals)
            throws ProvisioningAuthorizationException;

    public void postEvaluationCleanup(long cacheID) throws ProvisioningAuthorizationException;
}
