package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.util.FilterFactory;

import javax.naming.NamingException;
import javax.naming.directory.SearchControls;

/**
 * Helpers of the policy analysis.
 */
public class StaticUtils {

    /** The service of the pair, read again from the directory. */
    public static ServiceEntity getServiceEntity(ServiceEntityOwnershipType serviceOwnership)
            throws ModelCommunicationException, com.ibm.itim.dataservices.model.ObjectNotFoundException {
        return new com.ibm.itim.dataservices.model.domain.ServiceSearch().lookup(
                new DistinguishedName(serviceOwnership.getServiceDN()));
    }

    /** The profile of the service (its account profile names the class of its accounts). */
    public static ServiceProfile getServiceProfile(ServiceEntityOwnershipType serviceOwnership)
            throws PolicyAnalysisException {
        try {
            return (ServiceProfile) serviceOwnership.getServiceEntity().getProfile();
        } catch (Exception e) {
            throw PolicyAnalysisException.wrapPolicyAnalysisException(e);
        }
    }

    /**
     * Whether an account with the user id exists on the service, or on any service of its tenant
     * when checkAllServices. The directory here keeps no recycle bin, so checkRecycleBin adds no
     * entries to look at.
     */
    public static boolean doesAccountExistLight(Person person, ServiceEntity service, String uid,
            boolean checkAllServices, boolean checkRecycleBin)
            throws ModelCommunicationException, NamingException, LDAPServerException {
        DistinguishedName serviceDN = service.getDistinguishedName();
        String filter = FilterFactory.create("eruid", uid);
        if (!checkAllServices) {
            filter = "(&" + filter + FilterFactory.create("erservice", serviceDN.getAsString()) + ")";
        }
        // the values are matched as they are: "*" is no wildcard here
        filter = filter.replace("*", "\\2a");
        DistinguishedName tenant = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(serviceDN);
        SearchControls cons = new SearchControls();
        cons.setSearchScope(SearchControls.SUBTREE_SCOPE);
        cons.setReturningAttributes(new String[0]);
        return !Dao.getInstance().search(tenant.getAsString(), filter, cons).isEmpty();
    }
}
