/*
 * Picks a service for a person by running a service selection policy's script. The search takes
 * the first service selection policy for the service type under the provisioning policy's tenant.
 * Its script runs with a context exposing the person, the tenant DN and the service type. The
 * script's result is read as a DN and checked to lie in the policy's organization, and the service
 * at that DN is looked up. No policy or an empty script throws PolicyNotFoundException; a null
 * script result returns null.
 */
package com.ibm.itim.policy;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.dit.NamingAuthority;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.policy.HostSelectionPolicySearch;
import com.ibm.itim.dataservices.model.policy.ProvisioningPolicyEntity;
import com.ibm.itim.script.ScriptEvaluator;
import com.ibm.itim.script.ScriptEvaluatorFactory;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.extensions.SubjectScriptInterface;
import com.ibm.itim.script.extensions.model.ModelScriptInterface;

/**
 * Chooses the service a host selection (service selection) entitlement of a provisioning policy
 * gives a person: the enabled service selection policy of the service type, found in the
 * policy's tenant, runs its script (erjavascript) in the HostSelection host component; the script
 * returns the chosen service (its DN, or a wrapper of it).
 */
public class HostSelectionPolicyAuthority {

    public ServiceEntity identifyServiceForPerson(ProvisioningPolicyEntity policy, String serviceType,
            final PersonEntity person) throws PolicyNotFoundException, ScriptException, PolicyAuthorityException,
            ServiceOutOfScopeException, ModelCommunicationException, ObjectNotFoundException {
        final DistinguishedName policyDN = policy.getDistinguishedName();
        NamingAuthority namer = DITLayoutManager.getInstance().getLayout().getNamingAuthority();
        // The tenant DN is both the search base and the root DN handed to the script.
        final DistinguishedName tenantDN = namer.getTenantDN(policyDN);
        // Copied into a final local so the local Context class can return it.
        final String profile = serviceType;

        DirectoryObjectEntity selection = null;
        try {
            SearchParameters params = new SearchParameters();
            params.setScope(SearchParameters.SUBTREE_SCOPE);
            SearchResultsIterator it = new HostSelectionPolicySearch().searchByServiceProfile(new CompoundDN(tenantDN),
                serviceType, params).iterator();
            // Only the first result is used; when several policies match the service type, the
            // search order decides which one runs.
            if (it.hasNext()) {
                selection = (DirectoryObjectEntity) it.next();
            }
        } catch (PartialResultsException e) {
            // Partial results become a PolicyAuthorityException carrying only the message id and
            // tokens, not the cause.
            throw new PolicyAuthorityException(e.getMessageId(), e.getTokens());
        }
        AttributeValue script = selection == null ? null : selection.getDirectoryObject().getAttribute("erjavascript");
        // A missing policy and a policy with no or an empty script raise the same not-found
        // exception.
        if (script == null || script.isValueEmpty()) {
            throw new PolicyNotFoundException("com.ibm.itim.policy.HOST_SELECTION_POLICY_NOT_FOUND",
                new Object[] { serviceType });
        }

        // The local class hands the captured person, tenant DN and service type to the script; it
        // supplies no logical context.
        class Context implements ModelScriptInterface, SubjectScriptInterface {
            public Object getSubject() { return person; }
            public Object getRootDN() { return tenantDN; }
            public Object getLogicalContext() { return null; }
            public String getServiceProfileContext() { return profile; }
        }
        ScriptEvaluator evaluator = ScriptEvaluatorFactory.newInstance();
        Object result;
        try {
            evaluator.initialize("HostSelection", new Context());
            result = evaluator.evaluate(script.getValueString());
        } finally {
            // Disposed in finally, so the evaluator is released even when initialize or evaluate
            // throws.
            evaluator.dispose();
        }
        if (result == null) {
            // A null result means the script chose no service, and the caller gets null rather
            // than an exception.
            return null;
        }
        String dn = result instanceof com.ibm.itim.script.wrappers.generic.DirectoryObjectWrapper
            ? ((com.ibm.itim.script.wrappers.generic.DirectoryObjectWrapper) result).getDn() : result.toString();
        DistinguishedName serviceDN = new DistinguishedName(dn);
        // the chosen service must belong to the organization of the policy
        if (!namer.getOrganizationDN(serviceDN).equals(namer.getOrganizationDN(policyDN))) {
            throw new ServiceOutOfScopeException("com.ibm.itim.policy.SERVICE_OUT_OF_SCOPE",
                new Object[] { dn, policyDN.getAsString() });
        }
        // Lookup happens only after the organization check passes.
        return new ServiceSearch().lookup(serviceDN);
    }
}
