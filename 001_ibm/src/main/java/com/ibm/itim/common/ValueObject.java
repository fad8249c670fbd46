package com.ibm.itim.common;

import java.io.Serializable;

/**
 * Base of the objects that carry data between the tiers of the program; they travel by value.
 */
public class ValueObject implements Serializable {

    private static final long serialVersionUID = 1L;
}
