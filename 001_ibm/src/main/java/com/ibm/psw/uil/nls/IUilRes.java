package com.ibm.psw.uil.nls;

/**
 * Interface that the UilCommonResources locale variants implement. They and their callers use
 * none of its members, so it declares none.
 */
public interface IUilRes {
}
