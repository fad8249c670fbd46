// Stand-in for the member manager service (com.ibm.websphere.wmm.MemberService).
package com.ibm.websphere.wmm;

import com.ibm.websphere.wmm.datatype.Member;
import com.ibm.websphere.wmm.datatype.MemberIdentifier;
import com.ibm.websphere.wmm.datatype.StringSet;

public interface MemberService {
    Member getMember(MemberIdentifier id, StringSet attributes) throws Exception;
}
