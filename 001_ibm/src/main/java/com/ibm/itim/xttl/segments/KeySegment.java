package com.ibm.itim.xttl.segments;

import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.util.XhtmlUtil;

import java.util.Map;

/**
 * This segment acts as a container for other segments. The other contained
 * segments are executed as normal and placed in this segment's returned
 * StringBuffer.
 * 
 */
public class KeySegment extends ContainerSegment {

    private static final long serialVersionUID = -6161704165730071921L;
    private static final String TYPE = KeySegment.class.getName().substring(KeySegment.class.getName().lastIndexOf('.') + 1);
    public static final String NAME = "KEY";

    /** Default constructor */
    public KeySegment() {
        super(TYPE);
    }

    /**
     * Execute the segments contained in this segment and place the result
     * in the supplied StringBuffer.
     */
    public void execute(StringBuffer output, Map environment, boolean deferLocaleExecute) throws TemplateExecuteException {
        //Execute the contained segments
        StringBuffer keyBuffer = new StringBuffer();
        // The defer flag is passed on unchanged, so locale-dependent children are handled by
        // executeContainer rather than by this segment.
        executeContainer(keyBuffer, environment, deferLocaleExecute);
        // Leading and trailing whitespace of the combined output is dropped. For example, "
        // abc\n" becomes "abc", while inner spacing is kept.
        output.append(keyBuffer.toString().trim());
    }

    /**
     * Return the name ("KEY") of this Segment class
     */
    public String getName() {
        return NAME;
    }

    /**
     * A KeySegment does not have any variable locale content of its own.
     * Although the segments it contains may be locale dependent, this
     * shall be dealt with at execution time.
     */
    public boolean isLocaleDependent() {
        // Contained segments may still be locale dependent. That is handled when they execute, not
        // reported here.
        return false;
    }

    /**
     * No validation process for a KeySegment.
     */
    public void validate() throws TemplateParseException {
    }

    /**
     * Return the XML string representation of this Segment.
     */
    public String toXML() {
        StringBuffer xml = new StringBuffer();
        // No attributes are written, since KeySegment takes none.
        xml.append(XhtmlUtil.createStartElement(getName()));
        xml.append(containerToXML());
        xml.append(XhtmlUtil.createEndElement(getName()));
        return xml.toString();
    }

}
