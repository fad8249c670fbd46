package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.dit.NamingAuthority;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfile;

/** A container of the organization tree. */
public class OrganizationalContainerEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    public OrganizationalContainerEntity(OrganizationalContainer object) {
        super(object);
    }

    public OrganizationalContainerEntity(ObjectProfile profile, OrganizationalContainer object) {
        super(profile, object);
    }

    /** The logical name of the container: its tenant, its organization and, below that, itself. */
    public CompoundDN getLogicalNameContext() {
        NamingAuthority namer = DITLayoutManager.getInstance().getLayout().getNamingAuthority();
        DistinguishedName dn = getDistinguishedName();
        CompoundDN context = new CompoundDN(namer.getTenantDN(dn));
        DistinguishedName org = namer.getOrganizationDN(dn);
        if (org != null) {
            context.append(org);
            if (!org.equals(dn)) {
                context.append(dn);
            }
        }
        return context;
    }
}
