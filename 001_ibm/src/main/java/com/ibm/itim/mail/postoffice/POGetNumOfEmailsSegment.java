/*
 * Template segment that writes the number of notification messages in the template environment's
 * "notificationCollection" entry. execute throws a TemplateExecuteException when that entry is
 * missing or empty, and otherwise appends the count as decimal text. The other methods return the
 * constant type and name the template engine uses for this segment.
 */
package com.ibm.itim.mail.postoffice;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.segments.TemplateSegment;
import com.ibm.itim.xttl.util.XhtmlUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Map;

/**
 * returns the number of NotificationMessages in the collection
 * 
 */

public class POGetNumOfEmailsSegment implements TemplateSegment {

    private static final long serialVersionUID = -5443527461606433282L;

    private static final PDLogger trc = JLogUtil.getTraceLogger(POGetNumOfEmailsSegment.class);

    /**
     * simple class name of this segment
     */
    private static final String TYPE = POGetNumOfEmailsSegment.class.getName().
    substring(POGetNumOfEmailsSegment.class.getName().lastIndexOf('.') + 1);
    
    /**
     * Becomes the element name in toXML and the value of getName.
     */
    public static final String NAME = "POGetNumOfEmails";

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
     * Since TYPE is a single class constant, any two instances compare equal.
     */
    public boolean equals(Object that) {
        if (that == null || !(that instanceof POGetNumOfEmailsSegment)) {
            return false;
        }

        POGetNumOfEmailsSegment thatSegment = (POGetNumOfEmailsSegment) that;
        return (this.getType().equals(thatSegment.getType()));
    }

    /**
     * Appends the size of the notification collection found in the env.
     */
    public void execute(StringBuffer output, Map env, boolean deferredLocale) throws TemplateExecuteException {
        
        // Only this one environment entry is read; "template.type" plays no part in this segment.
        Collection coll = (Collection) env.get("notificationCollection");
        if (coll == null) {
            trc.text(Level.DEBUG_MIN, this, "[execute]","Input env notification collection is null");
            throw new TemplateExecuteException("com.ibm.itim.xttl.REQUIRED_ENVIRONMENT_VARIABLE_NOT_FOUND", new Object[]{"notificationCollection"});
        }
        // An empty collection throws instead of writing "0", so any output is at least "1".
        if (coll.size() == 0) {
            trc.text(Level.DEBUG_MIN, this, "[execute]","Input env notification collection is empty");
            throw new TemplateExecuteException("com.ibm.itim.xttl.REQUIRED_ENVIRONMENT_VARIABLE_NOT_FOUND", new Object[]{ "no NotificationMessage in env collection"});
        }
        
        // The elements are never cast or inspected, so every entry is counted whatever its type.
        // Three entries append "3".
        output.append(coll.size());
    }

    /**
     * Does nothing; all checks are done in execute.
     */
    public void validate() throws TemplateParseException {
    }

}
