package com.ibm.itim.workflow.notification;

/**
 * Notification class that is named and formatted for access batch start templates
 *
 */
public class TemplateStartAccessBatchNotification extends
        TemplateAccessBatchNotification {
    
    /**
     * Creates a new instance of TemplateStartAccessBatchNotification.
     */
    public TemplateStartAccessBatchNotification() { 
        // Selects the start template; the rest comes from TemplateAccessBatchNotification.
        templateName = "AccessBatchProcessingStarted"; 
    }

}
