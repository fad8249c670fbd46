package com.ibm.itim.apps.util;

import java.io.Serializable;

/**
 * A user's permission on a form field.
 */
public class Permission implements Serializable {

    private static final long serialVersionUID = 1L;
}
