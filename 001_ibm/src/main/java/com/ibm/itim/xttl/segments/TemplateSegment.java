package com.ibm.itim.xttl.segments;

import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;

import java.io.Serializable;
import java.util.Map;

/**
 * One part of a parsed template: literal text, or an element that writes its output when the
 * template runs.
 */
public interface TemplateSegment extends Serializable {

    /**
     * Writes this segment's output.
     * @param environment the values the template runs with
     * @param deferredLocale true to leave the locale dependent parts for a later run
     */
    public void execute(StringBuffer output, Map environment, boolean deferredLocale)
            throws TemplateExecuteException;

    /** The kind of segment: its class's short name. */
    public String getType();

    /** The name of the element the segment stands for ("" for text). */
    public String getName();

    public boolean isLocaleDependent();

    /** Checks that the segment, as parsed, is well formed. */
    public void validate() throws TemplateParseException;

    /** The template text that parses back into this segment. */
    public String toXML();
}
