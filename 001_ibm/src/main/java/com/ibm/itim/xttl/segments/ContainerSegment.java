package com.ibm.itim.xttl.segments;

import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A segment that holds other segments, in template order; run, it runs them in turn.
 */
public abstract class ContainerSegment implements TemplateSegment {

    private static final long serialVersionUID = 1L;

    private final String type;

    protected final List<TemplateSegment> segmentList = new ArrayList<TemplateSegment>();

    protected ContainerSegment(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void addSegment(TemplateSegment segment) {
        segmentList.add(segment);
    }

    public List<TemplateSegment> getContents() {
        return segmentList;
    }

    public void execute(StringBuffer output, Map environment, boolean deferredLocale)
            throws TemplateExecuteException {
        executeContainer(output, environment, deferredLocale);
    }

    /**
     * A container has no checks of its own; each held segment was checked as it was added.
     */
    public void validate() throws TemplateParseException {
    }

    /**
     * Runs the held segments in turn.
     */
    protected void executeContainer(StringBuffer output, Map environment, boolean deferredLocale)
            throws TemplateExecuteException {
        for (TemplateSegment segment : segmentList) {
            segment.execute(output, environment, deferredLocale);
        }
    }

    /**
     * The template text of the held segments.
     */
    protected String containerToXML() {
        StringBuilder xml = new StringBuilder();
        for (TemplateSegment segment : segmentList) {
            xml.append(segment.toXML());
        }
        return xml.toString();
    }

    public int hashCode() {
        return 37 * type.hashCode() + segmentList.hashCode();
    }

    public boolean equals(Object that) {
        return that instanceof ContainerSegment && type.equals(((ContainerSegment) that).type)
                && segmentList.equals(((ContainerSegment) that).segmentList);
    }

    public String toString() {
        return type + segmentList;
    }
}
