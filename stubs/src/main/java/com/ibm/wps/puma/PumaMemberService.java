// Stand-in for the portal's member service (com.ibm.websphere.wmm.MemberService, which the portal serves at
// ejb/MemberServiceHome): its members are the users and groups of the portal's user directory (UserManager),
// found by their member (unique) id or distinguished name; the example portal binds it.
package com.ibm.wps.puma;

import com.ibm.websphere.wmm.MemberService;
import com.ibm.websphere.wmm.datatype.BaseMemberIdentifier;
import com.ibm.websphere.wmm.datatype.Member;
import com.ibm.websphere.wmm.datatype.MemberIdentifier;
import com.ibm.websphere.wmm.datatype.StringSet;
import com.ibm.ws.wmm.datatype.impl.MemberIdentifierFactory;

public class PumaMemberService implements MemberService {
    /** The member the identifier names, its identifier complete (member id and distinguished name). */
    public Member getMember(MemberIdentifier id, StringSet attributes) throws Exception {
        String key = id instanceof BaseMemberIdentifier && ((BaseMemberIdentifier) id).getMemberDN() != null
                ? ((BaseMemberIdentifier) id).getMemberDN() : id.getMemberUniqueId();
        Principal p = UserManager.getPumaService().find(key);
        if (p == null) throw new Exception("no member " + key);
        final MemberIdentifier complete = MemberIdentifierFactory.getInstance(UserManager.getDN(p), p.getId());
        return new Member() {
            public MemberIdentifier getMemberIdentifier() {
                return complete;
            }
        };
    }
}
