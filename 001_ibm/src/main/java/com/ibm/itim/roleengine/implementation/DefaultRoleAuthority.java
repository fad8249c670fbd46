package com.ibm.itim.roleengine.implementation;

/**
 * The role analyzer over the graph that RoleFactory gives.
 */
public class DefaultRoleAuthority extends AbstractedRoleAuthority {
}
