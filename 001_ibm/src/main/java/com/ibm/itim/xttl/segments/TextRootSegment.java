package com.ibm.itim.xttl.segments;

import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.util.XhtmlUtil;

import org.xml.sax.Attributes;

/**
 * Root container for plain-text templates. HEADER is the XML declaration followed by the text
 * start tag, and HEADER_LENGTH is the length of exactly that string. toXML writes only the
 * children, without HEADER or FOOTER.
 */
public class TextRootSegment extends ContainerSegment
{

    /** Serial version UID. */
    private static final long serialVersionUID = -3900625258150871385L;

    /**
     * Constructor
     */
    public TextRootSegment(String header, String namespace, Attributes attributes)
    throws TemplateParseException
    {
        // TYPE is declared further down, but static initialization finishes before any constructor
        // runs, so it is already set here.
        super(TYPE); 
    }

    /** The name of this type of segment. */
    public static final String NAME = "text"; //$NON-NLS-1$

    /** The start tag. */
    public static final String HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + (XhtmlUtil.createStartElement(NAME)).toString();

    /** The end tag. */
    public static final String FOOTER = (XhtmlUtil.createEndElement(NAME)).toString();

    /** The length of the start tag header. */
    public static final int HEADER_LENGTH = HEADER.length();

    /** The type of the segment. */
    private static final String TYPE = TextRootSegment.class.getName().substring(
            TextRootSegment.class.getName().lastIndexOf('.') + 1);

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.xttl.segments.TemplateSegment#getName()
     */
    public String getName()
    {
        return NAME;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.xttl.segments.TemplateSegment#isLocaleDependent()
     */
    public boolean isLocaleDependent()
    {
        return false;
    }


    /**
     * Return an Xml representation of a segment that would generate this segment when executed by the TemplateParser
     * object. When the Xml representation is modified it must be a valid representation of a segment.
     * 
     * @return an Xml representation of a segment that would generate this segment when executed by TemplateParser.
     */
    public String toXML()
    {
        StringBuffer xml = new StringBuffer();

        // Only the children are written. A template rebuilt from this output has no text root
        // element.
        xml.append(containerToXML());

        return xml.toString();
    }

}
