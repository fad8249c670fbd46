package com.ibm.itim.apps.util;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.exception.ITIMException;

/**
 * Reads who a signed token names.
 */
public class AuthenticationHelper {

    /** The DN of the person who owns the account the token names; null when the account has no owner. */
    public static DistinguishedName getPersonDistinguishedName(AuthenticationObject token) throws ApplicationException {
        DistinguishedName userDN = new PlatformSigner().verify(token);
        try {
            PersonEntity owner = new SystemUserSearch().lookup(userDN).getOwner();
            return owner == null ? null : owner.getDistinguishedName();
        } catch (ITIMException e) {
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        }
    }

    /** The name of the person who owns the account the token names; null when the account has no owner. */
    public static String getPersonName(AuthenticationObject token) throws ApplicationException {
        DistinguishedName userDN = new PlatformSigner().verify(token);
        try {
            PersonEntity owner = new SystemUserSearch().lookup(userDN).getOwner();
            return owner == null ? null : owner.getDirectoryObject().getName();
        } catch (ITIMException e) {
            throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
        }
    }
}
