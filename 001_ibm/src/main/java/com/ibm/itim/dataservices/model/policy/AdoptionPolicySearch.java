package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.dit.NamingAuthority;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;

import java.util.Collection;

/**
 * Finds the adoption policy of a service: the erAdoptionPolicy entries of an organization whose
 * targets (erpolicytarget) name the service's DN, its profile's name, or "*" (the default policy).
 */
public class AdoptionPolicySearch extends DirectoryObjectSearch {

    /** The policy of the service's organization that targets the service itself, null when none does. */
    public AdoptionPolicyEntity lookupByService(DistinguishedName serviceDN) throws ModelCommunicationException,
            ObjectNotFoundException {
        NamingAuthority namer = DITLayoutManager.getInstance().getLayout().getNamingAuthority();
        CompoundDN context = new CompoundDN(namer.getTenantDN(serviceDN));
        context.append(namer.getOrganizationDN(serviceDN));
        return lookupByTarget(context, serviceDN.getAsString());
    }

    /** The policy of the context's organization that targets the service profile, null when none does. */
    public AdoptionPolicyEntity lookupByServiceProfile(CompoundDN context, String profileName)
            throws ModelCommunicationException, ObjectNotFoundException {
        return lookupByTarget(context, profileName);
    }

    /** The default policy (target "*") of the context's organization, null when there is none. */
    public AdoptionPolicyEntity lookupDefault(CompoundDN context) throws ModelCommunicationException,
            ObjectNotFoundException {
        return lookupByTarget(context, "*");
    }

    private AdoptionPolicyEntity lookupByTarget(CompoundDN context, String target) throws ModelCommunicationException,
            ObjectNotFoundException {
        DistinguishedName base = DITLayoutManager.getInstance().getLayout().getPhysicalContext(context,
                AdoptionPolicy.PROFILE_NAME);
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.ONELEVEL_SCOPE);
        String value = "*".equals(target) ? "\\2a" : target.replace("\\", "\\5c").replace("*", "\\2a")
                .replace("(", "\\28").replace(")", "\\29");
        Collection found = search(base, "(&(objectclass=erAdoptionPolicy)(erpolicytarget=" + value + "))", params,
                entry -> new AdoptionPolicyEntity(new DirectoryObject(new DistinguishedName(entry.getDN()),
                        AdoptionPolicy.PROFILE_NAME, null, entry.getAttributeValues(), null)));
        return found.isEmpty() ? null : (AdoptionPolicyEntity) found.iterator().next();
    }

    /** The adoption policies in the logical context that match the filter: the search the search strategy calls. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByCategory(context, AdoptionPolicy.PROFILE_NAME, "(objectclass=erAdoptionPolicy)", filter, params,
                entry -> new AdoptionPolicyEntity(new DirectoryObject(new DistinguishedName(entry.getDN()),
                        AdoptionPolicy.PROFILE_NAME, entry.getAttribute("erpolicyitemname") == null ? "" : entry
                                .getAttribute("erpolicyitemname").getString(), entry.getAttributeValues(),
                        null)));
    }
}
