// Stand-in for the collaboration platform's value objects (com.ibm.workplace.interfaces.value): a member and the roles he gets.
package com.ibm.workplace.interfaces.value;

import com.ibm.websphere.wmm.datatype.MemberIdentifier;

public class MemberRoleVo implements java.io.Serializable {
    private final MemberIdentifier memberIdentifier;
    private final RoleVo[] roles;

    public MemberRoleVo(MemberIdentifier memberIdentifier, RoleVo[] roles) {
        this.memberIdentifier = memberIdentifier;
        this.roles = roles;
    }

    public MemberIdentifier getMemberIdentifier() {
        return memberIdentifier;
    }

    public RoleVo[] getRoles() {
        return roles;
    }
}
