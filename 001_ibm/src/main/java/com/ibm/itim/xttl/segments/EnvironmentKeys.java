package com.ibm.itim.xttl.segments;

/**
 * Marks the segments that read the keys of the environment a template runs with (such as
 * "is.xhtml", present when the template is XHTML).
 */
public interface EnvironmentKeys {
}
