package com.ibm.itim.policy;

/** Something ordered by the priority of the policy it comes from. */
public interface SortableByPriority extends Comparable {
}
