// Stand-in for the member manager's identifier factory (com.ibm.ws.wmm.datatype.impl): makes an
// identifier from a distinguished name and/or a unique id.
package com.ibm.ws.wmm.datatype.impl;

import com.ibm.websphere.wmm.datatype.BaseMemberIdentifier;
import com.ibm.websphere.wmm.datatype.MemberIdentifier;

public class MemberIdentifierFactory {
    public static MemberIdentifier getInstance(final String dn, final String uniqueId) {
        if (dn == null && uniqueId == null) return null;
        return new BaseMemberIdentifier() {
            public int getIdentifierType() {
                return dn != null ? 0 : 1;
            }

            public String getMemberDN() {
                return dn;
            }

            public String getMemberUniqueId() {
                return uniqueId != null ? uniqueId : dn;
            }

            public String toString() {
                return dn != null ? dn : uniqueId;
            }
        };
    }
}
