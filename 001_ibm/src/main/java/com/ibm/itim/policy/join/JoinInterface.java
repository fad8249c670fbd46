package com.ibm.itim.policy.join;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.policy.JoinDirectiveInfo;
import com.ibm.itim.dataservices.model.policy.ServiceAttributeParameter;
import com.ibm.itim.dataservices.schema.SchemaException;
import com.ibm.itim.policy.EntitlementInProvisioningPolicy;
import com.ibm.itim.policy.PolicyAuthorityException;
import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.RoleAnalysisException;

import java.util.Map;
import java.util.Set;

/**
 * A custom join (a class named in a join directive's custom data): joins what several policies'
 * entitlements give one account attribute.
 */
public interface JoinInterface {

    /** The account (attribute values by name), its service and its owner the join is for. */
    void setContext(Map<String, AttributeValue> accountAttributes, ServiceEntity service, PersonEntity owner);

    /** The joined parameter of the directive's attribute over the entitlements. */
    ServiceAttributeParameter join(Set<EntitlementInProvisioningPolicy> entitlements, JoinDirectiveInfo directive)
            throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException, SchemaException,
            PolicyAuthorityException, DataModelCommunicationException, RoleAnalysisException;
}
