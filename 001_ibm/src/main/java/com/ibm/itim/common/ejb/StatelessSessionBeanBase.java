package com.ibm.itim.common.ejb;

/**
 * Base of the program's stateless session beans.
 */
public abstract class StatelessSessionBeanBase extends SessionBeanBase {

    private static final long serialVersionUID = 1L;
}
