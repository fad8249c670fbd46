package com.ibm.itim.xttl.segments;

/**
 * Marks a segment whose output is a formatted string: a JavaScript segment that contains it
 * escapes the quotes of that output before running the script.
 */
public interface FormatStringSegment extends TemplateSegment {
}
