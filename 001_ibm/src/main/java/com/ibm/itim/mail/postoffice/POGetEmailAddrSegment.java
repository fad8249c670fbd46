/*
 * Template segment that writes the recipient email addresses of the first notification message in
 * the template environment. execute takes only the "notificationCollection" entry and needs it to
 * be present and non-empty, otherwise it throws a TemplateExecuteException. Messages after the
 * first are not read, and no template type is consulted. The other methods supply the segment's
 * fixed type and name for the template engine.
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
 * returns the email addresses of the first NotificationMessage in a collection
 * 
 */
public class POGetEmailAddrSegment implements TemplateSegment {

    private static final long serialVersionUID = -6015897602591682400L;

    private static final PDLogger trc = JLogUtil.getTraceLogger(POGetEmailAddrSegment.class);

    /**
     * simple class name of this segment
     */
    private static final String TYPE = POGetEmailAddrSegment.class.getName().
    substring(POGetEmailAddrSegment.class.getName().lastIndexOf('.') + 1);
    
    /**
     * Element name produced by toXML and returned by getName.
     */
    public static final String NAME = "POGetEmailAddress";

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
     * All instances share the TYPE constant, so any two of them are equal.
     */
    public boolean equals(Object that) {
        if (that == null || !(that instanceof POGetEmailAddrSegment)) {
            return false;
        }

        POGetEmailAddrSegment thatSegment = (POGetEmailAddrSegment) that;
        return (this.getType().equals(thatSegment.getType()));
    }


    /**
     * Appends each email address of the first NotificationMessage in the
     * env collection, each followed by ", ".
     */
    public void execute(StringBuffer output, Map env, boolean deferredLocale) throws TemplateExecuteException {
        
        // Only a missing collection is rejected here; an empty one is caught by the else branch
        // below.
        Collection coll = (Collection) env.get("notificationCollection");
        if (coll == null) {
            trc.text(Level.DEBUG_MIN, this, "[execute]","Input env notification collection is null");
            throw new TemplateExecuteException("com.ibm.itim.xttl.REQUIRED_ENVIRONMENT_VARIABLE_NOT_FOUND", new Object[]{"notificationCollection"});
        }
        Iterator it = coll.iterator();
        // Only the first message in iteration order is used, so the result depends on the
        // collection's ordering.
        if (it.hasNext()) {
            NotificationMessage nm = (NotificationMessage)it.next();
            Iterator i = nm.getEmailAddresses().iterator();
            while (i.hasNext()) {
                // Each address is written via toString and always followed by ", ". Two addresses
                // p and q give "p, q, ", with a trailing separator, and a message with no
                // addresses writes nothing.
                output.append(i.next().toString());
                output.append(", ");
            }
        }
        else {
            trc.text(Level.DEBUG_MIN, this, "[execute]","Input env notification collection is empty");
            throw new TemplateExecuteException("com.ibm.itim.xttl.REQUIRED_ENVIRONMENT_VARIABLE_NOT_FOUND", new Object[]{ "no NotificationMessage in env collection"});
        }
    }

    /**
     * No parse-time checks; requirements are checked in execute.
     */
    public void validate() throws TemplateParseException {
    }

}
