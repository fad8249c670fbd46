package com.ibm.itim.policy;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.policy.script.IdentityPolicyScriptInterface;
import com.ibm.itim.script.ScriptEvaluator;
import com.ibm.itim.script.ScriptEvaluatorFactory;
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
    public String generateUID(final PersonEntity owner, final ServiceEntity svc) throws ITIMException {
        DirectoryObject policy = governingPolicy(owner, svc);
        AttributeValue script = policy == null ? null : policy.getAttribute("erjavascript");
        if (script == null || script.isValueEmpty()) {
            return null;
        }
        class Context implements IdentityPolicyScriptInterface, ServiceScriptInterface, SubjectScriptInterface,
                AttributesScriptInterface {
            public Object getSubject() { return owner.getDirectoryObject(); }
            public Object getService() { return svc; }
            public String getUserClassName() { return owner.getDirectoryObject().getProfileName(); }
            public Map getAttributes() { return new HashMap(); }
        }
        ScriptEvaluator evaluator = ScriptEvaluatorFactory.newInstance();
        try {
            evaluator.initialize("IdentityPolicy", new Context());
            Object uid = evaluator.evaluate(script.getValueString());
            return uid == null ? null : uid.toString();
        } finally {
            evaluator.dispose();
        }
    }

    private static DirectoryObject governingPolicy(PersonEntity owner, ServiceEntity svc) throws ITIMException {
        DirectoryObject service = svc.getDirectoryObject();
        String[] targets = { "0;" + svc.getDistinguishedName().getAsString(), "1;" + service.getProfileName(), "2;*" };
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        for (String target : targets) {
            SearchResultsIterator it = new DirectoryObjectSearch().fetch(service.getTenantDN(),
                    "(objectclass=erIdentityPolicy)", params).iterator();
            while (it.hasNext()) {
                DirectoryObject policy = ((DirectoryObjectEntity) it.next()).getDirectoryObject();
                AttributeValue type = policy.getAttribute("erobjectprofilename");
                AttributeValue enabled = policy.getAttribute("erpolicyenabled");
                if ((type != null && !type.getValueString().equalsIgnoreCase(owner.getDirectoryObject().getProfileName()))
                        || (enabled != null && "false".equalsIgnoreCase(enabled.getValueString()))) {
                    continue;
                }
                AttributeValue covered = policy.getAttribute("erpolicytarget");
                for (Object t : covered == null ? java.util.Collections.emptyList() : covered.getValues()) {
                    if (target.equalsIgnoreCase(String.valueOf(t))) {
                        return policy;
                    }
                }
            }
        }
        return null;
    }
}
