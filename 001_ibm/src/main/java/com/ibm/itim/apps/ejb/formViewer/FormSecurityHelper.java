package com.ibm.itim.apps.ejb.formViewer;

import com.ibm.itim.apps.util.AccessAuthorityHelper;
import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.authorization.EnroleAuthorizationException;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The rights a form shows for each attribute (attribute name to the operations allowed, "r",
 * "w", "rw"...).
 */
public class FormSecurityHelper {

    /** True when no attribute may be written. */
    public static boolean allAttributesAreReadOnly(Map attributePermissions) {
        for (Iterator it = attributePermissions.values().iterator(); it.hasNext();) {
            Object rights = it.next();
            if (rights != null && rights.toString().toLowerCase().indexOf('w') >= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The user's rights on each attribute of the entity for the operation (such as "modify"); an
     * EnroleAuthorizationException when the user may not do the operation on the entity.
     */
    public static Map getAttributePermissionsToModify(DistinguishedName userDN, DirectoryObjectEntity entity,
            String operation) throws ModelException, EnroleAuthorizationException {
        SystemUserEntity user = AccessAuthorityHelper.getSystemUser(userDN.toString());
        AccessAuthority authority = new AccessAuthority();
        try {
            if (!authority.isClassOperationAllowed(user, entity, operation)) {
                throw new EnroleAuthorizationException();
            }
            return new HashMap(authority.getOperationsAllowedForAttributes(user, entity));
        } catch (ObjectNotFoundException e) {
            throw new ModelIntegrityException(e.getMessageId(), e.getTokens(), e);
        }
    }
}
