package com.ibm.itim.apps.util;

import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;

import java.util.Collection;
import java.util.Iterator;

/**
 * Asks the access authority about a signed-in user (given by the DN of the user's account) and
 * a set of attributes (AttributeValue) at once.
 */
public class AccessAuthorityHelper {

    public static SystemUserEntity getSystemUser(String userDN) throws ModelException {
        try {
            return new SystemUserSearch().lookup(new DistinguishedName(userDN));
        } catch (ObjectNotFoundException e) {
            throw new ModelIntegrityException(e.getMessageId(), e.getTokens(), e);
        }
    }

    /** True when the user may do the operation on every one of the attributes of the target. */
    public static boolean isAttributeOperationAllowed(DistinguishedName userDN, DirectoryObjectEntity target,
            Collection attributes, String operation) throws ModelException {
        return isAllowed(userDN, target, null, attributes, operation);
    }

    /** True when the user may do the operation on every one of the attributes of a new object of the class under the parent. */
    public static boolean isAttributeOperationAllowed(DistinguishedName userDN, DirectoryObjectEntity parent,
            String targetClass, Collection attributes, String operation) throws ModelException {
        return isAllowed(userDN, parent, targetClass, attributes, operation);
    }

    private static boolean isAllowed(DistinguishedName userDN, DirectoryObjectEntity entity, String targetClass,
            Collection attributes, String operation) throws ModelException {
        SystemUserEntity user = getSystemUser(userDN.toString());
        AccessAuthority authority = new AccessAuthority();
        try {
            for (Iterator it = attributes.iterator(); it.hasNext();) {
                String name = ((AttributeValue) it.next()).getName();
                boolean allowed = targetClass == null
                        ? authority.isAttributeOperationAllowed(user, entity, name, operation)
                        : authority.isAttributeOperationAllowed(user, entity, targetClass, name, operation);
                if (!allowed) {
                    return false;
                }
            }
        } catch (ObjectNotFoundException e) {
            throw new ModelIntegrityException(e.getMessageId(), e.getTokens(), e);
        }
        return true;
    }
}
