package com.ibm.itim.xttl.segments;

import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.util.XhtmlUtil;

import java.util.Map;

import org.xml.sax.Attributes;

/**
 * Root of an xhtml template. It writes the header, then the html element with its namespace and
 * attributes, with the children inside.
 */
public class XhtmlRootSegment extends ContainerSegment implements EnvironmentKeys {

    /** serial version UID */
    private static final long serialVersionUID = -5277556492121736072L;
    /** The type of the segment. */
    private static final String TYPE = XhtmlRootSegment.class.getName().substring(
            XhtmlRootSegment.class.getName().lastIndexOf('.') + 1);
    /** The name of the xhtml root segment. */
    public static final String NAME = "html";
    /** The header specified for the template. */
    private final String header;
    /** The namespace attribute of the xhtml root segment. */
    private final String namespace;
    /** The attributes of the xhtml root segment in string format. */
    private final String attributes;


    /**
     * Constructs a new XhtmlRootSegment with the specified header, namespace and attributes. The character encoding
     * is forced to be "UTF-8".
     * 
     * @param header the xhtml header for the template.
     * @param namespace the namespace attribute.
     * @param attributes the xhtml root segment attributes.
     * @throws TemplateParseException if the segment could not be parsed
     */
    public XhtmlRootSegment(String header, String namespace, Attributes attributes) throws TemplateParseException
    {
        super(TYPE);

        // The XML declaration is always prepended. A null header therefore yields just the
        // declaration.
        String xmlVersionHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        this.header = xmlVersionHeader + (header == null ? "" : header);

        this.namespace = namespace;
        // Attributes are kept as a string, which execute and toXML both write back unchanged.
        this.attributes = XhtmlUtil.attributesToString(attributes).toString();
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.xttl.segments.ContainerSegment#execute(java.lang.StringBuffer, java.util.Map, boolean)
     */
    public void execute(StringBuffer output, Map environment, boolean deferredLocale)
    throws TemplateExecuteException
    {
        // The order matters: header, start tag, children, end tag. The children write into the
        // same buffer between the two tags.
        output.append(header);

        output.append(XhtmlUtil.createStartElement(NAME, namespace, attributes));

        executeContainer(output, environment, deferredLocale);

        output.append(XhtmlUtil.createEndElement(NAME));
    }

    /**
     * Returns the header specified for this template, preceded by the xml version declaration.
     * 
     * @return the header specified for this template, preceded by the xml version declaration.
     */
    public String getHeader()
    {
        return header;
    }

    /**
     * Returns a string representation useful for anything except serialization.
     * 
     * @return a string representation useful for anything except serialization.
     */
    public String toString()
    {
        return getType() + "[" + attributes + "]" + getContents();
    }

    /**
     * Returns a hash code for the segment based on its name and the properties specific for the subclass.
     * 
     * @return a hash code for the segment based on its name and the properties specific for the subclass.
     */
    public int hashCode()
    {
        int hash = 1;
        // namespace must be non-null for hashCode and equals. The other attributes are in neither,
        // so roots that differ only in those attributes are equal.
        hash = 37 * hash + this.header.hashCode();
        hash = 37 * hash + this.namespace.hashCode();
        hash = 37 * hash + this.getType().hashCode();

        return hash + super.hashCode();
    }

    /**
     * Returns <code>true</code> when the containers, headers and namespaces of that and this segment are equal.
     * 
     * @return <code>true</code> when the containers, headers and namespaces of that and this segment are equal.
     */
    public boolean equals(Object that)
    {
        if (that != null && that instanceof XhtmlRootSegment)
        {
            XhtmlRootSegment thatHtmlRootSegment = (XhtmlRootSegment) that;
            return (super.equals(that) && this.header.equals(thatHtmlRootSegment.header) && this.namespace
                    .equals(thatHtmlRootSegment.namespace));
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns the name of the <code>{@link XhtmlRootSegment}</code>.
     */
    public String getName()
    {
        return NAME;
    }

    /**
     * By definition the html segment is locale independent.
     */
    public boolean isLocaleDependent()
    {
        return false;
    }

    /**
     * Return an XML representation of a segment that would generate this segment when executed by TemplateParser.
     * 
     * @return an XML representation of a segment that would generate this segment when executed by TemplateParser
     */
    public String toXML()
    {
        // Same order as execute, but the children are written as XML rather than executed, so
        // parsing the result gives an equivalent segment.
        StringBuffer xml = new StringBuffer();

        // insert template header
        xml.append(header);

        // start html tag with attributes
        xml.append(XhtmlUtil.createStartElement(getName(), namespace, attributes));

        // nested content
        xml.append(containerToXML());

        // end html tag
        xml.append(XhtmlUtil.createEndElement(getName()));

        return xml.toString();
    }
}
