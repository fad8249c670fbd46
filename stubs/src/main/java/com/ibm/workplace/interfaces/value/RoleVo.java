// Stand-in for the collaboration platform's value objects (com.ibm.workplace.interfaces.value): a role, by id, with its descriptions.
package com.ibm.workplace.interfaces.value;

public class RoleVo implements java.io.Serializable {
    private String roleId;
    private RoleDescriptorVo[] roleDescriptors;

    public RoleVo() {
    }

    public RoleVo(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleDescriptors(RoleDescriptorVo[] d) {
        roleDescriptors = d;
    }
}
