/*
 * Generates account user IDs from identity policy scripts. The entity overload unwraps the person
 * and delegates to the three-argument overload, turning a missing policy into null. The
 * three-argument overload gets the policy from `governingPolicy` and evaluates its script with a
 * context exposing the owner, service and person profile name. `governingPolicy` scans the
 * tenant's identity policies in up to three passes, from the most specific target to the least,
 * and returns the first match.
 */
package com.ibm.itim.policy;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.policy.script.IdentityPolicyScriptInterface;
import com.ibm.itim.script.ScriptEvaluator;
import com.ibm.itim.script.ScriptEvaluatorFactory;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.extensions.AttributesScriptInterface;
import com.ibm.itim.script.extensions.ServiceScriptInterface;
import com.ibm.itim.script.extensions.SubjectScriptInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the user ID of a new account: the identity policy that governs the service (naming the
 * service, else its type, else all services) for the owner's kind of person runs its script
 * (erjavascript) in the IdentityPolicy host component; the script's result is the user ID.
 */
public class IdentityPolicyAuthority {

    /** The user ID for a new account of the owner on the service; null when no identity policy governs it. */
    public String generateUID(final PersonEntity owner, final ServiceEntity svc) throws ModelCommunicationException,
            ObjectNotFoundException, PolicyNotFoundException, ScriptException, PolicyAuthorityException {
        try {
            // Only PolicyNotFoundException becomes null; script and directory errors still
            // propagate to the caller.
            return generateUID((Person) owner.getDirectoryObject(), owner.getDirectoryObject().getProfileName(), svc);
        } catch (PolicyNotFoundException e) {
            return null;
        }
    }

    /**
     * The user ID for a new account on the service of the person, whose kind of person is personProfileName;
     * PolicyNotFoundException when no identity policy with a script governs it.
     */
    public String generateUID(final Person owner, final String personProfileName, final ServiceEntity svc)
            throws ModelCommunicationException, ObjectNotFoundException, PolicyNotFoundException, ScriptException,
            PolicyAuthorityException {
        DirectoryObject policy = governingPolicy(personProfileName, svc);
        // A governing policy without an erjavascript value is treated the same as no policy.
        AttributeValue script = policy == null ? null : policy.getAttribute("erjavascript");
        if (script == null || script.isValueEmpty()) {
            throw new PolicyNotFoundException("com.ibm.itim.policy.POLICY_NOT_FOUND",
                    new Object[] { svc.getDistinguishedName().getAsString() });
        }
        class Context implements IdentityPolicyScriptInterface, ServiceScriptInterface, SubjectScriptInterface,
                AttributesScriptInterface {
            public Object getSubject() { return owner; }
            public Object getService() { return svc; }
            public String getUserClassName() { return personProfileName; }
            /**
             * Each call returns a new empty map, so the script sees no account attributes.
             */
            public Map getAttributes() { return new HashMap(); }
        }
        ScriptEvaluator evaluator = ScriptEvaluatorFactory.newInstance();
        try {
            evaluator.initialize("IdentityPolicy", new Context());
            Object uid = evaluator.evaluate(script.getValueString());
            // A non-null result is converted with toString; a null result is returned as null.
            return uid == null ? null : uid.toString();
        } finally {
            // Disposed in finally, so the evaluator is released even when the script throws.
            evaluator.dispose();
        }
    }

    private static DirectoryObject governingPolicy(String personProfileName, ServiceEntity svc)
            throws ModelCommunicationException, ObjectNotFoundException {
        DirectoryObject service = svc.getDirectoryObject();
        // Passes run in this order: exact service DN ("0;"), then service profile ("1;"), then all
        // services ("2;*"). A policy naming the service wins over a profile policy even if the
        // profile policy comes first in the search.
        String[] targets = { "0;" + svc.getDistinguishedName().getAsString(), "1;" + service.getProfileName(), "2;*" };
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        try {
            for (String target : targets) {
                // The same tenant search runs once per pass, so up to three searches when nothing
                // matches early.
                SearchResultsIterator it = new DirectoryObjectSearch().fetch(service.getTenantDN(),
                        "(objectclass=erIdentityPolicy)", params).iterator();
                while (it.hasNext()) {
                    DirectoryObject policy = ((DirectoryObjectEntity) it.next()).getDirectoryObject();
                    AttributeValue type = policy.getAttribute("erobjectprofilename");
                    AttributeValue enabled = policy.getAttribute("erpolicyenabled");
                    // A policy with no erobjectprofilename fits any person profile; only an
                    // erpolicyenabled value of "false" (any case) disables it, and a missing value
                    // counts as enabled.
                    if ((type != null && !type.getValueString().equalsIgnoreCase(personProfileName))
                            || (enabled != null && "false".equalsIgnoreCase(enabled.getValueString()))) {
                        continue;
                    }
                    AttributeValue covered = policy.getAttribute("erpolicytarget");
                    // A policy with no erpolicytarget matches no pass.
                    for (Object t : covered == null ? java.util.Collections.emptyList() : covered.getValues()) {
                        // Whole-value, case-insensitive match, so target "1;MyProfile" matches a
                        // stored "1;myprofile".
                        if (target.equalsIgnoreCase(String.valueOf(t))) {
                            return policy;
                        }
                    }
                }
            }
        } catch (PartialResultsException e) {
            // Partial results are rethrown as a communication failure, keeping the message id,
            // tokens and cause.
            throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
        }
        // Null after all three passes lets generateUID raise PolicyNotFoundException.
        return null;
    }
}
