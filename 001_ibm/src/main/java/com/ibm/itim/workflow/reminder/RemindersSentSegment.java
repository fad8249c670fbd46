/*
 * Writes the reminder count from the ReminderInfo stored in the environment map under
 * "ReminderInfo". A TemplateExecuteException is thrown when that entry is missing. The segment
 * reports itself as locale independent, needs no validation and renders as an inline element named
 * after NAME.
 */
package com.ibm.itim.workflow.reminder;

import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.segments.TemplateSegment;
import com.ibm.itim.xttl.util.XhtmlUtil;

import java.util.Map;

public class RemindersSentSegment    implements TemplateSegment
{
    private static final long serialVersionUID = 4232736439657302210L;

    public static final String NAME = "remindersSent";
    /**
     * TYPE strips the package from the fully qualified class name, leaving the text after the last
     * dot.
     */
    public static final String TYPE = RemindersSentSegment.class.getName().substring(RemindersSentSegment.class.getName().lastIndexOf('.') + 1);

    public void execute(StringBuffer output, Map environment,
            boolean useUserLocale) throws TemplateExecuteException {
        ReminderInfo reminderInfo =
                    (ReminderInfo)environment.get("ReminderInfo");

        if (reminderInfo == null) {
                // Throw a synchronous exception
            throw new TemplateExecuteException(
                    "com.ibm.itim.xttl.REQUIRED_ENVIRONMENT_VARIABLE_NOT_FOUND",
                    new Object[] {"ReminderInfo"});
        }

        // The count is appended in its default string form with no locale-specific formatting,
        // whatever useUserLocale says.
        output.append(reminderInfo.getReminderCount());
    }

    public String getType() {
        return TYPE;
    }

    public String getName() {
        return NAME;
    }

    public boolean isLocaleDependent() {
        return false;
    }

    public void validate() throws TemplateParseException {
        ; // noop
    }

    public String toXML() {
        return (XhtmlUtil.createInlineElement(NAME)).toString();
    }
}
