package com.ibm.itim.orchestration.lifecycle;

import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.LifecycleRule;
import com.ibm.itim.dataservices.model.ManagableProfile;
import com.ibm.itim.dataservices.model.ModelException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ObjectProfileCategory;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;

/**
 * Evaluates the filters of lifecycle rules: the entries a rule of a profile (or of a category) runs
 * on are the tenant's entries of the profile's object class (or of the category's) that its filter
 * selects.
 */
public class LifecycleRuleEngine {
    private static final LifecycleRuleEngine INSTANCE = new LifecycleRuleEngine();

    public static LifecycleRuleEngine getInstance() {
        return INSTANCE;
    }

    /** Whether the rule's filter selects any entry of the profile in the tenant. */
    public boolean ruleFilterContainsResults(DistinguishedName tenantDN, ManagableProfile profile, LifecycleRule rule)
            throws PartialResultsException, LifecycleException {
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        SearchResults results = getRuleFilterResults(tenantDN, profile, rule, params);
        try {
            return !results.isEmpty();
        } finally {
            results.close();
        }
    }

    /** The entries of the profile in the tenant that the rule's filter selects. */
    public SearchResults getRuleFilterResults(DistinguishedName tenantDN, ManagableProfile profile, LifecycleRule rule,
            SearchParameters params) throws LifecycleException {
        String objectClass = null;
        if (profile instanceof ObjectProfile) {
            objectClass = ((ObjectProfile) profile).getCustomClass();
        } else if (profile instanceof ObjectProfileCategory) {
            objectClass = LDAPSchemaHelper.getEnroleClassByCategory(profile.getName());
        }
        if (objectClass == null) {
            throw new LifecycleException("com.ibm.itim.orchestration.lifecycle.LCR_PROFILE_NOT_FOUND",
                    new Object[] { profile.getName() }, null);
        }
        String filter = rule.getFilter();
        filter = filter == null || filter.length() == 0 ? "" : filter.startsWith("(") ? filter : "(" + filter + ")";
        try {
            return new DirectoryObjectSearch().fetch(tenantDN, "(&(objectclass=" + objectClass + ")" + filter + ")",
                    params);
        } catch (ObjectNotFoundException e) {
            throw new LifecycleException(e.getMessageId(), e.getTokens(), e);
        } catch (ModelException e) {
            throw new LifecycleException(e.getMessageId(), e.getTokens(), e);
        }
    }
}
