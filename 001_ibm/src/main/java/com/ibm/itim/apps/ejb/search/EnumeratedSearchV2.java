/*
 * Filters each page of an enumerated search by the user's attribute rights. The objects are
 * changed in place, so the inherited paging is unchanged and only each object's attribute map
 * shrinks.
 */
package com.ibm.itim.apps.ejb.search;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.exception.ITIMException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * The enumerated search whose results keep only the attributes the user may read (the access
 * control items give the user "r" on them).
 */
public class EnumeratedSearchV2 extends EnumeratedSearch {
	private static final long serialVersionUID = 1L;

	public Collection getPage(DistinguishedName userDN, Integer pageNo) throws ApplicationException {
		Collection page = super.getPage(userDN, pageNo);
		SystemUserEntity user = userDN == null ? null : lookupSystemUser(userDN);
		AccessAuthority authority = new AccessAuthority();
		try {
			// With no user DN, no system user found, or a system administrator, the page is
			// returned unfiltered.
			if (user == null || user.isSystemAdmin()) {
				return page;
			}
			for (Object o : page) {
				if (o instanceof DirectoryObject) {
					DirectoryObject obj = (DirectoryObject) o;
					// The map is case-insensitive, so rights match attribute names in any case;
					// for example, "CN" finds "cn".
					Map<String, String> rights = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
					rights.putAll(authority.getOperationsAllowedForAttributes(user, DirectoryObjectEntity.getEntity(obj)));
					// Iterates over a copy because attributes are removed from the same map inside
					// the loop.
					for (AttributeValue av : new ArrayList<AttributeValue>(obj.getAttributes().values())) {
						String right = rights.get(av.getName());
						// An attribute is kept only if its rights contain r in either case. With
						// rights {cn: rw, mail: w}, mail is removed, and so is any attribute with
						// no entry.
						if (right == null || right.toLowerCase().indexOf('r') < 0) {
							obj.getAttributes().remove(av.getName());
						}
					}
				}
			}
		} catch (ITIMException e) {
			throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
		}
		return page;
	}
}
