/*
 * Turns role entries into directory entities. A profile whose name matches
 * DynamicRole.PROFILE_NAME, ignoring case, becomes a DynamicRoleEntity, and every other profile
 * becomes a RoleEntity, each carrying the DN, profile name and attributes. CONTAINERDN is filled
 * by the parent evaluator.
 */
package com.ibm.itim.adhocreport.synchronization.transformer;

import com.ibm.itim.adhocreport.synchronization.LDAPProfile;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.DynamicRole;
import com.ibm.itim.dataservices.model.domain.DynamicRoleEntity;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleEntity;

/**
 * Transformer for RoleEntity objects.
 */
public class RoleTransformer extends SingleTypeTransformer {
	public RoleTransformer() {
		registerEvaluator("CONTAINERDN", PARENT_EVAL);
	}

	public final DirectoryObjectEntity createEntity(String dn, LDAPProfile profile, AttributeStringValues attributeValues) {
		DirectoryObjectEntity returnObject = null;
		String profileName = profile.getName();
		// The comparison ignores case, so any capitalization of the dynamic role profile name
		// selects DynamicRole.
		if (profileName.equalsIgnoreCase(DynamicRole.PROFILE_NAME)) {
			DynamicRole role = new DynamicRole();
			role.setDistinguishedName(new DistinguishedName(dn));
			role.setProfileName(profileName);
			role.setAttributes(attributeValues.getAttributes());
			returnObject = new DynamicRoleEntity(role);
		} else {
			Role role = new Role();
			role.setDistinguishedName(new DistinguishedName(dn));
			role.setProfileName(profileName);
			role.setAttributes(attributeValues.getAttributes());
			returnObject = new RoleEntity(role);
		}
		
		return returnObject;
	}

	public final Class<? extends DirectoryObjectEntity> getEntityType() {
		// RoleEntity is reported for both kinds, including entries built as DynamicRoleEntity.
		return RoleEntity.class;
	}

    protected final String getCategory() {
        return "Role";
    }
    
}
