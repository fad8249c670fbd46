/*
 * Template segment that writes the body of each notification message in the template environment
 * to the output, one after another. execute needs two environment entries:
 * "notificationCollection" holding at least one NotificationMessage, and an Integer
 * "template.type" that picks plain text or HTML separators. It throws a TemplateExecuteException
 * when either is missing. The other methods give the fixed type and name by which the template
 * engine identifies and serializes the segment.
 */
package com.ibm.itim.mail.postoffice;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.mail.NotificationMessage;
import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.segments.TemplateSegment;
import com.ibm.itim.xttl.util.XhtmlUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * returns the body of all notification before sending
 * 
 */
public class POGetAllBodiesSegment implements TemplateSegment {

    private static final long serialVersionUID = 1920438067692147527L;

    private static final PDLogger trc = JLogUtil.getTraceLogger(POGetAllBodiesSegment.class);

    /**
     * simple class name of this segment
     */
    private static final String TYPE = POGetAllBodiesSegment.class.getName().
    substring(POGetAllBodiesSegment.class.getName().lastIndexOf('.') + 1);
    
    /**
     * Used both as the element name written by toXML and as the value of getName.
     */
    public static final String NAME = "POGetAllBodies";

    public String getType() {
        return TYPE;
    }
    
    public String getName() {
        return NAME;
    }

    public boolean isLocaleDependent() {
        return false;
    }

    public String toXML() {
        return XhtmlUtil.createInlineElement(NAME).toString();
    }
    
    public String toString() {
        return getType();
    }

    /**
     * TYPE is one constant for the whole class, so any two instances of this segment compare
     * equal.
     */
    public boolean equals(Object that) {
        if (that == null || !(that instanceof POGetAllBodiesSegment)) {
            return false;
        }

        POGetAllBodiesSegment thatSegment = (POGetAllBodiesSegment) that;
        return (this.getType().equals(thatSegment.getType()));
    }


    /*
     * Appends the body of every NotificationMessage in the env collection,
     * followed by a line separator (type 0, text) or "<br />" (type 1, HTML).
     */
    public void execute(StringBuffer output, Map env, boolean deferredLocale) throws TemplateExecuteException {
        
        // A missing collection and an empty one are rejected separately, so the loop below always
        // sees at least one message.
        Collection coll = (Collection) env.get("notificationCollection");
        if (coll == null) {
            trc.text(Level.DEBUG_MIN, this, "[execute]","Input env notification collection is null");
            throw new TemplateExecuteException("com.ibm.itim.xttl.REQUIRED_ENVIRONMENT_VARIABLE_NOT_FOUND", new Object[]{"notificationCollection"});
        }
        if (coll.size() == 0) {
            trc.text(Level.DEBUG_MIN, this, "[execute]","Input env notification collection is empty");
            throw new TemplateExecuteException("com.ibm.itim.xttl.REQUIRED_ENVIRONMENT_VARIABLE_NOT_FOUND", new Object[]{ "no NotificationMessage in env collection"});
        }
        // The value must be an Integer; any other type fails this cast with ClassCastException
        // instead of the template exception.
        Integer templateType = (Integer) env.get("template.type");
        if (templateType == null ) {
            trc.text(Level.DEBUG_MIN, this, "[execute]","Input env template type is null");
            throw new TemplateExecuteException("com.ibm.itim.xttl.REQUIRED_ENVIRONMENT_VARIABLE_NOT_FOUND", new Object[]{"template.type"});
        }

        int tt = templateType.intValue();
        String newline = System.getProperty("line.separator");
        Iterator it = coll.iterator();
        while (it.hasNext()) {
            NotificationMessage nm = (NotificationMessage)it.next();
            // Example: bodies "A" and "B" with type 1 give "A<br />B<br />", with the separator
            // also after the last body.
            switch (tt){
                case 0 :                    
                    output.append(nm.getMessage()+newline);
                    break;
                case 1 :
                    output.append(nm.getMessage()+"<br />");
                    break;
                // The type is checked inside the loop, but since the collection is non-empty an
                // unsupported type throws on the first message, before anything is appended.
                default :
                    trc.text(Level.DEBUG_MIN, this, "[execute]","Input env template type "+templateType.toString()+" is not recognized");
                    throw new TemplateExecuteException("com.ibm.itim.xttl.REQUIRED_ENVIRONMENT_VARIABLE_NOT_FOUND",new Object[]{"input TEMPLATE_TYPE is not supported"});
            }
        }

    }

    /**
     * Nothing is checked at parse time; every requirement is enforced when execute runs.
     */
    public void validate() throws TemplateParseException {
    }




}
