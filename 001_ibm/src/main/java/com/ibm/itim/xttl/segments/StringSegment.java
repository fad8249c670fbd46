package com.ibm.itim.xttl.segments;

import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.util.StringUtil;

import java.util.Map;

/**
 * Literal template text. It is locale dependent only when built as an xhtml tag.
 */
public class StringSegment implements TemplateSegment {

    /** serial verison UID */
    private static final long serialVersionUID = -8028196057133723061L;

    /** The type of this segment */
    private static final String TYPE = StringSegment.class.getName().substring(
            StringSegment.class.getName().lastIndexOf('.') + 1);

    /** The actual text. */
    private final String text;

    /** boolean to indicate whether this string is locale dependent. */
    private boolean isLocaleDependent = false;


    /**
     * Constructor.
     * 
     * @param text the actual text to print.
     */
    public StringSegment(String text)
    {
        // text must not be null: hashCode, equals, execute and toXML use it directly.
        this.text = text;
        this.isLocaleDependent = false;
    }

    /**
     * Constructor. StringSegments that are locale dependent must be for xml tags only.
     * 
     * @param text the actual string value for the tag.
     * @param isXhtmlTag boolean to indicate whether this string value is a xhtml tag.
     */
    public StringSegment(String text, boolean isXhtmlTag)
    {
        this.text = text;
        this.isLocaleDependent = isXhtmlTag;
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.xttl.segments.TemplateSegment#execute(java.lang.StringBuffer, java.util.Map, boolean)
     */
    public void execute(StringBuffer output, Map environment, boolean deferredLocale)
    {
        // Normalization needs both an "is.xhtml" key in the environment (its value is not read)
        // and a segment built as an xhtml tag. All other text is appended verbatim.
        if (environment.containsKey("is.xhtml") && isLocaleDependent())
        {
            // xhtml tag text in an xhtml template gets its special characters normalized
            output.append(StringUtil.normalizeSpecialCharacters(text));
        }
        else
        {
            output.append(text);
        }
    }

    /**
     * Returns the actual string content of this segment.
     * 
     * @return the actual string content of this segment.
     */
    public String toString()
    {
        return getType() + "[" + StringUtil.insertWhitespaceCharacters(text) + "]";
    }

    /**
     * Returns a hash code for the segment based on the actual text of the segment.
     * 
     * @return a hash code for the segment based on the actual text of the segment.
     */
    public int hashCode()
    {
        int hash = 1;
        hash = 37 * hash + this.text.hashCode();
        hash = 37 * hash + this.getType().hashCode();
        // Locale dependency is part of the hash and of equality, so the same text as a tag and as
        // plain text are different segments.
        hash = 37 * hash + new Boolean(this.isLocaleDependent).hashCode();

        return hash;
    }

    /**
     * Returns <code>true</code> when the type, text and locale dependency of that and this segment are equal.
     * 
     * @return <code>true</code> when the type, text and locale dependency of that and this segment are equal.
     */
    public boolean equals(Object that)
    {
        // The identity check returns early, before any field comparison.
        if (this == that)
        {
            return true;
        }

        if (that != null && that instanceof StringSegment)
        {
            StringSegment thatSegment = (StringSegment) that;
            return getType().equals(thatSegment.getType()) && (this.text.equals(thatSegment.text)) &&
            (this.isLocaleDependent == thatSegment.isLocaleDependent);
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns the type of the segment.
     * 
     * @return the type of the segment.
     */
    public String getType()
    {
        return TYPE;
    }

    /**
     * Returns the name of the segment. The name of the string segment is "".
     * 
     * @return the name of the segment.
     */
    public String getName()
    {
        // Empty, because a string segment has no element of its own.
        return "";
    }

    /**
     * The string segment is locale independent except when its an xhtml tag
     */
    public boolean isLocaleDependent()
    {
        return this.isLocaleDependent;
    }

    /**
     * String segments perform no validation of their own.
     * 
     * @throws TemplateParseException if the segment is not well formed.
     */
    public void validate()
    throws TemplateParseException {}

    /**
     * Return an Xml representation of a segment that would generate this segment when executed by the TemplateParser
     * object. When the Xml representation is modified it must be a valid representation of a segment.
     * 
     * @return an Xml representation of a segment that would generate this segment when executed by TemplateParser.
     */
    public String toXML()
    {
        // The raw text is returned without escaping. It must already be valid XML content for the
        // result to parse back into this segment.
        return text;
    }
}
