package com.ibm.itim.workflow.engine;

import com.ibm.itim.mail.workflow.TemplateWorkflowWorkOrderContext;
import com.ibm.itim.mail.workflow.WorkflowWorkOrderContext;
import com.ibm.itim.workflow.workorder.WorkOrderMessage;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class WorkflowWorkOrderRuntimeContext extends WorkflowRuntimeContext
        implements WorkflowWorkOrderContext, TemplateWorkflowWorkOrderContext {

    /**
     * Expected to hold WorkOrderMessage elements. It must be non-null when getMessage is called.
     */
    List _messages = null;

    String _emailTopic = null;

    /**
     * Constructor.
     * 
     * @param ctx
     *            The process ctx.
     * @param workOrderMessages
     *            The list of work order messages.
     * @param emailTopic
     *            The work order topic.
     */
    public WorkflowWorkOrderRuntimeContext(ExecutionContext ctx,
            List workOrderMessages, String emailTopic) {
        super(ctx);
        _messages = workOrderMessages;
        _emailTopic = emailTopic;
    }

    public List getMessages() {
        return _messages;
    }

    public WorkOrderMessage getMessage(Locale locale) {

        // iterates on the list of messages and returns the message for the
        // specified locale
        // if such a message does not exist, returns the message for the default
        // locale
        // if again such a message does not exist, returns null
        Iterator messageIt = _messages.iterator();
        WorkOrderMessage message = null;
        // The JVM default locale is the fallback. An exact match returns at once, even when a
        // default-locale message came earlier. Among several default-locale messages, the last one
        // wins.
        Locale defaultLocale = Locale.getDefault();
        WorkOrderMessage defaultMessage = null;
        while (messageIt.hasNext()) {
            message = (WorkOrderMessage) messageIt.next();
            if (message.getLocale().equals(locale)) {
                return message;
            }
            if (message.getLocale().equals(defaultLocale)) {
                defaultMessage = message;
            }
        }
        return defaultMessage;
    }

    public String getEmailTopic() {
        return _emailTopic;
    }

}
