// Stand-in for the member manager's member record (com.ibm.websphere.wmm.datatype.Member).
package com.ibm.websphere.wmm.datatype;

public interface Member {
    MemberIdentifier getMemberIdentifier();
}
