package com.ibm.itim.xttl.segments;

import com.ibm.itim.xttl.exception.TemplateParseException;

import org.xml.sax.Attributes;

/**
 * Makes the segments of a template from its elements, as the parser meets them.
 */
public interface SegmentFactory {

    public TemplateSegment createRootSegment(String dtdHeader, String namespace, String qName, Attributes attributes)
            throws TemplateParseException;

    public TemplateSegment createSegment(String qName, Attributes attributes) throws TemplateParseException;

    /** Tells whether the element of that name holds other segments. */
    public boolean isContainer(String qName);
}
