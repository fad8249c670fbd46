package com.ibm.itim.xttl.segments;

import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.util.XhtmlUtil;

import java.util.Map;

/**
 * Segment that represents the assigment id portion of a template.
 * <b>name</b> - AssignmentID The xhtml element name for this class.
 * 
 */
public class WorkItemIDSegment implements TemplateSegment {
    private static final long serialVersionUID = -6248131573155397744L;

    /** The type of the segment. */
    private static final String TYPE = WorkItemIDSegment.class.getName().substring(
            WorkItemIDSegment.class.getName().lastIndexOf('.') + 1);

    /** The xhtml element name for this class. */
    public static final String NAME = "AssignmentID";

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.xttl.segments.TemplateSegment#execute(java.lang.StringBuffer,
     *      java.util.Map, boolean)
     */
    public void execute(StringBuffer output, Map environment, boolean deferredLocale)
    throws TemplateExecuteException
    {
        // getWorkItemId throws when the id is missing, so when this method returns normally the id
        // has been appended.
        String id = getWorkItemId(environment);
        if (id != null)
        {
            output.append(id);
        }
    }


    /**
     * Locate the work item id.
     * 
     * @param environment the template execution environment.
     * @return the work item id.
     * @throws TemplateExecuteException if the environment holds no work item id.
     */
    protected String getWorkItemId(Map environment)
    throws TemplateExecuteException
    {
        // The environment must hold a String under "workItem.id", since any other type fails the
        // cast. A missing entry throws, with the missing variable name as the message token.
        String id = (String) environment.get("workItem.id");
        if (id != null)
        {
            return id;
        }

        throw new TemplateExecuteException("com.ibm.itim.xttl.REQUIRED_ENVIRONMENT_VARIABLE_NOT_FOUND",
                new Object[] { "workItem.id" });
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.xttl.segments.TemplateSegment#isLocaleDependent()
     */
    public boolean isLocaleDependent()
    {
        // The id is written unchanged in every pass, including the deferred one.
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.xttl.segments.TemplateSegment#validate()
     */
    public void validate()
    throws TemplateParseException {}

    /**
     * Returns a string representation useful for anything except serialization.
     * 
     * @return a string representation useful for anything except serialization.
     */
    public String toString()
    {
        return getType();
    }

    /**
     * Returns a hash code for the segment based on its type.
     * 
     * @return a hash code for the segment based on its type.
     */
    public int hashCode()
    {
        // The hash depends only on the type, so all instances share one hash value, as equality
        // requires.
        int hash = 17;
        hash = 37 * hash + this.getType().hashCode();
        return hash;
    }

    /**
     * Returns <code>true</code> when the type of that object is the same as the type of this object.
     * 
     * @return <code>true</code> when the types of the two objects are the same.
     */
    public boolean equals(Object that)
    {
        // Any two instances of this class are equal, since the type is their only compared
        // property.
        if (that != null && that instanceof WorkItemIDSegment)
        {
            WorkItemIDSegment thatSegment = (WorkItemIDSegment) that;
            return getType().equals(thatSegment.getType());
        }
        else
        {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.xttl.segments.TemplateSegment#getType()
     */
    public String getType()
    {
        return TYPE;
    }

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
     * @see com.ibm.itim.xttl.segments.TemplateSegment#toXML()
     */
    public String toXML()
    {
        StringBuffer xml = new StringBuffer();

        // An empty AssignmentID element with no attributes is enough to rebuild this stateless
        // segment.
        xml.append(XhtmlUtil.createInlineElement(NAME));

        return xml.toString();
    }
}
