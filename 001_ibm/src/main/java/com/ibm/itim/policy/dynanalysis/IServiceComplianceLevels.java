package com.ibm.itim.policy.dynanalysis;

/**
 * The enforcement levels of a service (its non-compliance action) as policy analysis uses them:
 * 0 none, 1 suspend, 2 enforce, 3 alert.
 */
public interface IServiceComplianceLevels {
}
