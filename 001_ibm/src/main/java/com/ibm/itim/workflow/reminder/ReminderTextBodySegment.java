/*
 * Writes the plain-text body of a notification template into the output when run. The template
 * comes from the ReminderInfo stored in the environment map under "ReminderInfo", and a
 * TemplateExecuteException is thrown if that entry is absent. The segment has no parameters to
 * validate, ignores useUserLocale and reports itself as locale independent. It renders itself as
 * an inline element named after NAME.
 */
package com.ibm.itim.workflow.reminder;

import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.segments.TemplateSegment;
import com.ibm.itim.xttl.util.XhtmlUtil;

import java.util.Map;

public class ReminderTextBodySegment  implements TemplateSegment
{

    private static final long serialVersionUID = -27344519854904564L;

    public static final String NAME = "textBody";
    /**
     * TYPE is the simple class name, taken as the substring after the last dot of the fully
     * qualified name.
     */
    public static final String TYPE =
        ReminderTextBodySegment.class.getName().substring(
                ReminderTextBodySegment.class.getName().lastIndexOf('.') + 1);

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

        output.append(reminderInfo.getNotificationTemplate().getTextBody());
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
