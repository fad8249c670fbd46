package com.ibm.itim.xttl.segments;

import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.util.XhtmlUtil;

/**
 * Container for one PARM element of a deferred message. Its children together form a single
 * message parameter.
 */
public class ParameterSegment extends ContainerSegment {

    /** serial version UID */
    private static final long serialVersionUID = -1438364070299135281L;
    /** The type of the segment. */
    private static final String TYPE = ParameterSegment.class.getName().substring(
            ParameterSegment.class.getName().lastIndexOf('.') + 1);
    /** The name of the resource bundle parameter segment. */
    public static final String NAME = "PARM";
    /** The key for the attribute for this class. */
    public static final String ATTRIBUTE_KEY = "key";


    /**
     * Constructor
     */
    public ParameterSegment()
    {
        super(TYPE);
    }


    /**
     * Returns the name of this class.
     * 
     * @return the name of this class.
     */
    public String getName()
    {
        return NAME;
    }

    /**
     * Returns an indication if the segment is locale dependent.
     * 
     * @return an indication if the segment is locale dependent.
     */
    public boolean isLocaleDependent()
    {
        // The PARM element itself does not depend on the locale. Its children decide their own
        // locale handling.
        return false;
    }

    /**
     * Parameter segments perform no validation of their own.
     * 
     * @throws TemplateParseException if the segment is not well formed.
     */
    public void validate()
    throws TemplateParseException {}

    /**
     * Return an XML representation of a segment that would generate this segment when executed by TemplateParser. When
     * overridden, a derived class must call {@link ContainerSegment#containerToXML()}
     * after writing its own XML representation to the <code>StringBuffer</code>.
     * 
     * @return an XML representation of this segment.
     */
    public String toXML()
    {
        // The children are written between the start and end tags, so the nesting of the parsed
        // template is kept.
        StringBuffer xml = new StringBuffer();

        // start tag with nested instruction content
        xml.append(XhtmlUtil.createStartElement(getName()));

        xml.append(containerToXML());

        // end tag
        xml.append(XhtmlUtil.createEndElement(getName()));

        return xml.toString();
    }
}
