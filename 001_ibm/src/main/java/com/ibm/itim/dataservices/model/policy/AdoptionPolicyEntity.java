package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;

import java.util.HashMap;

/**
 * Entity object for an {@link com.ibm.itim.dataservices.model.policy.AdoptionPolicy}.
 */
public class AdoptionPolicyEntity extends ServicePolicyEntity{

	private static final long serialVersionUID = 7265498335454285912L;
	static {
		ProfileLocator.registerProfile(new ObjectProfile("AdoptionPolicy", AdoptionPolicy.PROFILE_NAME,
                "erAdoptionPolicy", "erpolicyitemname",  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                new HashMap(), "erpolicyitemname")); //$NON-NLS-1$
	}
	/**
	 * Create an EntityObject representing the {@link AdoptionPolicy}
	 * @param adopPolicy The Adoption policy directory object
	 */
	public AdoptionPolicyEntity(AdoptionPolicy adopPolicy) {
		// The profile is resolved for the tenant that the policy's DN belongs to.
		super(ProfileLocator.getProfileByName(DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(adopPolicy.getDistinguishedName()), AdoptionPolicy.PROFILE_NAME), adopPolicy);
		
	}

	/**
	 * Create an EntityObject representing the {@link AdoptionPolicy}
	 * @param adopPolicy The directory object of the adoption policy
	 */
	public AdoptionPolicyEntity(DirectoryObject adopPolicy) {
		// The raw directory object is wrapped in an AdoptionPolicy before it reaches the
		// superclass. The tenant is taken from the same DN.
		super(ProfileLocator.getProfileByName(DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(adopPolicy.getDistinguishedName()), AdoptionPolicy.PROFILE_NAME), new AdoptionPolicy(adopPolicy));
		
	}
}
